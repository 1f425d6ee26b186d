/*
 * Adds a job ID, an analysis type, a job category and a list of sample IDs to the Sample fields,
 * with only getters and setters. There is no constructor, so every inherited field starts at the
 * no-argument Sample defaults.
 */
package com.telvizo.genepanel.entities;

import java.util.List;

/**
 * SampleSearchEntity is for searching samples
 *
 */
public class SampleSearchEntity extends Sample {

    private static final long serialVersionUID = 1L;
    private String jobId;
    private String analysisType;
    private String jobCategory;
    /**
     * Stored as the reference given, and null until setSampleIDs is called.
     */
    private List<String> sampleIDs;

    public String getAnalysisType() {
	return analysisType;
    }

    public void setAnalysisType(String analysisType) {
	this.analysisType = analysisType;
    }

    public String getJobCategory() {
	return jobCategory;
    }

    public void setJobCategory(String jobCategory) {
	this.jobCategory = jobCategory;
    }

    public List<String> getSampleIDs() {
	return sampleIDs;
    }

    public void setSampleIDs(List<String> sampleIDs) {
	this.sampleIDs = sampleIDs;
    }

    public String getJobId() {
	return jobId;
    }

    public void setJobId(String jobId) {
	this.jobId = jobId;
    }
}
