package com.telvizo.framework.converter;

import com.telvizo.genepanel.entities.dao.IGPREntityDao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * This interface should be implemented by any converter that converts any raw data files received as part of result to the database
 * entries.
 */
public interface IVcfConverter {
	Object convertToGPREntity(String vcfFile, String analysisID, LinkedHashMap<String, String> properties,
			ArrayList<String> arrayList, String analysisName) throws IOException;
	
	Object convertToCustomVcfEntries(String vcfFile, String analysisID) throws IOException;
	
	boolean convertAndSaveCustomVCFEntries(String vcfFile, String analysisID, IGPREntityDao entityDao) throws IOException;
	
	public boolean convertAndSaveCustomVcfEntries(String vcfFile, String analysisID) throws IOException;

}
