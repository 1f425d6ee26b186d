/*
 * Describes one sample of an analysis: its ID, name, BAM file path and read-group info, with each
 * field exposed to Gson. Reading the ID before it is set throws, and the BAM path is passed
 * through getUpdatedValue on read.
 */
package com.telvizo.genepanel.job;

import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.utils.IUpdatePath;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Contains details of bam file used in for analysis
 *
 * 
 */

public class SampleInfo implements Serializable,IUpdatePath {
	private static final long	serialVersionUID	= 1L;
	@Expose
	protected String			sampleID;
	@Expose
	protected String			sampleName;
	@Expose
	protected String			bamFileName;
	@Expose
	protected ReadGroupInfo		readgroupInfo;

	/**
	 * Throws RuntimeException rather than returning null, so callers such as getTabSpecificTrackID
	 * fail at once on a missing ID.
	 */
	public String getSampleID() {
		if (null == sampleID) {
			throw new RuntimeException("use sample ID before being set");
		}
		return sampleID;
	}

	public void setSampleID(String sampleID) {
		this.sampleID = sampleID;
	}

	public String getSampleName() {
		return sampleName;
	}

	public void setSampleName(String sampleName) {
		this.sampleName = sampleName;
	}

	/**
	 * The stored path and the local common storage path go to getUpdatedValue; setbamFileName
	 * stores its argument unchanged.
	 */
	public String getbamFileName() {
		return (String) getUpdatedValue(bamFileName,PipelineUtil.getLocalCommonStoragePath());
	}

	
	public void setbamFileName(String bamFileName) {
		this.bamFileName = bamFileName;
	}

	public ReadGroupInfo getReadgroupInfo() {
		return readgroupInfo;
	}

	public void setReadgroupInfo(ReadGroupInfo readgroupInfo) {
		this.readgroupInfo = readgroupInfo;
	}

}
