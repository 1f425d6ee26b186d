/*
 * Holds string constants for sample attribute keys, each constant naming a fixed lowercase key
 * string.
 */
package com.telvizo.genepanel.sample;

public class SampleAttributes {

	public static final String DESIGNID = "rg_platform_unit";
	public static final String CGHVERSION = "rg_group";
	/**
	 * Barcode and barcode are separate constants that differ only in case and hold different keys.
	 */
	public static final String Barcode = "genome_ref";
	public static final String barcode = "sample_name";
	public static final String COMPLETE = "rg_platform";
	public static final String ArrayID = "sample_id";
	public static final String COLOR = "rg_library";
}
