/*
 * Declares two families of compile-time constants that gene panel screens use to look up display
 * text. String keys carry the lookup text itself, while integer identifiers are each computed as
 * KEY_BASE plus a fixed offset, so they all fall in one numeric band starting at 150000. There are
 * no methods or mutable state. Every field is implicitly public, static and final because it lives
 * in an interface, so callers either qualify it with the interface name or inherit it by
 * implementing the interface. Each value is a constant expression, so the compiler copies it into
 * every class that reads it, and a changed value only reaches those classes once they are
 * recompiled.
 */
package com.telvizo.genepanel.constants;

/**
 * String keys and integer message identifiers used for captions, labels,
 * titles, and messages in the gene panel user interface.
 */
public interface IMessageKeys {
	
	
	/**
	 * String keys are matched as exact text, so case and punctuation matter. Most values are upper
	 * case with underscores, but a few further down, such as Transcript, HGVS(Coding) and Type,
	 * keep mixed case or brackets.
	 */
	public static final String ABERRATION = "ABERRATION";

	public static final String HOM_HET = "HOM_HET";

	/**
	 * The value keeps this exact mixed case, unlike the upper-case keys around it.
	 */
	public static final String Transcript = "Transcript";

	/**
	 * The value uses parentheses, HGVS(Coding), not the underscore form seen in the field name.
	 */
	public static final String HGVS_Coding = "HGVS(Coding)";

	public static final String ID_COLUMN_STRING = "ID";

	/**
	 * Holds the same text, PLATFORM, as PLATFORM_KEY further down. The two constants are equal
	 * under equals and resolve to the same entry wherever they are used as keys.
	 */
	public static final String PLATFORM_COLUMN_NAME_KEY = "PLATFORM";

	public static final String SUMMARY_WIZARD_NAME_KEY = "SUMMARY";

	public static final String BAQ_SNP_CALLER_KEY = "BAQ_SNP_CALLER";

	/**
	 * Holds the same value as SNPPET_SNP_CALLER_TITLE_KEY, so either one yields the same lookup
	 * result.
	 */
	public static final String SNPPET_SNP_CALLER_KEY = "SNPPET_SNP_CALLER";

	public static final String CYTO_CNV_KEY = "CYTO_CNV";

	public static final String FIX_MATES_KEY = "FIX_MATES";

	public static final String REMOVE_DUPLICATES_KEY = "REMOVE_DUPLICATES";

	public static final String USE_BARCODE = "USE_BARCODE";

	public static final String QC_METRICS_KEY = "QC_METRICS";

	public static final String TRIMMER_TITLE_KEY = "TRIMMER";

	public static final String ALIGNER_TITLE_KEY = "ALIGNER";

	public static final String REGION_PADDING_TITLE_KEY = "REGION_PADDING";

	public static final String SNPPET_SNP_CALLER_TITLE_KEY = "SNPPET_SNP_CALLER";

	/**
	 * The value drops the AND that appears in the field name: INDEL_CALLING_REALIGNMENT.
	 */
	public static final String INDEL_CALLING_AND_REALIGNMENT_TITLE_KEY = "INDEL_CALLING_REALIGNMENT";

	public static final String MUTATION_IMPACT_TITLE_KEY = "MUTATION_IMPACT";

	/**
	 * The value is singular, VERSION_OF_ANNOTATION, while the field name is plural.
	 */
	public static final String VERSION_OF_ANNOTATIONS_TITLE_KEY = "VERSION_OF_ANNOTATION";

	/**
	 * Holds the same text as TRACK_BASED_ANNOTATION further down, so the two constants are
	 * interchangeable as keys.
	 */
	public static final String TRACK_BASED_ANNOTATIONS_TITLE_KEY = "TRACK_BASED_ANNOTATION";

	public static final String CNV_CALL_TITLE_KEY = "CNV_CALL";

	public static final String START = "START";

	public static final String END = "END";

	public static final String DATABASE_CAPTION_KEY = "DATABASE";

	/**
	 * Holds the same value as GC_CONTENT further down, so lookups through either constant give one
	 * result.
	 */
	public static final String GC_CORRECTION_KEY = "GC_CORRECTION";

	public static final String GC_CONTENT_KEY = "GC_CONTENT";

	/**
	 * The value, CYTO_CNV_AND_SNP_CALLER, names more than the field name suggests. Code that
	 * searches by value must use this text, not the field name.
	 */
	public static final String CYTO_CNV_CALL_TITLE_KEY = "CYTO_CNV_AND_SNP_CALLER";

	public static final String LOH_CALL_TITLE_KEY = "LOH_CALL";

	public static final String CNV_FILTER_KEY = "CNV_FILTER";

	public static final String LOH_FILTER_KEY = "LOH_FILTER";

	public static final String MAPPABILITY = "MAPPABILITY";

	public static final String ANALYSIS_WORKFLOW = "ANALYSIS_WORKFLOW";

	public static final String CAPTION_ADD_NEW_KEY = "ADD_NEW";

	public static final String CAPTION_DELETE_KEY = "DELETE";

	public static final String CAPTION_SAVE_KEY = "SAVE";

	public static final String CAPTION_SAVE_AS_KEY = "SAVE_AS";

	public static final String CAPTION_DOWNLOAD_NEW_KEY = "DOWNLOAD_NEW";

	public static final String CAPTION_CANCEL_KEY = "CANCEL";

	public static final String CAPTION_ORDER_KEY = "ORDER";

	public static final String SAMPLE_REVIEW = "SAMPLE_REVIEW";

	public static final String CAPTION_PREVIEW_KEY = "PREVIEW";

	public static final String SAMPLE_NAME_KEY = "SAMPLE_NAME";

	public static final String SAMPLE_ID_KEY = "SAMPLE_ID";

	public static final String PLATFORM_UNIT_KET = "PLATFORM_UNIT";

	/**
	 * Duplicates PLATFORM_COLUMN_NAME_KEY: both hold PLATFORM, so a change to one string does not
	 * change the other, and the two would then diverge.
	 */
	public static final String PLATFORM_KEY = "PLATFORM";

	/**
	 * This String key and the int identifier IMPORT are different types. Neither can be passed
	 * where the other is expected, even though their names are alike.
	 */
	public static final String CAPTION_IMPORT_KEY = "IMPORT";

	public static final String CAPTION_EXPORT_KEY = "EXPORT";

	public static final String SELECT_ANALYSIS_TYPE_KEY = "SELECT_ANALYSIS_TYPE";

	public static final String ABERRATION_SCORE_THRESHOLD = "ABERRATION_SCORE_THRESHOLD";

	public static final String FDR_CUT_OFF = "FDR_CUT_OFF";

	public static final String LOH_THRESHOLD = "LOH_THRESHOLD";

	public static final String CN_PREPROCESSING_PARAMS = "CN_PREPROCESSING_PARAMS";

	public static final String MIN_READ_DEPTH_FILTER_FOR_RATIOS = "MIN_READ_DEPTH_FILTER_FOR_RATIOS";

	public static final String MIN_NUMBER_OF_POINTS = "MIN_NUMBER_OF_POINTS";

	public static final String MIN_HEIGHT = "MIN_HEIGHT";

	public static final String MERGE_TWO_ABERRATIONS_IF_DISTANCE_LESS_THAN = "MERGE_TWO_ABERRATIONS_IF_DISTANCE_LESS_THAN";

	public static final String MAX_NUMBER_OF_HETEROZYGOUS_CALLS_ALLOWED = "MAX_NUMBER_OF_HETEROZYGOUS_CALLS_ALLOWED";

	public static final String MERGE_TWO_CALLS_IF_DISTANCE_LESS_THAN = "MERGE_TWO_CALLS_IF_DISTANCE_LESS_THAN";

	/**
	 * The value is DESIGNFILTER, with no underscore, unlike the field name.
	 */
	public static final String DESIGN_FILTER_KEY = "DESIGNFILTER";

	/**
	 * Holds the same text as MAPPABILITY_SCORE below. Both compare equal and map to one entry.
	 */
	public static final String MAPPABILITY_SCORE_KEY = "MAPPABILITY_SCORE";

	public static final String ENTROPY_KEY = "ENTROPY";

	public static final String DUSTSCORE_KEY = "DUSTSCORE";

	public static final String MAPPABILITY_SCORE = "MAPPABILITY_SCORE";

	public static final String GC_CONTENT = "GC_CONTENT";

	public static final String MAPPABILITY_CORRECTION = "MAPPABILITY_CORRECTION";

	/**
	 * CNVNUMBEROFPOINTS and CNVNUMBEROFPOINTS_REPORT are distinct keys, so each can resolve to
	 * different text; the same holds for COPYNUMBER and COPYNUMBER_REPORT.
	 */
	public static final String CNVNUMBEROFPOINTS = "CNVNUMBEROFPOINTS";

	public static final String CNVNUMBEROFPOINTS_REPORT = "CNVNUMBEROFPOINTS_REPORT";

	public static final String COPYNUMBER = "COPYNUMBER";

	public static final String COPYNUMBER_REPORT = "COPYNUMBER_REPORT";

	public static final String GENERATE_PDF_REPORT_PBAR_MSG = "GENERATE_PDF_REPORT_PBAR_MSG";

	public static final String GENE = "GENE";

	public static final String ONESEQDESIGNTYPE = "ONESEQDESIGNTYPE";

	public static final String ALLELE_FREQUENCY = "ALLELE_FREQUENCY";

	public static final String RULE_SET_FILTER = "RULE_SET_FILTER";

	public static final String TRACK_BASED_ANNOTATION = "TRACK_BASED_ANNOTATION";

	public static final String BACKBONE_DESIGN_TYPE = "BACKBONE_DESIGN_TYPE";

	public static final String CUSTOM_DESIGN_TYPE = "CUSTOM_DESIGN_TYPE";

	public static final String OVERLAP_DESIGN_TYPE = "OVERLAP_DESIGN_TYPE";

	public static final String TYPE = "Type";

	public static final String POS = "POS";

	/**
	 * The value uses a hyphen, START-STOP, so any code that splits or matches on underscores
	 * treats it as one token.
	 */
	public static final String START_STOP = "START-STOP";

	/**
	 * The field is named TRIAGE_CHROM but its value is just CHROM.
	 */
	public static final String TRIAGE_CHROM = "CHROM";

	public static final String CHR_TEXT = "CHR";

	public static final String TRANS_LEVEL = "TRANS_LEVEL";

	// Constant Key values for SureCall Translation ....starts ...
	public static final int KEY_BASE = 150000;

	/**
	 * SURECALL_VERSION has offset zero, so it equals KEY_BASE itself, 150000. Each later
	 * identifier adds its own offset; for example, NGS_DATA is 150000 + 10 = 150010. Changing
	 * KEY_BASE moves every identifier by the same amount and keeps their spacing.
	 */
	public static final int SURECALL_VERSION = KEY_BASE;

	/**
	 * Offsets from 1 to 92 are used without a gap. A new identifier needs an offset no other field
	 * uses, because two fields with the same offset would share one number and could not be told
	 * apart.
	 */
	public static final int DUPLICATE_READ_FILTER_PARAM_PANEL_DESC = KEY_BASE + 1;

	public static final int DUPLICATE_READ_FILTER_PARAM_PANEL_LABEL = KEY_BASE + 2;

	public static final int EXTEND_REGION_LABEL = KEY_BASE + 3;

	public static final int GENOMIC_REGION_FILTER_PARAM_PANEL_LABEL = KEY_BASE + 4;

	public static final int GENOMIC_REGION_FILTER_PARAM_PANEL_DESC = KEY_BASE + 5;

	public static final int SELECT_TRACK_FOR_GENOMIC_REGION_FILTER_MSG = KEY_BASE + 6;

	public static final int NGS_CALCUALTE_MEDIAN_REF_PANEL_DESC = KEY_BASE + 7;

	public static final int NGS_CALCULATE_MEDIAN_REF = KEY_BASE + 8;

	public static final int NGS_DATA_PANEL_DESC = KEY_BASE + 9;

	public static final int NGS_DATA = KEY_BASE + 10;

	public static final int SAMPLE_FILE_DOES_NOT_EXISTS = KEY_BASE + 11;

	public static final int NGS_SAMPLE_DATA_NOT_PROVIDED = KEY_BASE + 12;

	public static final int NGS_REF_SAMPLE_DATA_NOT_PROVIDED = KEY_BASE + 13;

	public static final int REFERENCE_FILE_DOES_NOT_EXISTS = KEY_BASE + 14;

	public static final int NGS_REF_INPUT_PANEL_DESC = KEY_BASE + 15;

	public static final int NGS_REF_DATA_INPUT = KEY_BASE + 16;

	public static final int NGS_USE_AVAILABLE_REF_SAMPLE_PANEL_DESC = KEY_BASE + 17;

	public static final int NGS_USE_AVAILABLE_REF_SAMPLE = KEY_BASE + 18;

	public static final int NGS_USE_AVAILABLE_SAMPLE_PANEL_DESC = KEY_BASE + 19;

	public static final int NGS_USE_AVAILABLE_SAMPLE = KEY_BASE + 20;

	public static final int READ_QUALITY_FILTER_PARAMETER_PANEL_LABEL = KEY_BASE + 21;

	public static final int READ_QUALITY_FILTER_PARAM_PANEL_DESC = KEY_BASE + 22;

	public static final int REMOVE_NON_PRIMARY_MULTIPLE_MAPPED_READS = KEY_BASE + 23;

	public static final int REMOVE_AVERAGE_BASE_QUALITY_BELOW_READS = KEY_BASE + 24;

	public static final int REMOVE_READS_WITH_NUMBER_OF_N_BELOW = KEY_BASE + 25;

	public static final int REMOVE_READS_WITH_ALIGNMENT_SCORE_BELOW = KEY_BASE + 26;

	public static final int REMOVE_READS_WITH_MAPPING_QUALITY_BELOW = KEY_BASE + 27;

	public static final int REMOVE_MATES_OF_FILTERED_READS = KEY_BASE + 28;

	public static final int READ_QUALITY_FILTER_LABEL = KEY_BASE + 29;

	public static final int SUMMARY_REPORT_PARAM_PANEL_NAME = KEY_BASE + 30;

	public static final int SUMMARY_REPORT_PARAM_PANEL_DESC = KEY_BASE + 31;

	public static final int PER_CHR_REPORT_LABEL = KEY_BASE + 32;

	public static final int REPORT_SETTINGS_LABEL = KEY_BASE + 33;

	public static final int DUPLICATE_READ_FILTER_LABEL = KEY_BASE + 34;

	public static final int GENOMIC_REGION_FILTER_LABEL = KEY_BASE + 35;

	public static final int SAMPLE_REF_MAPPING_TITLE = KEY_BASE + 36;

	public static final int SELECT_GB = KEY_BASE + 37;

	public static final int SELECT_REF_GENOME = KEY_BASE + 38;

	public static final int BAM_CHR_COL_NAME = KEY_BASE + 39;

	public static final int BAM_SL_COL_NAME = KEY_BASE + 40;

	public static final int REF_CHR_COL_NAME = KEY_BASE + 41;

	public static final int REF_SL_COL_NAME = KEY_BASE + 42;

	public static final int NEXT = KEY_BASE + 43;

	public static final int PLZ_SELECT_ATLEAST_ONE_CHR = KEY_BASE + 44;

	public static final int REF_GENOME_CHR_LIST = KEY_BASE + 45;

	public static final int SELECTED_CHR_LIST = KEY_BASE + 46;

	public static final int IMPORT_DATA_FOR_NGS = KEY_BASE + 47;

	public static final int USE_REFERENCE = KEY_BASE + 48;

	public static final int MAP_REFERENCE = KEY_BASE + 49;

	public static final int SELECT_SAMPLE = KEY_BASE + 50;

	public static final int SELECT_REF_SAMPLE = KEY_BASE + 51;

	public static final int SELECT_SAMPLE_FILES = KEY_BASE + 52;

	public static final int SELECT_REF_FILES = KEY_BASE + 53;

	public static final int SAMPLE_NAME_COL = KEY_BASE + 54;

	public static final int IS_SORTED_COL_NAME = KEY_BASE + 55;

	public static final int GB_COL_NAME = KEY_BASE + 56;

	public static final int REF_GENOME_COL_NAME = KEY_BASE + 57;

	public static final int MAP_REF_COL_NAME = KEY_BASE + 58;

	public static final int MAP_GENOME_SETTINGS_SAVED = KEY_BASE + 59;

	public static final int NGS_WINDOW_SIZE_CANNOT_BE_BLANK = KEY_BASE + 60;

	public static final int NGS_WINDOW_SIZE_NOT_NUMERIC = KEY_BASE + 61;

	public static final int COMBINED_REPORT_LABEL = KEY_BASE + 62;

	public static final int SELECT_FILE = KEY_BASE + 63;

	public static final int IMPORT_BAM = KEY_BASE + 64;

	public static final int IMPORT = KEY_BASE + 65;

	public static final int IMPORT_DESIGN = KEY_BASE + 66;

	public static final int BAM_FILE = KEY_BASE + 67;

	public static final int INVALID_BAM = KEY_BASE + 68;

	public static final int INVALID_FILE = KEY_BASE + 69;

	public static final int INVALID_BED = KEY_BASE + 70;

	public static final int OK = KEY_BASE + 71;

	public static final int GENE_PANEL = KEY_BASE + 72;

	public static final int IMPORT_SAMPLE = KEY_BASE + 73;

	public static final int VIEW_SAMPLE = KEY_BASE + 74;

	public static final int INFORMATION = KEY_BASE + 75;

	public static final int RUN = KEY_BASE + 76;

	public static final int DESIGN_FILE = KEY_BASE + 77;

	public static final int APPLY = KEY_BASE + 78;

	public static final int ADD_ARRAY = KEY_BASE + 79;

	public static final int ADD_ALL = KEY_BASE + 80;

	public static final int HIDE = KEY_BASE + 81;

	public static final int HIDE_ALL = KEY_BASE + 82;

	public static final int CLOSE = KEY_BASE + 83;

	public static final int GENOME_REFERENCES = KEY_BASE + 84;

	public static final int DESIGNS = KEY_BASE + 85;

	public static final int TRACKS = KEY_BASE + 86;

	public static final int GENOME_REFERENCE_DIRECTORY = KEY_BASE + 87;

	public static final int VIEW_DIRECTORY = KEY_BASE + 88;

	public static final int IMPORT_BED_FILE = KEY_BASE + 89;

	public static final int IMPORT_GFF_FILE = KEY_BASE + 90;

	public static final int BED_FILE_DESC = KEY_BASE + 91;

	public static final int GFF_FILE_DESC = KEY_BASE + 92;

	/**
	 * The offsets jump from 92 to 96 here, leaving 93 to 95 unused. More gaps follow at 102 to
	 * 104, 110 to 112, 114, 116 and 118, so the numbers do not form a dense index and cannot be
	 * used as positions in an array.
	 */
	public static final int SELECT_GFF_FILE = KEY_BASE + 96;

	public static final int SELECT_BED_FILE = KEY_BASE + 97;

	public static final int BROWSE_TEXT = KEY_BASE + 98;

	public static final int ENTER_DESIGN_NAME_TEXT = KEY_BASE + 99;

	public static final int SELECT_BED_FILE_TEXT = KEY_BASE + 100;

	public static final int SELECT_GFF_FILE_TEXT = KEY_BASE + 101;

	public static final int SELECT_DESIGN_TYPE_TEXT = KEY_BASE + 105;

	public static final int PROVIDE_DESIGN_NAME = KEY_BASE + 106;

	public static final int CREATE_DESIGN_TEXT = KEY_BASE + 107;

	public static final int SHOW_HIDE_ATTRIBUTE_DIALOG_TEXT = KEY_BASE + 108;

	public static final int ADD_TEXT = KEY_BASE + 109;

	/**
	 * SAVE_TEXT sits at offset 113, giving 150113. It is a separate identifier from the String key
	 * CAPTION_SAVE_KEY.
	 */
	public static final int SAVE_TEXT = KEY_BASE + 113;

	public static final int JOB_CONSOLE_DIALOG_TITLE = KEY_BASE + 115;

	public static final int STEP_TEXT = KEY_BASE + 117;

	public static final int CANCEL_TEXT = KEY_BASE + 119;

	public static final int CONSOLE_TEXT = KEY_BASE + 120;

	public static final int REVIEW_TEXT = KEY_BASE + 121;

	public static final int QC_REPORT_TEXT = KEY_BASE + 122;

	public static final int APPLIED_FILTER_TEXT = KEY_BASE + 123;

	public static final int NONE_TEXT = KEY_BASE + 124;

	public static final int SHOW_HIDE_ATTRIBUTE_TEXT = KEY_BASE + 125;

	public static final int CANCEL_JOB_TEXT = KEY_BASE + 126;

	public static final int CLEAR_FILTERS_TEXT = KEY_BASE + 127;

	public static final int SUMMARY_FILE_TEXT = KEY_BASE + 128;

	/**
	 * DESIGN_SHOULD_NOT_BE_BLANK, DESIGN_WITH_NAME_ALREADY_PRESENT and DESIGN_NAME_ERROR_TITLE
	 * take consecutive offsets 129, 130 and 131, which are 150129 to 150131.
	 */
	public static final int DESIGN_SHOULD_NOT_BE_BLANK = KEY_BASE + 129;

	public static final int DESIGN_WITH_NAME_ALREADY_PRESENT = KEY_BASE + 130;

	public static final int DESIGN_NAME_ERROR_TITLE = KEY_BASE + 131;

	// Key Values for Side Navigator..and Side Navigator LoadXML constants...

	public static final int ADD = KEY_BASE + 132;

	/**
	 * SAVEAS_CMD (150133) and SAVEAS_LBL (150144) are distinct numbers, so code that compares
	 * against one will not match the other.
	 */
	public static final int SAVEAS_CMD = KEY_BASE + 133;

	public static final int DELETE_CMD = KEY_BASE + 134;

	public static final int REFRESH_CMD = KEY_BASE + 135;

	public static final int ADD_NEW_TEMPLATE = KEY_BASE + 136;

	public static final int SAVE_TEMPLATE_AS = KEY_BASE + 137;

	public static final int DELETE_TEMPLATE = KEY_BASE + 138;

	public static final int REFRESH_TREE = KEY_BASE + 139;

	public static final int ADD_NEW_METHOD = KEY_BASE + 140;

	public static final int DELETE_METHOD = KEY_BASE + 141;

	public static final int TEMPLATE_NAME_COLUMN = KEY_BASE + 142;

	public static final int SAVE_LBL = KEY_BASE + 143;

	public static final int SAVEAS_LBL = KEY_BASE + 144;

	/**
	 * Offset 145 is skipped, so CATEGORIZATION_TEMPL_ROOT_NODE follows SAVEAS_LBL at 146.
	 */
	public static final int CATEGORIZATION_TEMPL_ROOT_NODE = KEY_BASE + 146;

	public static final int ANALYSIS_METHOD_LIST_ROOT_NODE = KEY_BASE + 147;

	public static final int TEMPL_SELECTION_MSG = KEY_BASE + 148;

	public static final int METHOD_SELECTION_MSG = KEY_BASE + 149;

	public static final int CONFIRM_CREATE_TITLE = KEY_BASE + 150;

	public static final int CREATE_TEMPL_CONFIRM_MSG = KEY_BASE + 151;

	public static final int CREATE_METHOD_CONFIRM_MSG = KEY_BASE + 152;

	public static final int TEMPL_SAVEAS_ERR_TITLE = KEY_BASE + 153;

	public static final int METHOD_SAVEAS_ERR_TITLE = KEY_BASE + 154;

	public static final int CONFIRM_DELETE_TITLE = KEY_BASE + 155;

	public static final int DELETE_TEMPL_CONFIRM_MSG = KEY_BASE + 156;

	public static final int DELETE_METHOD_CONFIRM_MSG = KEY_BASE + 157;

	public static final int TEMPL_NAME_LBL = KEY_BASE + 158;

	public static final int METHOD_NAME_COLUMN = KEY_BASE + 159;

	/**
	 * EMPTY_STRING is an int identifier with value 150160, not a String. It is compared and passed
	 * like every other numeric key here.
	 */
	public static final int EMPTY_STRING = KEY_BASE + 160;

	public static final int TEMPL_DELETE_ERR_TITLE = KEY_BASE + 161;

	public static final int METHOD_DELETE_ERR_TITLE = KEY_BASE + 162;

	public static final int EXISTING_CAT_LBL = KEY_BASE + 163;

	public static final int NEW_BLNK_CAT_LBL = KEY_BASE + 164;

	public static final int RESTRICTION_LABEL = KEY_BASE + 165;

	/**
	 * Offsets 166 and 168 are unused, so CATEGORY_SELECTION_LABEL is 150167 and TEMPL_SEL_ERR_MSG
	 * is 150169.
	 */
	public static final int CATEGORY_SELECTION_LABEL = KEY_BASE + 167;

	public static final int TEMPL_SEL_ERR_MSG = KEY_BASE + 169;

	public static final int TEMPL_NAME_ERR_MSG = KEY_BASE + 170;

	public static final int CATEGORY_MAX_SEL_ERR_MSG = KEY_BASE + 171;

	public static final int CATEGORY_MIN_SEL_ERR_MSG = KEY_BASE + 172;

	public static final int TEMPL_ALREADY_EXISTS_ERR_MSG = KEY_BASE + 173;

	public static final int ATLEAST_ONE_ATTRI_ERR_MSG = KEY_BASE + 174;

	public static final int TEMPL_CAT_LIMIT_ERR_MSG = KEY_BASE + 175;

	public static final int BLANK_CAT_NAME_ERR_MSG = KEY_BASE + 176;

	public static final int DUPLICATE_CAT_NAME_ERR_MSG = KEY_BASE + 177;

	public static final int ALL_ATTRI_LIST_LBL = KEY_BASE + 178;

	public static final int DESCRIPTION_LBL = KEY_BASE + 179;

	public static final int CAT_NAME_LBL = KEY_BASE + 180;

	public static final int ADD_ARROW = KEY_BASE + 181;

	public static final int ADDALL_ARROW = KEY_BASE + 182;

	public static final int REMOVE_ARROW = KEY_BASE + 183;

	public static final int REMOVEALL_ARROW = KEY_BASE + 184;

	public static final int TOP_ARROW_IMG = KEY_BASE + 185;

	public static final int UP_ARROW_IMG = KEY_BASE + 186;

	public static final int DOWN_ARROW_IMG = KEY_BASE + 187;

	public static final int BOTTOM_ARROW_IMG = KEY_BASE + 188;

	/**
	 * DEFAULT_USER_ID is also just a number in this band, 150189, not a user record or name.
	 */
	public static final int DEFAULT_USER_ID = KEY_BASE + 189;

	public static final int NO_OF_CATEGORY_SEL_LABEL = KEY_BASE + 190;

	public static final int ANALYSIS_METHOD_HALO_BEAN = KEY_BASE + 191;

	public static final int ANALYSIS_METHOD_SURESELECT_BEAN = KEY_BASE + 192;

	public static final int ANALYSIS_METHOD_NAME_LBL = KEY_BASE + 193;

	public static final int HALO_TYPE = KEY_BASE + 194;

	public static final int SURESELECT_TYPE = KEY_BASE + 195;

	/**
	 * Offset 196 is skipped, so ANALYSIS_METHOD_TEXT is 150197 and directly follows
	 * SURESELECT_TYPE at 150195 in use.
	 */
	public static final int ANALYSIS_METHOD_TEXT = KEY_BASE + 197;

	public static final int ERROR_TITLE = KEY_BASE + 198;

	public static final int METHOD_ALREADY_EXISTS_ERR_MSG = KEY_BASE + 199;

	public static final int METHOD_NAME_BLANK_ERR_MSG = KEY_BASE + 200;

	public static final int PARAMS_NOT_SET_ERR_MSG = KEY_BASE + 201;

	/**
	 * NAVIGATOR_CONFIG_XML_FILE, CALIBRI_FONT, SINGLE_QUOTE and EQUALS_SIGN are int identifiers
	 * like the rest, with values 150202, 150203, 150206 and 150207. They are not file names, fonts
	 * or characters themselves.
	 */
	public static final int NAVIGATOR_CONFIG_XML_FILE = KEY_BASE + 202;

	public static final int CALIBRI_FONT = KEY_BASE + 203;

	public static final int PARAM_COLUMN_TEXT = KEY_BASE + 204;

	public static final int CATEGORY_NAME_COLUMN = KEY_BASE + 205;

	public static final int SINGLE_QUOTE = KEY_BASE + 206;

	public static final int EQUALS_SIGN = KEY_BASE + 207;

	/**
	 * The offsets jump from 207 to 221 here, leaving 208 to 220 unused. The AUTH_ identifiers that
	 * follow run from 150221 upward.
	 */
	public static final int AUTH_USER_HAS_NO_SUB_ROLES = KEY_BASE + 221;

	public static final int AUTH_AUTHORIZATION_ERROR = KEY_BASE + 222;

	public static final int AUTH_USER_HAS_NO_ROLES = KEY_BASE + 223;

	public static final int AUTH_USER_NOT_ENABLED = KEY_BASE + 224;

	public static final int AUTH_USER_NOT_PRESENT = KEY_BASE + 225;

	public static final int AUTH_AUTHENTICATION_ERROR = KEY_BASE + 226;

	public static final int USERNAME_OR_PWD_INCORRECT = KEY_BASE + 227;

	public static final int USERNAME_OR_PWD_BLANK = KEY_BASE + 228;

	public static final int LOGIN = KEY_BASE + 229;

	public static final int DOMAIN = KEY_BASE + 230;

	public static final int PASSWORD = KEY_BASE + 231;

	public static final int USR_NAME = KEY_BASE + 232;

	public static final int HOST = KEY_BASE + 233;

	public static final int PORT = KEY_BASE + 234;

	public static final int RESTORE = KEY_BASE + 235;

	public static final int CHANGE = KEY_BASE + 236;

	public static final int NOT_APPLICABLE = KEY_BASE + 237;

	public static final int SERVER_VERSION = KEY_BASE + 238;

	/**
	 * The modifier order final static is equivalent to static final. Both are implied for
	 * interface fields anyway, so these declarations behave exactly like the earlier ones.
	 */
	public final static int COMMON_STORAGE = KEY_BASE + 239;

	public final static int CONFIRM_ACTION = KEY_BASE + 240;

	public final static int DB_CONFIGURATION_CHANGE_MSG = KEY_BASE + 241;

	/**
	 * Like every field here, this is a numeric key fixed at compile time. Code holding the number
	 * cannot change it at run time.
	 */
	public final static int ALLOW_JOB_RUN_ON_OTHER_CLIENT_CHECKBOX = KEY_BASE + 242;

	public final static int CREATE_ANALYSIS_BTN = KEY_BASE + 243;

	public final static int VIEW_OR_EDIT_ANALYSIS_BTN = KEY_BASE + 244;

	public final static int SELECT_ANALYSIS_METHOD_MSG = KEY_BASE + 245;

	// Authentication reference variables;
	public final static int AUTH_EDIT_BUTTON = KEY_BASE + 246;

	public final static int DISABLED = KEY_BASE + 247;

	public final static int ENABLED = KEY_BASE + 248;

	public final static int MANAGE_USERS = KEY_BASE + 249;

	public final static int DB_SETTINGS = KEY_BASE + 250;

	public final static int NUMBER_ABBR = KEY_BASE + 251;

	public final static int USER_NAME = KEY_BASE + 252;

	public final static int ROLE = KEY_BASE + 253;

	public final static int STATUS = KEY_BASE + 254;

	public final static int ACTION = KEY_BASE + 255;

	public final static int ADD_USER = KEY_BASE + 256;

	/**
	 * DATABASE_CONNECTION_PROBLEM and LDAP_PROBLEM are consecutive, 150257 and 150258. Any code
	 * that branches on these identifiers must compare exact values, since nothing here groups them
	 * into ranges by meaning.
	 */
	public final static int DATABASE_CONNECTION_PROBLEM = KEY_BASE + 257;

	public final static int LDAP_PROBLEM = KEY_BASE + 258;

	public final static int AUTH_FIND_USER_BTN = KEY_BASE + 259;

	public final static int AUTH_ADD_USER_BTN = KEY_BASE + 260;

	public final static int AUTH_USER_NOT_PRESENT_IN_DOMAIN = KEY_BASE + 261;

	public final static int AUTH_USER_ADDED_SUCCESSFULLY = KEY_BASE + 262;

	public final static int AUTH_USER_ALREADY_PRESENT = KEY_BASE + 263;

	public final static int AUTH_ERROR_ADDING_USER = KEY_BASE + 264;

	public final static int TASK_CREATE_TEMPLATE = KEY_BASE + 265;

	public final static int TASK_SAVE_TEMPLATE_AS = KEY_BASE + 266;

	public final static int TASK_DELETE_TEMPLATE = KEY_BASE + 267;

	public final static int TASK_REFRESH_TEMPL_PANEL = KEY_BASE + 268;

	public final static int SELECTED_TEMPLATE_NAME = KEY_BASE + 269;

	public final static int NEW_CATEGORIZATION_TEMPLATE = KEY_BASE + 270;

	/**
	 * Offset 271 is unused, so TASK_SET_TEMPLATE_CATEGORIES is 150272 right after
	 * NEW_CATEGORIZATION_TEMPLATE at 150270.
	 */
	public final static int TASK_SET_TEMPLATE_CATEGORIES = KEY_BASE + 272;

	public final static int ACTION_SET_CATEGORIES = KEY_BASE + 273;

	public final static int NEW_TEMPLATE_NAME = KEY_BASE + 274;

	public final static int SELECTED_CHECKBOXES = KEY_BASE + 275;

	/**
	 * CATEGORY_LIST has the highest offset, 276, giving 150276, so the band currently spans 150000
	 * to 150276. The next offset above it that no field uses is 277, and the listed gaps are also
	 * free.
	 */
	public final static int CATEGORY_LIST = KEY_BASE + 276;

}
