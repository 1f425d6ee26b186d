package com.telvizo.genepanel.job;

/**
 * Helps identify the type of job and hence actions for execution.
 *
 */

public interface JobType {
	public static final int PIPELINE_JOB = 0;
	public static final int QC_METRIC_JOB = 1;
	public static final int SPLIT_BAM_JOB = 2;
	public static final int DESIGN_JOB = 3;
	public static final int DOWNLOAD_DESIGN_JOB = 4;
	public static final int REFERENCE_IMPORT = 5;
	public static final int TRACK_IMPORT_JOB = 7;

}
