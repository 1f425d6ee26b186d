package com.telvizo.genepanel.utility;

/**
 * <b>GenePanelWorkspaceKeys:</b> interface for keys which are used to store object into a map.
 */
public interface GenePanelWorkspaceKeys {
	/** Object is used to set base index for all keys. */
	public static final int BASE_INDEX = 550000;
	/** Keys for NGS samples and Reference Sample. */
	public static final int SAMPLE_IMPORT_PATH = BASE_INDEX;
	/** Sample IDs. */
	public static final int SAMPLE_IDS = BASE_INDEX + 1;
	/** NGS Sample data Directory. */
	public static final int NGS_SAMPLE_FILE = BASE_INDEX + 3;
	/** NGS Reference data Directory. */
	public static final int NGS_REFERENCE_FILE = BASE_INDEX + 4;
	/** NGS Sample Sorted. */
	public static final int NGS_IS_SAMPLE_SORTED = BASE_INDEX + 7;
	/** NGS Reference Sorted. */
	public static final int NGS_IS_REFERENCE_SORTED = BASE_INDEX + 8;
	/** Selected reference genome build. */
	public static final int SELECTED_REF_GB = BASE_INDEX + 9;
	/** Selected reference genome. */
	public static final int SELECTED_REF_GENOME = BASE_INDEX + 10;
	/** NGS Chr Map File. */
	public static final int BAM_REF_GENOME_CHR_MAP = BASE_INDEX + 11;
	/** NGS Genome changed. */
	public static final int REF_GENOME_CHANGED = BASE_INDEX + 12;
	/** Sample Name. */
	public static final int NGS_SAMPLE_NAME = BASE_INDEX + 13;
	/** Sample reference GB. */
	public static final int NGS_SAMPLE_REF_GB = BASE_INDEX + 14;
	/** Sample reference genome. */
	public static final int NGS_SAMPLE_REF_GENOME = BASE_INDEX + 15;
	/** Sample Chm Map. */
	public static final int NGS_SAMPLE_RER_CHR_MAP = BASE_INDEX + 16;
	/** Reference Name. */
	public static final int NGS_REFERENCE_NAME = BASE_INDEX + 17;
	/** Reference reference GB. */
	public static final int NGS_REFERENCE_REF_GB = BASE_INDEX + 18;
	/** Reference reference genome. */
	public static final int NGS_REFERENCE_REF_GENOME = BASE_INDEX + 19;
	/** Reference Chm Map. */
	public static final int NGS_REFERENCE_RER_CHR_MAP = BASE_INDEX + 20;
	/** Reference sample IDs. */
	public static final int REFERENCE_IDS = BASE_INDEX + 21;
	/** Already imported sample IDs. */
	public static final int ALREADY_IMPORTED_SAMPLE_IDS = BASE_INDEX + 22;
	/** Already imported reference sample IDs. */
	public static final int ALREADY_IMPORTED_REF_SAMPLE_IDS = BASE_INDEX + 23;
	/** Imported File Flag. */
	public static final int NGS_IMPORT_FILE_FLAG = BASE_INDEX + 24;
	/** Use Imported Data Flag. */
	public static final int NGS_USE_IMPORTED_DATA_FLAG = BASE_INDEX + 25;
	/** Use Average Depth Flag. */
	public static final int NGS_USE_AVERAGE_DEPTH_FLAG = BASE_INDEX + 26;
	/** Use Interval Average Depth Flag. */
	public static final int NGS_USE_INTERVAL_AVERAGE_DEPTH_FLAG = BASE_INDEX + 27;
	/** Use Window Average Depth Flag. */
	public static final int NGS_USE_WINDOW_AVERAGE_DEPTH_FLAG = BASE_INDEX + 28;
	/** User window size. */
	public static final int NGS_WINDOW_SIZE = BASE_INDEX + 29;
	/** User Generate Report Flag. */
	public static final int GENERATE_COMBINED_REPORT = BASE_INDEX + 30;

}
