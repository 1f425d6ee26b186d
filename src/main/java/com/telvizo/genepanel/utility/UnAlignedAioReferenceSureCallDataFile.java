/*
 * Turns one unaligned sample into an AIO reference-import job: it reuses the parent's job
 * arguments, then marks them as a reference job by setting the job type, analysis type and
 * ANALYSIS_TYPE property and copying REFERENCE_FOLDER_PATH from the chain context.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.job.AnalysisType;
import com.telvizo.genepanel.job.JobArguments;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.chain.Context;

/**
 * UnAlignedAioReferenceSureCallDataFile 
 * Created new to support AIO Reference import
 */
public class UnAlignedAioReferenceSureCallDataFile extends UnAlignedSingleSureCallDataFile{
	private static final long serialVersionUID = 6899292909357006320L;


	public JobArguments  createJobArguments(Context ctx) throws UnknownHostException{
		JobArguments job =  super.createJobArguments(ctx);
		job.setJobType(5);// job type is reference
		job.setAnalysisType(AnalysisType.REFERENCE);
		job.addJobProperty("ANALYSIS_TYPE","REFERENCE");
		// A context without this entry passes null on to the job.
		job.addJobProperty("REFERENCE_FOLDER_PATH",ctx.get("REFERENCE_FOLDER_PATH"));
		return job;
	}
	
	public UnAlignedAioReferenceSureCallDataFile(List<List<HashMap<String, Boolean>>> validationList) {
		super(validationList);
	}
	public UnAlignedAioReferenceSureCallDataFile() {
	}
	@Override
	public AnalysisType getAnalysisType() {
		return AnalysisType.REFERENCE;
	}

	@Override
	public String getJobTypeName() {
		// The job type name is fixed here rather than chosen from the USE_NEW_PIPELINE setting.
		return "aioReferenceImportJobNew";
	}
	
}
