package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.entities.AnalysisMethod;

import java.util.ArrayList;

/**
 * This interface will extend other interface and contain methods that should be
 * implemented by each panel for analysis method population.
 * <p><b>Implementation Notes:</b>
 * - Usually the SureCallDataFile class identified by the UI panel.
 * - getAnalysisMethod to get the Analysis method of Panel
 * - setAnalysisMethod to supportive methods to set the Analysis mathod
 * 
 *
 */
public interface ISureCallDataFile 
{
	/*
	 * This method returns list of data files.
	 */
	public ArrayList<AbstractSureCallDataFile> getDataList();
	/**
	 * This function returns analysis method.
	 * @return AnalysisMethod
	 */
	public AnalysisMethod getAnalysisMethod();

	/**
	 * Supports this method to set Analysis method
	 * @param analysisMethod
	 */
	public void setAnalysisMethod(AnalysisMethod analysisMethod);

}
