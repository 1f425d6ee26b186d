/*
 * Lists the column annotator kinds, each with a string key set at construction; the setter changes
 * that key for every user of the constant.
 */
package com.telvizo.genepanel.ui.tables;

public enum ColumnAnnotatorType {
	LAB_COMMENTS_COL_ANNOTATOR("labCommentsColAnnotator"),
	ADDITIONAL_COMMENTS_COL_ANNOTATOR("additionalCommentsColAnnotator");
	

	private String colannotatorType;

	private ColumnAnnotatorType(String colannotatorType) {
		this.setColannotatorType(colannotatorType);
	}
	public String getColannotatorType() {
		return colannotatorType;
	}

	public void setColannotatorType(String colannotatorType) {
		this.colannotatorType = colannotatorType;
	}

}
