/*
 * Holds the read-group fields of a BAM file; Gson reads and writes them through @Expose. Each of
 * the five string fields starts as an empty string, so toString prints empty values rather than
 * "null" unless a setter is given null.
 */
package com.telvizo.genepanel.job;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Contains Read group info of bam files
 *
 *
 */

public class ReadGroupInfo implements Serializable {
	private static final long			serialVersionUID	= 1L;
	@Expose
	protected String					readGroupId			= "";
	@Expose
	protected String					libInfo				= "";
	@Expose
	protected String					platform			= "";
	@Expose
	protected String					platformUnit		= "";
	@Expose
	protected String					sampleName			= "";
	/**
	 * No default, so it stays null until it is set, and toString leaves it out.
	 */
	@Expose
	protected HashMap<String, String>	attributes;

	public String getReadGroupId() {
		return readGroupId;
	}

	public void setReadGroupId(String readGroupId) {
		this.readGroupId = readGroupId;
	}

	public String getLibInfo() {
		return libInfo;
	}

	public void setLibInfo(String libInfo) {
		this.libInfo = libInfo;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getPlatformUnit() {
		return platformUnit;
	}

	public void setPlatformUnit(String platformUnit) {
		this.platformUnit = platformUnit;
	}

	public String getSampleName() {
		return sampleName;
	}

	public void setSampleName(String sampleName) {
		this.sampleName = sampleName;
	}

	public HashMap<String, String> getAttributes() {
		return attributes;
	}

	public void setAttributes(HashMap<String, String> attributes) {
		this.attributes = attributes;
	}

	/**
	 * Converts the Read Group Info Object to string format
	 */
	@Override
	public String toString() {
		// Joins the five fields with commas and no trailing comma, e.g.
		// "RGID:rg1,RGLB:lib1,RGPL:pl,RGPU:pu1,RGSM:s1".
		StringBuffer sb = new StringBuffer();
		
			sb.append("RGID:" + getReadGroupId() + ",");
			sb.append("RGLB:" + getLibInfo() + ",");
			sb.append("RGPL:" + getPlatform() + ",");
			sb.append("RGPU:" + getPlatformUnit() + ",");
			sb.append("RGSM:" + getSampleName());
		
		return sb.toString();
	}
}
