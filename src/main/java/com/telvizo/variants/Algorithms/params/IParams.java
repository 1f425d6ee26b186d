/*
 * Contract for an algorithm's parameter set: loading it from a named file, exposing its Properties
 * and algorithm name, yielding commands as string arrays, and holding input and output file names.
 */
package com.telvizo.variants.Algorithms.params;

import java.util.List;
import java.util.Properties;

public interface IParams {
	public void setParamFile(String paramFileName);
	public Properties getProperties();
	public String getAlgoName();
	public List<String[]> GetCommands();
	public void init();

	public String getInputFiles();
	public String getOutputFiles();
	
	public void setInputFiles(String InputFileNames_);
	public void setOutputFiles(String OutputFilesNames_);	

}
