package com.telvizo.genepanel.entities;

import java.util.List;
import java.util.Map;

public interface IClinicalReportHelper {
	
	List<Map<String, String>> getVariantEntries(List<String> includeTableList);
	/**
	 * Generate data for Variant summary screen in Clinical report
	 * @param isPredisposition
	 * @return
	 */
	Map<String, String> getVariantDescription(boolean isPredisposition);
	
	
	/**
	 * To get CNV table data for clinical report
	 * @param includeTableList
	 * @return
	 */
	List<Map<String, String>> getCNVEntries(List<String> includeTableList);
	
	/**
	 * To get Translocation table data for clinical report
	 * @param includeTableList
	 * @return
	 */
	List<Map<String, String>> getTranslocationEntries(List<String> includeTableList);
	
	public String getTriageTableType();

}
