/*
 * Lists the file-name suffixes of cytosequencing design files, each constant holding its suffix
 * string.
 */
package com.telvizo.utils;

/**
 * Enumerator for cytosequencing design file suffixes
 *
 */
public enum CytoSeqDesignFiles {

	FEATURE_FILE("_features.txt"), COVERED_FILE("covered.bed"), TARGET_FILE(
			"_target.bed"), SNP_ZIP_FILE("_SNP.zip"), COVERED_PROBES(
			"covered_probes.bed"), ANALYZABLE_TARGET_BED(
			"analyzabletarget.bed"), ALL_TRACKS_BED(
			"alltracks.bed");
	public String getFileExtension() {
		return fileExtension;
	}

	/**
	 * Changes the suffix on the shared enum constant for every user in the JVM.
	 */
	public void setFileExtension(String fileExtension) {
		this.fileExtension = fileExtension;
	}

	private String fileExtension;

	private CytoSeqDesignFiles(String fileExtension) {
		this.fileExtension = fileExtension;
	}

}
