package com.telvizo.genepanel.constants;

/**
 * String keys into the sample properties of a data file.
 */
public interface Keys {

	/**
	 * The sample's file names, stored like "SAMPLE_FILE" as
	 * <code>path?flag?path2</code>.
	 */
	public static final String SAMPLE_FILE_NAMES = "SAMPLE_FILE_NAMES";
}
