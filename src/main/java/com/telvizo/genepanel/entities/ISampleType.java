/*
 * String labels for sample roles; TUMOR holds "Sample" and NORMAL holds "Reference", not their
 * constant names.
 */
package com.telvizo.genepanel.entities;

public interface ISampleType {
	public static final String TUMOR = "Sample";
	public static final String NORMAL = "Reference";
	public static final String CHILD = "Child";
	public static final String MOTHER = "Mother";
	public static final String FATHER = "Father";
}
