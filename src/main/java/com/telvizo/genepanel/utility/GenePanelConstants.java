package com.telvizo.genepanel.utility;

/**
 *Constants class holds string variables used as property keys.
 * 
 */
public interface GenePanelConstants {

	/** Config */
	public static final String CONFIG = "config";

	/** Sample */
	public static final String SAMPLE = "Sample";

	/** Read Cluster */
	public static final String READ_CLUSTER = "ReadsCluster";

	/** Matched Samples */
	public static final String MATCHED_SAMPLES = "MatchedSamples";

	/** Split BAM Sample */
	public static final String SPLIT_BAM_SAMPLE = "SplitBAMSample";

	/** Split BAM Info */
	public static final String SPLIT_BAM_INFO = "SplitBAMInfo";

	/** LogRatio */
	public static final String LOG_RATIO = "LogRatio";

	/** Start */
	public static final String START = "Start";

	/** End */
	public static final String END = "End";

	/** Per Base Coverage */
	public static final String PER_BASE_COVERAGE = "PerBaseCoverage";

	/** Quality Score */
	public static final String QUALITY_SCORE = "QualityScore";

	/** Sample Object */
	public static final String SAMPLE_OBJECT = "SampleObject";

	/** genome seq */
	public static final String GENOME_SEQ = "GenomeSeq";

	/** start stop id */
	public static final String START_STOP_ID = "StartStopId";

	/** sample info */
	public static final String SAMPLE_INFO = "info";

	/** Names of the boolean read flag columns. */
	public static final String[] READ_BOOLEAN_COLUMN_NAMES = { "NOT_PRIMARY_ALIGNMENT_FLAG", "DUPLICATE_READ_FLAG",
			"READ_PAIRED_FLAG", "PORPER_PAIRED_FLAG", "MATE_UNMAPPED_FLAG", "MATE_ON_NEGATIVE_STRAND_FLAG",
			"FIRST_OF_PAIRED_FLAG" };

	/** NOT_PRIMARY_ALIGNMENT_FLAG_INDEX */
	public static final byte NOT_PRIMARY_ALIGNMENT_FLAG_INDEX = 0;

	/** DUPLICATE_READ_FLAG_INDEX */
	public static final byte DUPLICATE_READ_FLAG_INDEX = 1;

	/** READ_PAIRED_FLAG_INDEX */
	public static final byte READ_PAIRED_FLAG_INDEX = 2;

	/** PORPER_PAIRED_FLAG_INDEX */
	public static final byte PORPER_PAIRED_FLAG_INDEX = 3;

	/** MATE_UNMAPPED_FLAG_INDEX */
	public static final byte MATE_UNMAPPED_FLAG_INDEX = 4;

	public static final byte MATE_ON_NEGATIVE_STRAND_FLAG_INDEX = 5;

	public static final byte FIRST_OF_PAIRED_FLAG_INDEX = 6;

	/** Names of the string read property columns. */
	public static final String[] READ_STRING_COLUMN_NAMES = { "READ_NAME_PROPERTY", "READ_CIGAR_PROPERTY" };

	public static final byte READ_NAME_STRING_PROPERTY_INDEX = 0;

	public static final byte READ_CIGAR_STRING_PROPERTY_INDEX = 1;

	/** Names of the integer read property columns. */
	public static final String[] READ_INT_COLUMN_NAMES = { "READ_MAPPING_QUALITY", "READ_MATE_START_POSITION",
			"READ_START_POSITION" };

	/** READ_MAPPING_QUALITY_INDEX */
	public static final byte READ_MAPPING_QUALITY_INDEX = 0;

	public static final byte READ_MATE_START_POSITION_INDEX = 1;

	public static final byte READ_START_POSITION_INDEX = 2;

	public static final byte READ_FLAG_INDEX = 3;

	/** read sequence */
	public static final String READ_SEQUENCE = "READ_SEQUENCE";

	/** READ BASE QUALITY */
	public String READ_BASE_QUALITY = "READ_BASE_QUALITY";

	/**
	 * Read cluster minimum gap length within it.
	 */
	public static final String CLUSTER_LENGTH = "CLUSTER_LENGTH";

	/** minimum number of pair reads in a split read cluster */
	public static final String MINIMUM_SPLIT_READS = "MINIMUM_SPLIT_READS";

	/**
	 * Non-overlapped split buffer represents the minimal distance between
	 * non-overlapped split clusters.
	 */
	public static final String NON_OVERLAPPED_SPLIT_BUFFER = "NON_OVERLAPPED_SPLIT_BUFFER";

	/** window size */
	public static final String WINDOW_SIZE = "WINDOW_SIZE";

	/** NGS_CONFIG_FOLDER */
	public static final String NGS_CONFIG_FOLDER = "NGS_CONFIG_FOLDER";

	/** MIN_FLAG_COL_INDEX */
	public static final String MIN_FLAG_COL_INDEX = "MIN_FLAG_COL_INDEX";

	/** MAX_FLAG_COL_INDEX */
	public static final String MAX_FLAG_COL_INDEX = "MAX_FLAG_COL_INDEX";

	/** MIN_STRING_COL_INDEX */
	public static final String MIN_STRING_COL_INDEX = "MIN_STRING_COL_INDEX";

	public static final String MAX_STRING_COL_INDEX = "MAX_STRING_COL_INDEX";

	public static final String MIN_INT_COL_INDEX = "MIN_INT_COL_INDEX";

	public static final String MAX_INT_COL_INDEX = "MAX_INT_COL_INDEX";

	/** FILTER_READ_BY_NUM_N */
	public static final String FILTER_READ_BY_NUM_N = "FILTER_READ_BY_NUM_N";

	public static final String FILTER_READ_BY_AVG_BASE_QUALITY = "FILTER_READ_BY_AVG_BASE_QUALITY";

	public static final String FILTER_READ_BY_FILTERED_READ_MATE_POS = "FILTER_READ_BY_FILTERED_READ_MATE_POS";

	public static final String FILTER_READ_BY_NUM_N_INDEX = "FILTER_READ_BY_NUM_N_INDEX";

	public static final String FILTER_READ_BY_AVG_BASE_QUALITY_INDEX = "FILTER_READ_BY_AVG_BASE_QUALITY_INDEX";

	public static final String FILTER_READ_BY_FILTERED_READ_MATE_POS_INDEX = "FILTER_READ_BY_FILTERED_READ_MATE_POS_INDEX";

	public static final String FILTER_DATA_WHILE_IMPORTING = "FILTER_DATA_WHILE_IMPORTING";

	/** QC reports folder */
	static final String QC_REPORTS_FOLDER = "QC Reports";

	/** Summary txt report name */
	static final String SUMMARY_REPORT_NAME = "SummaryReport.txt";

	/** Text Report extension */
	static final String TEXT_REPORT_EXTENSION = ".txt";
	
	
 
	static final String SUMMARY_FILE = "SUMMARY";
	
	static final String BAM_FILE = "BAM";

/**  Key used for getting and setting Genome reference information.*/
	static final String GENOME_REF_SEQ_LENGTH_MAP= "GENOME_REF_SEQ_LENGTH_MAP";

	/**  Key used for getting and setting Genome Build information.*/
	static final String REF_GENOME_BUILD="REF_GENOME_BUILD";

	/**  Key used for getting and setting Genome Build information(list).*/
	static final String REF_GENOME_BUILDS = "REF_GENOME_BUILDS";
	
	/**  Key used for getting list of genome referecnes  */
	static final String GENOME_REFS_OF_GB = "GENOME_REFS_OF_GB";
	
	/** String Literals for Reference File Name **/
	static final String REF_SEQ_DIC_FILE_CONST = ".dict";
	static final String GENOME_REFERENCES = "GenomeReference";
	
	/** String literals used for parsing information from genome refernece file while populating map. */
	static final  String SEQ_DICT_START_CONST = "@SQ";
	static final String SEQ_NAME = "SN:";
	static final  String SEQ_LENGTH = "LN:";

	/** Key for getting value from property file option.  */
	static final String SKIP_UNKNOWN_CHR = "SKIP_UNKNOWN_CHR";

	/** Key used for getting and setting Genome Refernce Table Panel information.*/
	static final String TABLE_PANEL= "TablePanel";
	
	/** Key used for getting and setting Chromosome Selection Panel information.*/
	static final String CHR_SELECTION_PANEL= "ChrSelectionPanel";
	
	/** Key used for getting and setting Ok and Closing butotn panel information.*/
	static final String OK_CLOSE_BUTTON_PANEL= "OkCloseButtonPanel";
	
	/** Key used for getting and setting Next butotn  information. */
	static final String NEXT_BUTTON_PANEL= "NextButtonPanel";
	
	/** String Literals used for getting Fasta file.	 */
	static final String FASTA_FILE_CONSTANT = ".fasta";
	static final String FAI_FILE_CONSTANT = ".fai";

	/** Key for setting and getting default Genome Build*/
	static final String DEFUALT_GB= "DEFUALT_GB";

	/** Key used for spliting chromosome and length.	 */
	static final String CHR_LENGTH_SEPARATOR = ":";
	
	/** Key used for setting Read Group Description of Bam File	 */
	static final String BAM_RG_DESCRIPTION = "BAM_RG_DESCRIPTION";

	/** Getting and Setting Genome Build for Sample */
	static final String SAMPLE_GB = "SAMPLE_GB";

	/** Getting and Setting Genome Build Name for Sample */
	static final String SAMPLE_REF_GENOME_NAME = "SAMPLE_REF_GENOME_NAME";
	
	/** Key for getting already imported samples information.	 */
	static final String ALL_IMPORTED_SAMPLES_MAP = "ALL_IMPORTED_SAMPLES";


	/** CONSIDER DEL FOR BASE DEPTH CALCULATION */
	public static final String CONSIDER_DEL_FOR_BASE_DEPTH = "CONSIDER_DELETION_FOR_BASE_DEPTH_CALCULATION";
	
	/**  
	 * CONSIDER INSEERTION FOR BASE DEPTH CALCULATION
	 */
	public static final String CONSIDER_IN_FOR_BASE_DEPTH = "CONSIDER_INSERTION_FOR_BASE_DEPTH_CALCULATION";
	
	/**
	 * CONSIDER SOFT CLIP FOR BASE DEPTH CALCULATION
	 */
	public static final String CONSIDER_SOFT_CLIP_FOR_BASE_DEPTH = "CONSIDER_SOFT_CLIP_FOR_BASE_DEPTH_CALCULATION";
	
	/**
	 * CONSIDER HARD CLIP FOR BASE DEPTH CALCULATION
	 */
	public static final String CONSIDER_HARD_CLIP_FOR_BASE_DEPTH = "CONSIDER_HARD_CLIP_FOR_BASE_DEPTH_CALCULATION";
	
	/**
	 * CONSIDER PADING FOR BASE DEPTH CALCULATION
	 */
	public static final String CONSIDER_PADDING_FOR_BASE_DEPTH = "CONSIDER_PADDING_FOR_BASE_DEPTH_CALCULATION";
	
	/**
	 * CONSIDER MM FOR BASE DEPTH CALCULATION
	 */
	public static final String CONSIDER_MM_FOR_BASE_DEPTH = "CONSIDER_MISMATCHS_FOR_BASE_DEPTH_CALCULATION";
	
	/** CONSIDER SKIPPED REGIONS FOR BASE DEPTH CALCULATION */
	public static final String CONSIDER_SR_FOR_BASE_DEPTH = "CONSIDER_SKIPPED_REGION_FOR_BASE_DEPTH_CALCULATION";
	
	/** GC WINDOW SIZE */
	public static final String GC_WINDOW_SIZE = "GC_WINDOW_SIZE";

	
	/** Header Height */
	public static final int HEADER_HEIGHT = 25;

	/** Key for setting default location of data folder.   */
	static final String DATA_FOLDER = "DATA_FOLDER";

	/** Key for getting already selected BAM files information.   */
	static final String SELECTED_BAM_FILES = "SELECTED_BAM_FILES";

	/** Key for getting already selected SAMPLE KIT Name information.   */
	static final String SELECTED_SAMPLE_KIT = "SELECTED_SAMPLE_KIT";

	/** Key for setting Map list of CHromosome IDs information.   */
	static final String CHR_MAP_LIST = "CHR_MAP_LIST";

	/** Key for setting genome reference information.   */
	static final String GENOME_REF_LIST = "GENOME_REF_LIST";

	/** Key used for Technician information.   */
	static final String GPR_TECHNICIAN= "Technician";

	/** Key used for Setting and Getting Font Standads.  */
	static final String FONT_SANSARIF= "sansarif";

	/** Key for getting Close Action.  */
	static final String CLOSE_ACTION = "CloseAction";
	
	/** keys for toggle button map.  */
	 static final String ENTER ="ENTER";
	 
	 /** Table Panle */
	 static final String TABLE_PANL="TABLE_PANEL";
	 
	 /** No user panel */
	 static final String NO_USERS_PANEL= "NO_USERS_PANEL";
	 
	 static final String USER_ID_START = "U";
	 static final String DEFAULT_USER_ID = "U000000";
	 static final String ZERO = "0";
	
	 static final String TECH_ID = "AR0002";
	 
	 public static final String X = "X";
	 public static final String Y = "Y";
	 public static final String M = "M";
				
	public static final String DEFAULT_GENOMEBUILD = "hg19";
	
	public static final String DEFAULT_GENOME_REFERENCE = "hg19.fasta";
	
	public static final String MT = "MT";
}
