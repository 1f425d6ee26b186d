/*
 * Turns one unaligned sample into a reference-import job by extending the parent's job arguments
 * with the reference job type and analysis type, REFERENCE_FOLDER_PATH from the chain context, and
 * the sample IDs of references sharing the design named by SELECTED_DESIGN.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.job.AnalysisType;
import com.telvizo.genepanel.job.JobArguments;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.chain.Context;

/**
 * UnAlignedReferenceSureCallDataFile 
 * Created new to support Reference import
 */
public class UnAlignedReferenceSureCallDataFile extends UnAlignedSingleSureCallDataFile{
	private static final long serialVersionUID = 6899292909357006320L;


	public JobArguments  createJobArguments(Context ctx) throws UnknownHostException{
		JobArguments job =  super.createJobArguments(ctx);
		job.setJobType(5);// job type is reference
		job.setAnalysisType(AnalysisType.REFERENCE);
		job.addJobProperty("ANALYSIS_TYPE","REFERENCE");
		job.addJobProperty("REFERENCE_FOLDER_PATH",ctx.get("REFERENCE_FOLDER_PATH"));
		job.addJobProperty("REFERENCES_WITH_SAME_DESIGN",ReferenceUtil.getSampleIDforReferencesHavingDesignName((String)ctx.get("SELECTED_DESIGN")));
		return job;
	}
	
	public UnAlignedReferenceSureCallDataFile(List<List<HashMap<String, Boolean>>> validationList) {
		super(validationList);
	}
	public UnAlignedReferenceSureCallDataFile() {
	}
	@Override
	public AnalysisType getAnalysisType() {
		return AnalysisType.REFERENCE;
	}

	@Override
	public String getJobTypeName() {
		// Read on each call, so the name follows the current USE_NEW_PIPELINE setting and falls
		// back to the older job name when the setting is absent.
		return PipelineUtil.getBooleanProperty("USE_NEW_PIPELINE", false)?"referenceImportJobNew":"referenceImportJob";
	}
	
}
