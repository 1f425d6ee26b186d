/*
 * Kinds of file the genome viewer is asked to load or replace.
 */
package com.telvizo.genepanel.ui.viewer;

public enum FileType {
	BAM, VCF, GZ, GENOME, Track, SEG;
}
