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


	// ----- keys 150277 to 150682 -----
/*
 * Gathers the integer keys that stand for the application's user-facing texts: task and action
 * names, dialog titles, column headers, prompts, validation and error messages, and job and
 * workflow status words. Every field is a compile-time int constant, implicitly public, static and
 * final as an interface member, so other code reads the values without any instance. No state or
 * behaviour lives here. The only rule the file keeps is that each name has its own number, and all
 * the values shown rise in file order from 150277 to 150682.
 */

/**
 * Declares integer message key constants for the application's user-facing strings,
 * titles, labels and status texts.
 */

	/**
	 * Because each field is a constant variable, the compiler copies its number into every class
	 * that names it. A changed value here therefore reaches those classes only after they are
	 * recompiled as well. A class that implements this interface can use the names without the
	 * IMessageKeys prefix.
	 */
	public static final int TASK_ADD_ALTER_CATEGORIES = 150277;
	/**
	 * The MAP, NAMES and LIST endings are only part of these names. Each key is a bare int, so
	 * nothing ties it to the kind of value it names, and the compiler checks no such link.
	 */
	public static final int CATEGORY_NAME_MAP = 150278;
	public static final int CATEGORY_DESC_MAP = 150279;
	public static final int CATEGORY_NAMES = 150280;
	public static final int CATEGORY_ATTRI_LIST_MAP = 150281;
	public static final int ATTRI_ID_MAP = 150282;
	/**
	 * Action and task keys are separate fields whose link lies only in their names. For example,
	 * ACTION_SAVE_TEMPLATE is 150283 and TASK_SAVE_TEMPLATE_TO_DB is 150284, and nothing in the
	 * interface requires them to stay adjacent.
	 */
	public static final int ACTION_SAVE_TEMPLATE = 150283;
	public static final int TASK_SAVE_TEMPLATE_TO_DB = 150284;
	/**
	 * The sequence skips 150285 between TASK_SAVE_TEMPLATE_TO_DB (150284) and this key. So the
	 * next free number cannot be found by adding one to a neighbour; a new value has to be checked
	 * against every value in the file.
	 */
	public static final int USER_NAME_CANNOT_BLANK = 150286;
	public static final int NO_SPACE_IN_USERNAME = 150287;
	public static final int ADD_USER_QUE = 150288;
	public static final int NO_USER_TO_DISPLAY = 150289;
	public static final int LOGIN_NAME = 150290;
	public static final int EMAIL_ID = 150291;
	/**
	 * A leading or trailing underscore is part of the identifier. CATEGORY_, EXISTING_CAT_ and
	 * _BLANK are three distinct names with the values 150292 to 150294. Renaming one means
	 * updating every use, since no alias exists.
	 */
	public static final int CATEGORY_ = 150292;
	public static final int EXISTING_CAT_ = 150293;
	public static final int _BLANK = 150294;
	public static final int MAX_CATEGORIES_STR = 150295;
	public static final int NEW_ANALYSIS_METHOD = 150296;
	public static final int SELECTED_METHOD_NAME = 150297;
	public static final int ACTION_CREATE_METHOD = 150298;
	/**
	 * After ACTION_CREATE_METHOD (150298), the numbers 150299 and 150300 are not assigned, and
	 * 150305 and 150308 are skipped a few keys further down. The compiler would accept any of them
	 * for a new field, as long as no other field already holds it.
	 */
	public static final int TASK_CREATE_METHOD = 150301;
	public static final int TASK_SAVE_METHOD = 150302;
	public static final int TASK_DELETE_METHOD = 150303;
	public static final int TASK_REFRESH_METHOD_PANEL = 150304;
	public static final int SOME_PROBLEM_WITH_DATABASE = 150306;
	public static final int PROBLEM_WITH_DB_ACCESS = 150307;

	public static final int VIEW_TEMPLATE = 150309;
	public static final int TASK_VIEW_TEMPLATE = 150310;
	public static final int VIEW_METHOD = 150311;
	public static final int TASK_VIEW_METHOD = 150312;
	public static final int TITLE_ANALYSIS_METHOD = 150313;
	public static final int TITLE_CATEGORIZATION_TEMPLATE = 150314;
	public static final int GPR_ICON = 150315;
	public static final int TEMPL_VIEW_ERR_TITLE = 150316;
	public static final int METHOD_VIEW_ERR_TITLE = 150317;
	public static final int ANALYSIS_METHOD_LBL = 150318;
	public static final int ALL = 150319;
	public static final int TYPE_HERE_FOR_FILTER = 150320;
	public static final int SUPPRESS = 150321;
	public static final int CALL = 150322;
	public static final int EXPORT = 150323;
	public static final int SELECT_FORMAT_TO_GENERATE_REPORT = 150324;
	public static final int PDF = 150325;
	public static final int XLS = 150326;
	public static final int TEXT = 150327;
	public static final int CHOOSE_REPORT_TYPE = 150328;
	public static final int ADD_NEW_DESIGN = 150329;
	public static final int DELETE_DESIGN = 150330;
	public static final int ACTION_VIEW_DESIGN = 150331;
	public static final int ACTION_CREATE_DESIGN = 150332;
	public static final int ACTION_DELETE_DESIGN = 150333;
	public static final int DESIGN_VIEW_ERR_TITLE = 150334;
	public static final int DESIGN_SELECTION_MSG = 150335;
	public static final int DESIGN_DELETE_ERR_TITLE = 150336;
	public static final int DELETE_DESIGN_CONFIRM_MSG = 150337;
	public static final int TASK_VIEW_DESIGN = 150338;
	public static final int TASK_CREATE_DESIGN = 150339;
	public static final int TASK_DELETE_DESIGN = 150340;
	public static final int TASK_REFRESH_DESIGN_PANEL = 150341;
	public static final int NEW_DESIGN = 150342;
	public static final int DESIGN_ROOT_NODE = 150343;
	public static final int DESIGN_NAME_COL = 150344;
	public static final int VIEW_DESIGN = 150345;
	public static final int DESIGN_PROPERTIES = 150346;
	public static final int DESIGN_DETAILS = 150347;
	public static final int PROPERTY_COLUMN = 150348;
	public static final int VALUE_COLUMN = 150349;
	public static final int DESIGN_NAME = 150350;
	public static final int DESIGN_TYPE = 150351;
	public static final int IMPORTED_BY = 150352;
	public static final int CREATION_TIME = 150353;
	public static final int MODIFIED_TIME = 150354;
	/**
	 * Values 150355 and 150356 are not assigned before this key, and 150360 to 150363 are skipped
	 * after CHECK_OUT. The blank line after CHECK_OUT marks that second jump.
	 */
	public static final int SIGN_OUT = 150357;
	public static final int CHECK_IN = 150358;
	public static final int CHECK_OUT = 150359;

	public static final int STR_MIN_QUALITY_FOR_BASE = 150364;
	public static final int STR_MIN_QUALITY_FOR_READ = 150365;
	public static final int STR_GAP_OPENING_PROBABILITY = 150366;
	public static final int STR_GAP_EXTENSION_PROBABILITY = 150367;
	public static final int STR_THRESHOLD_FOR_VARIANT_CALLING = 150368;
	public static final int STR_MUTATION_RATE = 150369;
	public static final int STR_CALL_TRIOS = 150370;
	public static final int STR_USE_ANAMALOUS_PAIRS = 150371;
	public static final int STR_ENTER_THRESHOLD_VAL = 150372;
	public static final int STR_ENTER_MUTATION_RATE_VAL = 150373;
	@Deprecated
	public static final int TITLE_BAQ_SNP_CALLER = 150374;
	@Deprecated
	public static final int TITLE_FIX_MATES = 150375;
	@Deprecated
	public static final int TITLE_REMOVE_DUPLICATES = 150376;

	public static final int STR_REGION_PADDING = 150377;
	/**
	 * Deprecation applies field by field. STR_REGION_PADDING above and the two keys below are not
	 * marked, so only uses of this title key draw a warning.
	 */
	@Deprecated
	public static final int TITLE_REGION_PADDING = 150378;
	public static final int ENTER_REGION_PADDING_VAL = 150379;
	public static final int SPECIFY_REGION_PADDING_VAL = 150380;

	public static final int STR_WARN_SELECT_CATEGORY = 150381;
	@Deprecated
	public static final int TITLE_MUTATION_IMPACT = 150382;
	public static final int STR_TEMPLATE_NAME = 150383;
	public static final int STR_CATAGORIES = 150384;
	@Deprecated
	public static final int TITLE_INDEL_CALLING_AND_REALIGNMENT =150385;

	/**
	 * From here the file writes = with no following space; the fields are declared the same way as
	 * before. After this key, 150387 and 150388 are skipped, and 150390 is skipped between the
	 * next two keys.
	 */
	public static final int STR_KNOWN_ONLY_VCF_FILE =150386;
	public static final int STR_SELECT_VCF_FILE =150389;
	public static final int STR_VCF_FILE_FILTER =150391;
	public static final int STR_VCF =150392;
	public static final int STR_CAPS_VCF =150393;
	public static final int STR_SELECT_VALID_VCF_FILE =150394;
	public static final int STR_MIN_READS_FOR_INDEL =150395;
	public static final int STR_ENTER_VAL =150396;
	public static final int STR_SELECT_VAL =150397;
	public static final int STR_COMMA =150398;
	public static final int STR_ENTER_NUM_VAL =150399;
	public static final int STR_CHK_RANGE_VAL =150400;

	public static final int FILTERS_APPLIED =150401;
	public static final int SAVE_HERE =150402;

	public static final int REPORT_GENERATED_SUCCESSFULLY =150403;
	public static final int REPORT_NOT_GENERATED =150404;
	/**
	 * STR_START is 150406, so 150405 is not assigned. Values resume one by one from here through
	 * SEARCH_VCF_FILES at 150430.
	 */
	public static final int STR_START =150406;
	public static final int STR_STOP =150407;
	public static final int STR_NAME =150408;
	public static final int STR_SCORE =150409;
	public static final int STR_STRAND =150410;
	public static final int STR_TAB =150411;
	public static final int STARTING_JOB =150412;
	public static final int HOST_ID =150413;
	public static final int HOST_IP =150414;
	public static final int HOST_MAC_ID =150415;
	public static final int ANALYSIS_METHOD =150416;
	public static final int METHOD_NAME =150417;
	public static final int TEMPLATE =150418;
	public static final int SELECTED_CATAGORIES =150419;
	public static final int RUNNING_JOB =150420;
	public static final int WORKFLOW_EXECUTION_STATUS =150421;
	public static final int CURRENT_TABLE =150422;
	public static final int VIEWER =150423;
	/**
	 * Each mandatory column has its own message key: this one at 150424, then 150428 and 150429
	 * below. A general key, CAN_NOT_HIDE_SOME_COLUMN_IT_IS_MANDATORY_COLUMN, sits much later at
	 * 150526. Related keys are not grouped by value, so finding them by name is more reliable than
	 * scanning one number range.
	 */
	public static final int CAN_NOT_HIDE_POS_IT_IS_MANDATORY_COLUMN =150424;
	public static final int CAN_NOT_HIDE_COLUMN =150425;
	public static final int ALL_COLUMN =150426;
	public static final int VISIBLE_COLUMN =150427;
	public static final int CAN_NOT_HIDE_CHROM_IT_IS_MANDATORY_COLUMN =150428;
	public static final int CAN_NOT_HIDE_HASH_IT_IS_REQUIRED_COLUMN =150429;
	public static final int SEARCH_VCF_FILES =150430;

	public static final int DB_SETTINGS_MANAGE_USERS_ACCOUNT = 150431;
	public static final int MONITOR_AND_REVIEW_SAMPLES = 150432;
	public static final int DB_HOST = 150433;
	public static final int DB_PORT = 150434;
	public static final int SELECT_AT_LEAST_ONE_RECORD = 150435;

	public static final int MUTATION_REPORT = 150436;
	public static final int ADD_SUMMARY = 150437;
	public static final int REPORT_NAME = 150438;
	public static final int ADD_COMMNTS = 150439;
	public static final int REPORT_SUMMARY = 150440;
	public static final int DEPARTMENT_NAME = 150441;
	public static final int REPORT_NAME_CANNOT_EMPTY = 150442;
	/**
	 * TITLE is 150444, so 150443 is not assigned. 150446 to 150448 follow in order up to
	 * UNUSED_ATTRIBUTE_LIST.
	 */
	public static final int TITLE = 150444;
	public static final int TIME = 150445;
	public static final int HELP_VIDEOS = 150446;
	public static final int GENERAL_INFORMATION = 150447;
	public static final int UNUSED_ATTRIBUTE_LIST = 150448;


	public static final int METHODNAME_BLANK_SAVE_ERROR_MSG = 150449;
	public static final int RUN_SUMMARY = 150450;
	public static final int RUN_SUMMARY_DESC = 150451;
	public static final int SELECT_SAMPLE_AND_ANALYSIS_METHOD = 150452;
	public static final int JOB_NAME = 150453;

	public static final int JOB = 150454;
	public static final int WRITE_JOB_DESC = 150455;
	/**
	 * This key leaves 150456 unassigned, and the next one leaves 150458. Both are spots where a
	 * duplicate could slip in if a new number were picked by guessing from nearby lines.
	 */
	public static final int ALLREADY_APP_IN_RUN = 150457;
	public static final int FILE_ALL_READY_OPENED = 150459;
	/**
	 * These six status keys hold the consecutive values 150460 to 150465, but only because of
	 * where they were placed. Nothing in the interface enforces the run, so code should name each
	 * key rather than compute one from another or test a numeric range.
	 */
	public static final int WAITING = 150460;
	public static final int STARTED = 150461;
	public static final int COMPLETED = 150462;
	public static final int FAILED = 150463;
	public static final int SIGN_OFF = 150464;
	public static final int STARTING = 150465;
	public static final int DATA_FILE_NOT_SELECTED_MSG = 150466;

	public static final int CHR_MAPPING_INCOMPLETE_MSG = 150467;
	public static final int SECONDS = 150468;
	public static final int MINUTES = 150469;
	public static final int HOURS = 150470;
	public static final int DONE_IN = 150471;
	public static final int ABORTED = 150472;
	public static final int EDIT_USER_ROLE = 150473;
	/**
	 * CHECKED_IN, CHECKED_OUT and SIGNED_OFF are separate keys from CHECK_IN (150358), CHECK_OUT
	 * (150359) and SIGN_OFF (150464). The past-tense and present-tense names never share a number.
	 */
	public static final int CHECKED_IN = 150474;
	public static final int CHECKED_OUT = 150475;
	public static final int SIGNED_OFF = 150476;
	public static final int PLZ_RESTART_THE_APPLICATION = 150477;
	public static final int CHECK_OUT_RECORD_FIRST = 150478;
	public static final int JOB_SUBMISSION_ERROR_MSG = 150479;
	/**
	 * The seven step keys run from 150480 to 150486 in one block. As with the status words, that
	 * run is only a matter of placement and carries no meaning of its own.
	 */
	public static final int PREPARE_STEP = 150480;
	public static final int QCMETRIC_STEP = 150481;
	public static final int SNPCALL_STEP = 150482;
	public static final int FILTER_STEP = 150483;
	public static final int SNPEFF_STEP = 150484;
	public static final int CATAGORIZER_STEP = 150485;
	public static final int CLEANUP_STEP = 150486;
	public static final int CONFIRM = 150487;
	public static final int RECORD_CHECK_IN_CONFIRM = 150488;
	public static final int RECORD_IS_ALREADY_CHECK_OUT = 150489;

	public static final int MALFORMED_FILE = 150490;
	public static final int SOME_ERROR_WHILE_OPENING_TRIAGE = 150491;
	public static final int BY = 150492;
	public static final int OPEN_REPORT = 150493;
	public static final int DO_YOU_WANT_TO_OPENT_IT = 150494;
	public static final int MAX_TRIAGE_REACHED = 150495;
	public static final int IGENOME_FILE_LOAD_ERROR = 150496;
	public static final int SEARCH_VCF_FILES_TOOLTIP = 150497;
	public static final int LOAD_VCF_FILES = 150498;
	public static final int CONFIRM_MANY_VCF_FILES = 150499;
	public static final int NO_MATCH = 150500;
	public static final int FILE_CREATION_ERROR = 150501;
	public static final int JOB_NAME_BLANK_ERR = 150502;
	public static final int JOB_NAME_SPL_CHR_ERR = 150503;
	public static final int SAMPLE_NAME_BLANK_ERR = 150504;
	public static final int SAMPLE_NAME_SPL_CHR_ERR = 150505;
	public static final int IMAGE_GENERATED_SUCCESSFULLY = 150506;
	public static final int YOU_ARE_ABOUT_TO_OPEN_TRIAGE = 150507;
	public static final int UNSAVED_CHANGES_ERR_MSG = 150508;
	public static final int ABORT_OR_DELETE_SAMPLE = 150509;
	public static final int COPYRIGHT_YEARS = 150510;
	public static final int COPYRIGHT_AGILENT_TECHNOLOGIES = 150511;
	public static final int VERSION = 150512;
	public static final int ABOUT = 150513;
	public static final int TO = 150514;
	public static final int HAS_SUPRESS_THE = 150515;
	public static final int HAS_UNSUPRESS_THE = 150516;
	public static final int HAS_ADDED_NOTE = 150517;
	public static final int HAS_REMOVED_NOTE = 150518;
	public static final int HAS_CHANGED_THE = 150519;
	public static final int AT = 150520;
	public static final int FROM = 150521;
	/**
	 * Java names are case-sensitive, so this field has to be written exactly as Audit_TRAIL, with
	 * its mixed case.
	 */
	public static final int Audit_TRAIL = 150522;
	public static final int HAS_CHECKED_OUT = 150523;
	public static final int HAS_SIGNED_OFF = 150524;
	public static final int SHOW_HIDE_COL = 150525;
	public static final int CAN_NOT_HIDE_SOME_COLUMN_IT_IS_MANDATORY_COLUMN = 150526;
	public static final int COLUMNS_SHOULD_BE_VISIBLE = 150527;
	public static final int PLZ_SELECT_RECORD = 150528;
	public static final int DO_YOU_WANT_TO_DELETE_IT = 150529;
	public static final int FILE_LOAD_ERROR = 150530;
	public static final int EXPORT_TABLE = 150531;
	public static final int EXPORT_VIEWER_SNAPSHOT = 150532;
	public static final int ADD_TRACK = 150533;
	public static final int ADD_VCF = 150534;
	public static final int ADD_BAM = 150535;
	public static final int DATA_SEARCH = 150536;
	public static final int VIEW = 150537;
	public static final int HIDE_VIEWER = 150538;
	public static final int SHOW_VIEWER = 150539;
	public static final int SAMPLE_INFO = 150540;
	@Deprecated
	public static final int QC_METRICS = 150541;
	public static final int CHANGE_CALL = 150542;
	public static final int CHANGE_STATUS = 150543;
	public static final int REPORTS = 150544;

	/**
	 * The sequence jumps here from REPORTS at 150544 to 150548, then to 150559 on the next key.
	 * The 150549 to 150558 stretch is the widest run of unassigned values in the file.
	 */
	public static final int CAPTION_SAVE = 150548;

	public static final int REPLACE_EXISTING_FILE = 150559;

	/**
	 * Java names are case-sensitive, so chr, Chr and CHR are three fields with the values 150560
	 * to 150562. The three chromosome spellings after them are likewise separate fields. A wrong
	 * letter case names a different key or fails to compile.
	 */
	public static final int chr = 150560;
	public static final int Chr = 150561;
	public static final int CHR = 150562;
	public static final int Chromosome = 150563;
	public static final int chromosome = 150564;
	public static final int CHROMOSOME = 150565;
	public static final int TITLE_NEW_METHOD = 150566;
	public static final int TITLE_SAVE_METHOD_AS = 150567;
	public static final int SUREDESIGN_SETTING = 150568;

	/**
	 * The number 150569 is skipped before this key, and 150591 and 150592 are skipped further down
	 * after TASK_ENABLE_DISABLE_TABS.
	 */
	public static final int SUREDESIGN_URL = 150570;
	public static final int SUREDESIGN_USERNAME = 150571;
	public static final int SUREDESIGN_PASSWORD = 150572;
	public static final int BLANK_USERNAME = 150573;
	public static final int INVALID_USERNAME = 150574;
	public static final int BLANK_PASSWORD = 150575;
	public static final int INVALID_PASSWORD = 150576;
	public static final int SUREDESIGN_CONFIG = 150577;
	public static final int SUREDESIGN_SAVED = 150578;
	public static final int SUREDESIGN_TESTCONNECTION = 150579;
	public static final int LICENSE_PROMPT_TEXT = 150580;
	public static final int INFO_TEXT_FOR_LICENSE = 150581;
	public static final int STR_HOST_NAME = 150582;
	public static final int STR_HOST_ID = 150583;
	public static final int STR_UNKNOWN_HOST = 150584;
	public static final int TITLE_IMPORT_LICENSE = 150585;
	public static final int LICENSE_FILE_DESC = 150586;
	public static final int LICENSE_FILE_EXTN = 150587;
	public static final int TITLE_ENTER_LICENSE = 150588;
	public static final int LICENSE_FILE_NAME = 150589;
	public static final int TASK_ENABLE_DISABLE_TABS = 150590;

	public static final int FILTER_IS_APPLIED_ON_ALL_COL= 150593;
	public static final int WARNING= 150594;

	/**
	 * These database keys (150595 to 150600) are separate from SOME_PROBLEM_WITH_DATABASE and
	 * PROBLEM_WITH_DB_ACCESS near the top of the file. Texts on the same subject are spread across
	 * the file.
	 */
	public static final int DATABASE_CONFIG_ERROR= 150595;
	public static final int ENTER_DB_INFO_MSG= 150596;
	public static final int DATABASE_CONFIG_UPDATE_ERROR= 150597;
	public static final int DATABASE= 150598;
	public static final int DATABASE_CONNECTION_ERR= 150599;
	public static final int DATABASE_CONNECTION_ERR_APP_TRYING= 150600;
	public static final int PLZ_PROVIDE_VALID_VCF= 150601;
	public static final int REQUEST_FOR_LICENSE= 150602;
	public static final int CATEGORIZATION_NAME_LBL=150603;
	public static final int CATEGORIES_LBL=150604;
	public static final int ADD_MORE_CATEGORIES_CAPTION=150605;
	public static final int MAX_CAT_LIMIT_ERR=150606;
	public static final int APPLICATION_NAME=150607;
	public static final int JOB_STARTED=150608;
	public static final int JOB_COMPLETED=150609;
	public static final int IMPORT_UNALIGNED_FILE=150610;
	public static final int IMPORT_PANEL_TITLE_TEXT=150611;
	public static final int IMPORT_PANEL_DESCRIPTION_TEXT=150612;
	public static final int SELECT_SAMPLE_FILES_TO_ANALYZED_TEXT=150613;
	public static final int UNALIGNED_FILE=150614;
	public static final int STR_ALIGNER_PARAMETERS =150615;
	public static final int TRIMMING_PARAMETERS  =150616;
	public static final int STR_MISMATCH_PENALTY  =150617;
	public static final int STR_BASE_QLTY_ENCODING  =150618;
	public static final int STR_SCORE_THRSH_FOR_A_MATCH  =150619;
	public static final int STR_MAX_NO_OF_MISMATCHES  =150620;
	public static final int STR_OUTPUT_FILTER  =150621;
	public static final int STR_QLTY_THRSH_FOR_TRIMMING  =150622;
	public static final int STR_KEEP_READS_WITH_LENGTH_IN_RANGE  =150623;
	public static final int YOU_CANNOT_DELETE_CHECKED_OUT_SAMLE  =150624;

	/**
	 * These three prompts add to the earlier STR_ENTER_VAL, STR_ENTER_NUM_VAL and
	 * STR_CHK_RANGE_VAL (150396, 150399 and 150400) under new numbers. Each prompt name keeps a
	 * value of its own, and none is defined in terms of another.
	 */
	public static final int STR_ENTER_RANGE_VAL  =150625;
	public static final int STR_ENTER_INT_VAL  =150626;
	public static final int STR_ENTER_FLOAT_VAL  =150627;
	@Deprecated
	public static final int TITLE_ALIGNER  =150628;

	public static final int  ACTION_DOWNLOAD_NEW =150629;
	public static final int  CAPTION_DOWNLOAD_NEW =150630;
	public static final int  TITLE_DOWNLOAD_DIALOG =150631;
	public static final int  SELECT_DESIGN_TOBE_DOWNLOAD =150632;
	public static final int DOWNLOAD =150633;
	public static final int BAM_FILE_COL_NAME =150634;
	public static final int ANALYSIS_METHOD_COL_NAME  =150635;
	public static final int NO_OF_SAMPLES_COL_NAME=150636;
	public static final int REVIEWED_WORKFLOW_STATUS=150637;
	public static final int ANALYZED_WORKLOW_STATUS =150638;

	public static final int CANNOT_CONTAIN_WHITESPACE_SEMICOL_EQUALSIGN =150639;

	public static final int STR_CAT_USED_CANNOT_DELETE_ERR_MSG =150640;
	public static final int STR_CAT_DEF_CANNOT_DELETE_ERR_MSG =150641;
	public static final int STR_ANALYSIS_DEF_CANNOT_DELETE_ERR_MSG =150642;

	public static final int CAPTION_ORDER =150643;

	public static final int DESIGN_ORDER_ERR_TITLE =150644;

	public static final int DESIGN_WITH_NAME_ALREADY_PRESENT_MSG =150645;
	/**
	 * CONNECTION_TIME_OUT_MSG is 150647, so 150646 is not assigned. Its title key follows at
	 * 150648, so message and title here sit on adjacent values.
	 */
	public static final int CONNECTION_TIME_OUT_MSG =150647;
	public static final int CONNECTION_TIME_OUT_TITLE =150648;
	public static final int EXPORT_VIEWER_SNAPSHOT_ERROR =150649;

	public static final int IMPORT_1_MATE_PAIR =150650;
	public static final int IMPORT_2_MATE_PAIR =150651;
	public static final int IMPORT_UNALIGNED_FILES =150652;
	public static final int MATE_1_FILE_COL_NAME  =150653;
	public static final int MATE_2_FILE_COL_NAME  =150654;

	public static final int DESCRIBE_SAMPLE_PANEL_TITLE  =150655;

	public static final int DESCRIBE_SAMPLE_PANEL_DESCRIPTION  =150656;
	public static final int PLEASE_SELECT_UNALIGNED_FILE  =150657;
	public static final int MATE_PAIR_NOT_SELECTED_TITLE  =150658;
	public static final int MATE_PAIR_NOT_SELECTED_MESSAGE  =150659;
	public static final int PLEASE_SELECT_UNALIGNED_FILE_TITLE  =150660;
	public static final int BLANK_COLUMN_VALUE  =150661;
	public static final int COLUMN_VALUE_CONTAINS_SPECIEAL_CHAR  =150662;
	public static final int COLUMN_VALUE_BLANK_TITLE  =150663;
	public static final int COLUMN_VALUE_BLANK  =150664;
	public static final int UNALIGNED_COLUMN_VALUE_BLANK  =150665;
	public static final int TRIAGEVIEW_IGV_MENU  =150666;

	public static final int TRIAGEVIEW_IGV_MENU_TOOLTIP  =150667;
	public static final int DISABLED_IGV_MENU_ITEM_TOOLTIP  =150668;
	public static final int SUREDESIGN_TEST_CONNECTION_ERROR  =150669;
	public static final int SUREDESIGN_TEST_CONNECTION_SUCCESSFUL  =150670;
	public static final int SELECTED_RECORDS_ARE_PLEASE_SELECT_ONE_RECORD  =150671;
	public static final int INPUT_FILES_DONOT_HAVE_ACCESS  =150672;
	public static final int INPUT_FILES_DONOT_HAVE_ACCESS_TITLE  =150673;

	/**
	 * This key joins REVIEWED_WORKFLOW_STATUS and ANALYZED_WORKLOW_STATUS at 150637 and 150638,
	 * yet it is not placed beside them. Code that needs all workflow status keys has to list them
	 * by name.
	 */
	public static final int RUNNING_WORKFLOW_STATUS  =150674;
	public static final int JOB_IS_STILL_NOT_COMPLETE  =150675;
	public static final int CAN_NOT_OPEN_TRIAGE_FOR_FAILED_JOB  =150676;

	public static final int TRIAGE_VIEW  =150677;
	public static final int YOU_DO_NOT_HAVE_PRIVILAGES_TO_DO_THIS_OPERATION  =150678;

	public static final int SUREDESIGN_TESTCONNECTION_NOT_ESTABLISHED  =150679;
	public static final int SUREDESIGN_TESTCONNECTION_FAILED  =150680;

	public static final int PASSWORD_CANNOT_BLANK  =150681;

	/**
	 * CONNECTION_STATUS holds the highest value, 150682. A key appended after it with 150683 keeps
	 * the file's rising order and cannot clash with any value above.
	 */
	public static final int CONNECTION_STATUS  =150682;

	// ----- keys 151360 to 151677 -----
/*
 * Declares a flat table of int identifiers that other code passes around in place of text, each
 * name mapped to one distinct number. The first block, from SOMATIC-adjacent 151360 up to
 * DENOVO_LABEL at 151467, uses literal values. Everything from VARIANT_DATABASE_SERVICE_IS_DOWN
 * onward is written as that base plus an offset, so the two blocks join into one unbroken run
 * ending at 151677. No key here shares a value with another, and nothing holds state or needs
 * calls in a set order; correctness rests only on keeping values unique and stable.
 */

/**
 * Every field of an interface is implicitly public static final. Any class can read these as
 * IMessageKeys.NAME, and an implementing class can use them unqualified. Each one is a
 * compile-time constant, so javac copies the number into every class that reads it. After changing
 * a value, every caller has to be recompiled, or it keeps the old number.
 */

    /**
     * The literal block climbs by one per line starting here. A key added inside this block must
     * take an unused number rather than shift its neighbours, because code compiled earlier still
     * holds the old numbers.
     */
    int RESULTS_ARE_NOT_SAVED_IN_MONGODB = 151360;
    int HAS_CHANGED_THE_INTERPRETATION = 151361;
    int SOMATIC = 151362;
    int DENOVO = 151363;
    int PARENTAL_SAMPLE_NAME = 151364;
    int PAIRED_NORMAL_SAMPLE_NAME = 151365;
    int FILE_OR_DIRECTORY_NOT_FOUND = 151366;
    int SEARCH_VARIANTS = 151367;
    int SEARCH_VARIANTS_TOOLTIP = 151368;
    int SEARCH_TEXT = 151369;
    int VARIANT_TEXT = 151370;
    int VARIANTS_NOT_FOUND = 151371;
    int FAILED_ANNOTATIONS_FROM_TRACK = 151372;
    int SINGLE_SAMPLE_ROOT_NAME = 151373;
    int TUMOR_NORMAL_ROOT_NAME = 151374;
    int TRIO_ROOT_NAME = 151375;
    int COVERAGE_STEP = 151376;
    int CNV_STEP = 151377;
    int DESIGN_STATE = 151378;
    /**
     * DESIGN_STATE is 151378 and this key is 151380, so 151379 is held by no key in this table.
     * The literal block is therefore not strictly gapless. Any check that assumes "previous + 1"
     * for every line here would fail at this point.
     */
    int ANALYSIS_METHOD_CANNOT_BE_SAVED = 151380;
    int STR_AVERAGE_VARIANT_POSITION = 151381;
    int TOOLTIP_AVERAGE_VARIANT_POSITION = 151382;
    int STR_STRANDEDNESS = 151383;
    int TOOLTIP_STRANDEDNESS = 151384;
    int STR_READ_DEPTH = 151385;
    int TOOLTIP_READ_DEPTH_INDELS = 151386;
    int STR_VARIANT_QUALITY = 151387;
    int TOOLTIP_VARIANT_QUALITY = 151388;
    int STR_DISTANCE_TO_3_INCHES = 151389;
    int TOOLTIP_DISTANCE_TO_3_INCHES = 151390;
    int STR_HOMOPOLYMER_BASES = 151391;
    int TOOLTIP_HOMOPOLYMER_BASES = 151392;
    int STR_MAP_QUALITY_DIFFERENCE = 151393;
    int TOOLTIP_MAP_QUALITY_DIFFERENCE = 151394;
    int STR_AVERAGE_MISMATCH_QUALITY_SUM_DIFFERENCE = 151395;
    int TOOLTIP_AVERAGE_MISMATCH_QUALITY_SUM_DIFFERENCE = 151396;
    int STR_FILTER_VARIANTS_IN_REGION = 151397;
    int TOOLTIP_FILTER_VARIANTS_IN_REGION = 151398;
    int STR_SELECT_TRACK = 151399;
    int STR_TRACK_BASED_FILTER = 151400;
    int STR_POINT_MUTATION = 151401;
    int STR_INDEL = 151402;
    int MSG_NO_TRACKS_AVAILABLE = 151403;
    int JOB_FAILED = 151404;
    int ABORTED_BY_USER = 151405;
    int THIS_RECORD_IS_NO_LONGER_VALID = 151406;
    int SNP_CALLER_VALUE_DOES_NOT_MATCH = 151407;
    int VCF_WARNING_BEFORE_DIALOG_CLOSING = 151408;
    int FILE_PATH_STR = 151409;
    int PLURAL_SHORTHAND = 151410;
    int IMPORT_ERROR = 151411;
    int SAMPLE_MUST_HAVE_UNIQUE_NAME = 151412;
    int SAMPLE_NAME_CONTAINS_SPECIAL_CHAR = 151413;
    int SAMPLE_NAME_LENGTH_ERR = 151414;
    int SAMPLE_SHOULD_NOT_BE_BLANK = 151415;
    int ANALYSIS_TYPE = 151416;
    int ERROR_IMPORTING_FOLLOWING_FILES = 151417;
    int IMPORT_BED_TEXT_FILE = 151418;
    int BED_TEXT_FILE_DESC = 151419;
    /**
     * Deprecated keys keep their numbers, so 151420 stays taken and CNV_CALL_DESC keeps 151421.
     * Code that still reads CNV_CALL compiles, but with a deprecation warning. Deleting the field
     * would break such callers, and reusing 151420 for a new key would make old and new readers
     * disagree.
     */
    @Deprecated
    int CNV_CALL = 151420;
    int CNV_CALL_DESC = 151421;
    int STR_MIN_ADAPTIVE_INTERVAL_WINDOW_SIZE = 151422;
    int TOOLTIP_MIN_ADAPTIVE_INTERVAL_WINDOW_SIZE = 151423;
    int STR_MAX_ADAPTIVE_INTERVAL_WINDOW_SIZE = 151424;
    int TOOLTIP_MAX_ADAPTIVE_INTERVAL_WINDOW_SIZE = 151425;
    int STR_MIN_NORMALIZED_READ_DEPTH_FILTER = 151426;
    int TOOLTIP_MIN_NORMALIZED_READ_DEPTH_FILTER = 151427;
    int STR_MIN_LOG_RATIO_CUTOFF_FOR_DIPLOID_REGION = 151428;
    int TOOLTIP_MIN_LOG_RATIO_CUTOFF_FOR_DIPLOID_REGION = 151429;
    int STR_MAX_LOG_RATIO_CUTOFF_FOR_DIPLOID_REGION = 151430;
    int TOOLTIP_MAX_LOG_RATIO_CUTOFF_FOR_DIPLOID_REGION = 151431;
    int STR_GENOTYE_QUALITY = 151432;
    int TOOLTIP_GENOTYE_QUALITY = 151433;
    int SELECTED_METHOD_DOEST_EXIST = 151434;
    int SUCCESSFUL_IMPORT_MESSAGE = 151435;
    int TEXT_FORMATTED_DECIMAL = 151436;
    int TEXT_OF = 151437;
    int FILE_NOT_EXISTS_ERROR_MESSAGE = 151438;
    int CNV_RESULTS = 151439;
    int SAMPLE = 151440;
    int REFERENCE = 151441;
    int THIS_OPTION_IS_DISABLED_FOR_TAB = 151442;
    int ONE_FILE_IDENTIFIER = 151443;
    int TWO_FILES_IDENTIFIER = 151444;
    int UNORDERED_DESIGNS_CANNOT_BE_DOWNLOADED = 151445;
    int DESIGN_DETAILS_DOT_TXT = 151446;
    int STR_BAND_WIDTH_GAP_GREATER_THAN = 151447;
    int STR_MIN_SEED_LENGTH = 151448;
    int STR_OUTPUT_ALL_FOUND_ALIGNMENTS = 151449;
    int ALGORITHM = 151450;
    /**
     * Same pattern as CNV_CALL: TITLE_TRIMMER keeps 151451, so DESCRIPTION_TRIMMER stays at
     * 151452. References to it still compile, but with a deprecation warning.
     */
    @Deprecated
    int TITLE_TRIMMER = 151451;
    int DESCRIPTION_TRIMMER = 151452;
    int PARAMETERS = 151453;
    int ERROR_TO_DELETE_LAST_IMPORT_PANEL = 151454;
    int ERROR_BLANK_VALUE = 151455;
    int ERROR_SPECIAL_CHARACTER = 151456;
    int ERROR_SPACE = 151457;
    int TRIO_ANALYSIS_DESC_ITALIC_WORDS = 151458;
    int CNV_CALL_AND_TUMOR_NORMAL_FLAG_UNCHECKED = 151459;
    int NO_VCF_IN_FOLDER_MSG = 151460;
    int HAS_CHANGED_THE_SELECTED_EFF = 151461;
    int TUMOR_NORMAL_SAMPLES = 151462;
    int TRIO_SAMPLES = 151463;
    int SOMATIC_MUTATION_LABEL = 151464;
    int STOP_TXT = 151465;
    int VCF_STEP = 151466;
    /**
     * 151467 is the last literal value. The offset block below starts at 151468, exactly one
     * higher, so the literal and derived ranges neither overlap nor leave a hole between them.
     */
    int DENOVO_LABEL = 151467;

    // the following keys are consecutive offsets from this one
    int VARIANT_DATABASE_SERVICE_IS_DOWN = 151468;
    /**
     * Every key from here down is the base 151468 plus a fixed offset. This one resolves to
     * 151469, which makes it a separate key from JOB_FAILED at 151404 despite the similar name.
     * Changing the base moves all the derived keys together, since each is a constant expression
     * over it.
     */
    int MSG_JOB_FAILED = VARIANT_DATABASE_SERVICE_IS_DOWN + 1;
    int SELECT_ANALYSIS_TYPE_TEXT = VARIANT_DATABASE_SERVICE_IS_DOWN + 2;
    int TRACK = VARIANT_DATABASE_SERVICE_IS_DOWN + 3;
    int IMPORTING_DESIGN = VARIANT_DATABASE_SERVICE_IS_DOWN + 4;
    int DOWNLOADING_DESIGN = VARIANT_DATABASE_SERVICE_IS_DOWN + 5;
    int DESIGN_IMPORT_SUCCESSFUL = VARIANT_DATABASE_SERVICE_IS_DOWN + 6;
    /**
     * Works out to 151468 + 7 = 151475. Blank lines between groups only aid reading; the offsets
     * keep counting straight across them, so the next line is +8.
     */
    int ANNOTATING_USING = VARIANT_DATABASE_SERVICE_IS_DOWN + 7;
    
    int TOOLTIP_NO_ADAPTOR_TRIMMING = VARIANT_DATABASE_SERVICE_IS_DOWN + 8;
    int TOOLTIP_SET_SRC_AS_AGILENT_CLOUD = VARIANT_DATABASE_SERVICE_IS_DOWN + 9;
    int TOOLTIP_SET_SRC_AS_LOC_ON_DISK = VARIANT_DATABASE_SERVICE_IS_DOWN + 10;  
    int SET_SRC_LOC_LBL = VARIANT_DATABASE_SERVICE_IS_DOWN + 11;
    int AGILENT_CLOUD_SRC = VARIANT_DATABASE_SERVICE_IS_DOWN + 12;
    
    int USE_AGILENT_CLOUD_SRC = VARIANT_DATABASE_SERVICE_IS_DOWN + 13;
    int ERR_CHANGING_SRC_TO_CLOUD = VARIANT_DATABASE_SERVICE_IS_DOWN + 14;
    int TITLE_SELECT_DATA_SRC_LOC = VARIANT_DATABASE_SERVICE_IS_DOWN + 15;
    
    
    /**
     * Works out to 151468 + 16 = 151484. The two blank lines above it leave no gap in the
     * numbering.
     */
    int PROXY_PORT_SHOULD_BE_IN_RANGE = VARIANT_DATABASE_SERVICE_IS_DOWN + 16;
    int DOWNLOAD_IN_PROGRESS = VARIANT_DATABASE_SERVICE_IS_DOWN + 17;
    int DESIGN_IMPORT_FAILED = VARIANT_DATABASE_SERVICE_IS_DOWN + 18;  
    
    int NUMBER_OF_READS_IN_SEQUENCABLE_REGION = VARIANT_DATABASE_SERVICE_IS_DOWN + 19;   
    int QC_METRIC_PANEL_TOOLTIP = VARIANT_DATABASE_SERVICE_IS_DOWN + 20;
    int STR_NO_ADAPTOR_TRIMMING = VARIANT_DATABASE_SERVICE_IS_DOWN + 21; 
    int DESCRIPTION_REMOVE_DUPLICATES = VARIANT_DATABASE_SERVICE_IS_DOWN + 22;
    int TOOLTIP_TRACK_BASED_FILTERING = VARIANT_DATABASE_SERVICE_IS_DOWN + 23;
    
    
    int TOOLTIP_READ_DEPTH_BAQ = VARIANT_DATABASE_SERVICE_IS_DOWN + 24;
    int STR_REPORT_MULTIPLE_ALLELES = VARIANT_DATABASE_SERVICE_IS_DOWN + 25;
    int TOOLTIP_REPORT_MULTIPLE_ALLELES = VARIANT_DATABASE_SERVICE_IS_DOWN + 26;
    int AVERAGE_LENGTH_OF_READ = VARIANT_DATABASE_SERVICE_IS_DOWN + 27;
    int TOOLTIP_READ_DEPTH_SNP = VARIANT_DATABASE_SERVICE_IS_DOWN + 28;
    int TOOLTIP_VARIANT_QUALITY_BAQ = VARIANT_DATABASE_SERVICE_IS_DOWN + 29;
    
    /**
     * The spacing around "+" varies from line to line here, but that has no effect on the value.
     * This is +30, which gives 151498.
     */
    int APP_RESTART_MSG = VARIANT_DATABASE_SERVICE_IS_DOWN+30;
    int MESSAGE_TITLE = VARIANT_DATABASE_SERVICE_IS_DOWN+31;
    int CONFIRM_UPDATE = VARIANT_DATABASE_SERVICE_IS_DOWN+32;
    int CONFIRM_TITLE = VARIANT_DATABASE_SERVICE_IS_DOWN + 33; 
    
    int SEQUENCABLE_ZERO = VARIANT_DATABASE_SERVICE_IS_DOWN +34; 
    int SEQUENCABLE_REGION = VARIANT_DATABASE_SERVICE_IS_DOWN + 35;
    int HOSTNAME_PORT_CANNOT_BE_EMPTY = VARIANT_DATABASE_SERVICE_IS_DOWN + 36;  
    int PAIR_1_TEXT = VARIANT_DATABASE_SERVICE_IS_DOWN + 37;
    int PAIR_2_TEXT = VARIANT_DATABASE_SERVICE_IS_DOWN + 38;
    
    
    int SELECT_MULTIPLE_SAMPLE_FILES = VARIANT_DATABASE_SERVICE_IS_DOWN + 39;  
    int SHOW_COMPLETE_PATH = VARIANT_DATABASE_SERVICE_IS_DOWN + 40;
    int LIST_SIZE_NOT_SAME = VARIANT_DATABASE_SERVICE_IS_DOWN + 41;
    int ADD_SAMPLES_TO_LIST = VARIANT_DATABASE_SERVICE_IS_DOWN + 42; 
    int SAMPLE_NOT_SELECTED_AT = VARIANT_DATABASE_SERVICE_IS_DOWN + 43;
    
    int DEFAULT_AM_OR_DESIGN_OR_PLATFORM_NOT_SELECT = VARIANT_DATABASE_SERVICE_IS_DOWN + 44;
    int ADD_MULTI_UNALINGED_SAMPLES = VARIANT_DATABASE_SERVICE_IS_DOWN + 45;
    int ADD_MULTI_ALINGED_SAMPLES = VARIANT_DATABASE_SERVICE_IS_DOWN + 46;
    int INCORRECT_FILE_SELECTION_FOR_ION_TORRENT_PLATFORM = VARIANT_DATABASE_SERVICE_IS_DOWN + 47;  
    
    int DAY = VARIANT_DATABASE_SERVICE_IS_DOWN + 48;
    int DAYS = VARIANT_DATABASE_SERVICE_IS_DOWN + 49; 
    int LICENSE_AGREEMENT_TEXT = VARIANT_DATABASE_SERVICE_IS_DOWN + 50 ; 
    int IMPORT_MULTI_UNALIGNED_FILES = VARIANT_DATABASE_SERVICE_IS_DOWN + 51;
    int IMPORT_MULTI_ALIGNED_FILES = VARIANT_DATABASE_SERVICE_IS_DOWN + 52;
    int FILE_ALREADY_LOADED = VARIANT_DATABASE_SERVICE_IS_DOWN + 53;
    int FILE_IN_PARAM_NOT_FOUND = VARIANT_DATABASE_SERVICE_IS_DOWN + 54;
    
    /**
     * The wide padding before "=" is whitespace only. This key is 151468 + 55 = 151523, and the
     * offsets still run one by one through this aligned group.
     */
    int ERR_UPDATE_TRK_COL_VISIBILITY_TAB_SWITCH                             = VARIANT_DATABASE_SERVICE_IS_DOWN + 55; 
    int ERR_UPDATE_TRK_COL_VISIBILITY_BEFORE_SHOW_HIDE                       = VARIANT_DATABASE_SERVICE_IS_DOWN + 56; 
    int ERR_UPDATE_TRK_COL_VISIBILITY_AFTER_SHOW_HIDE                        = VARIANT_DATABASE_SERVICE_IS_DOWN + 57; 
    int SELECT_FOLDER_VCF_TO_INDEX                                           = VARIANT_DATABASE_SERVICE_IS_DOWN + 58; 
    int CLEAR_ALL_LIST_BUTTON                                                = VARIANT_DATABASE_SERVICE_IS_DOWN + 59;
    int CLEAR_LIST_BUTTON                                                    = VARIANT_DATABASE_SERVICE_IS_DOWN + 60;
    int FILE_NOT_FOUND_TRY_AGAIN                                             = VARIANT_DATABASE_SERVICE_IS_DOWN + 61;
    int INCORRECT_FILE_TYPE_SELECTED                                         = VARIANT_DATABASE_SERVICE_IS_DOWN + 62;

    
    int DELETE_SAMPLE_BUTTON                                                 = VARIANT_DATABASE_SERVICE_IS_DOWN + 63;
    int FOR_SPECIFIED_SAMPLE                                                 = VARIANT_DATABASE_SERVICE_IS_DOWN + 64;
    int OF_SPECIFIED_SAMPLE                                                  = VARIANT_DATABASE_SERVICE_IS_DOWN + 65;
    int MAIL_CLIENT_NOT_FOUND                                                = VARIANT_DATABASE_SERVICE_IS_DOWN + 66;

    
    int FOR_ILLUMINA_PLATFORM_SURECALL_EXPECTS_2_FASTQ                       = VARIANT_DATABASE_SERVICE_IS_DOWN + 67;
    int FOR_BELOW_SETS_2_FASTQ_ARE_NOT_SELECTED                              = VARIANT_DATABASE_SERVICE_IS_DOWN + 68;
    int ARE_YOU_SURE_WITH_SELECTION                                          = VARIANT_DATABASE_SERVICE_IS_DOWN + 69;
   
    int NOTE_SELECTED_DESIGN_PLATFORM                         				 = VARIANT_DATABASE_SERVICE_IS_DOWN + 70;
    
    /**
     * The twelve TRACK_ keys from TRACK_CHROM through TRACK_BLOCK_STARTS take offsets 71 to 82,
     * which is 151539 to 151550. Mixed tabs and spaces before "=" change nothing. TRACK_name is a
     * constant like the others despite its lower-case part.
     */
    int TRACK_CHROM			                          								 = VARIANT_DATABASE_SERVICE_IS_DOWN + 71;
    int TRACK_CHROM_START                     								     = VARIANT_DATABASE_SERVICE_IS_DOWN + 72;
    int TRACK_CHROM_END                     								     = VARIANT_DATABASE_SERVICE_IS_DOWN + 73;
    int TRACK_name			                          								 = VARIANT_DATABASE_SERVICE_IS_DOWN + 74;
    int TRACK_SCORE                       								     = VARIANT_DATABASE_SERVICE_IS_DOWN + 75;
    int TRACK_STRAND                     								     = VARIANT_DATABASE_SERVICE_IS_DOWN + 76;
    int TRACK_THICK_START			                          								 = VARIANT_DATABASE_SERVICE_IS_DOWN + 77;
    int TRACK_THICK_END                     								     = VARIANT_DATABASE_SERVICE_IS_DOWN + 78;
    int TRACK_ITEM_RGB			                          								 = VARIANT_DATABASE_SERVICE_IS_DOWN + 79;
    int TRACK_BLOCK_COUNT                     								     = VARIANT_DATABASE_SERVICE_IS_DOWN + 80;
    int TRACK_BLOCK_SIZES                     								     = VARIANT_DATABASE_SERVICE_IS_DOWN + 81;
    int TRACK_BLOCK_STARTS			                          					 = VARIANT_DATABASE_SERVICE_IS_DOWN + 82;
    int TRACK_IMPORTING_IN_PROGRESS                     					     = VARIANT_DATABASE_SERVICE_IS_DOWN + 83;
    
    int TRACK_STATUS                     									 = VARIANT_DATABASE_SERVICE_IS_DOWN + 84;
    int TRACK_IMPORTING_COMPLETED                     						     = VARIANT_DATABASE_SERVICE_IS_DOWN + 85;
    int TRACK_IMPORTING_FAILED                                                   = VARIANT_DATABASE_SERVICE_IS_DOWN + 86;
    int CANNOT_CONNECT_TO_HOST                                                   = VARIANT_DATABASE_SERVICE_IS_DOWN + 87;
    int SELECT_UNALIGNED_MULTIPLE_SAMPLE_FILES                                                   = VARIANT_DATABASE_SERVICE_IS_DOWN + 88;
    int SELECT_ALIGNED_MULTIPLE_SAMPLE_FILES                                                   = VARIANT_DATABASE_SERVICE_IS_DOWN + 89;
    int ALIGNED                                                   = VARIANT_DATABASE_SERVICE_IS_DOWN + 90; 
    int UNLALIGNED                                                = VARIANT_DATABASE_SERVICE_IS_DOWN + 91;
    int NO_SYNC_NEEDED_PAIR                                         = VARIANT_DATABASE_SERVICE_IS_DOWN + 92;
    int MAXIMUM_TABS_OPEN                                         = VARIANT_DATABASE_SERVICE_IS_DOWN + 93;
	
    int TOOLTIP_STR_BAND_WIDTH_GAP_GREATER_THAN                                 = VARIANT_DATABASE_SERVICE_IS_DOWN + 94 ;
    int TOOLTIP_STR_MIN_SEED_LENGTH                                 			= VARIANT_DATABASE_SERVICE_IS_DOWN + 95 ;
    int TOOLTIP_STR_REGION_PADDING                                 				= VARIANT_DATABASE_SERVICE_IS_DOWN + 96;
    int NOTIFY_USER_PUSH_FILE_TO_DB_FAILED                                 	= VARIANT_DATABASE_SERVICE_IS_DOWN + 97;
    int PUSH_TO_DB_IDENTIFIER                                 					= VARIANT_DATABASE_SERVICE_IS_DOWN + 98;
   
    
    /**
     * Field names in mixed case, such as this one and Finding_Copy_Number_Changes, are still
     * public static final ints. Here that is 151567 and 151568.
     */
    int Adding_Custom_Annotations = VARIANT_DATABASE_SERVICE_IS_DOWN + 99;
    int Finding_Copy_Number_Changes = VARIANT_DATABASE_SERVICE_IS_DOWN + 100;
    
    
    int ANNOTATION_SOURCE_CONSOLE_MSG = VARIANT_DATABASE_SERVICE_IS_DOWN +  101;
    
    /*=========Variant site imports================*/
    
    int INVALID_VARIANT_FILE_MSG = VARIANT_DATABASE_SERVICE_IS_DOWN +  102;
    /**
     * The group under the "Variant site imports" banner starts one line up at +102, which is
     * 151570. It runs through VIEW_VARIANT_SITE at +113, which is 151581. Banner comments do not
     * restart or skip the offsets.
     */
    int VARIANT_SITE_NAME_SHOULD_NOT_BE_BLANK = VARIANT_DATABASE_SERVICE_IS_DOWN +  103;
    int VARIANT_SITE_WITH_NAME_ALREADY_PRESENT = VARIANT_DATABASE_SERVICE_IS_DOWN +  104;
    int VARIANT_SITE_NAME_ERROR_TITLE = VARIANT_DATABASE_SERVICE_IS_DOWN +  105;
    int VARIANT_SITE_IMPORT_ERR_TITLE = VARIANT_DATABASE_SERVICE_IS_DOWN +  106;
    int VARIANT_SITE_NAME_CONTAINS_SPECIEAL_CHAR = VARIANT_DATABASE_SERVICE_IS_DOWN +  107;
    int VARIANT_SITE_NAME_LENGTH_ERR = VARIANT_DATABASE_SERVICE_IS_DOWN +  108;
    int IMPORT_VARIANT_SITE = VARIANT_DATABASE_SERVICE_IS_DOWN +  109;
    int SELECT_VARIANT_SITE_FILE_TEXT = VARIANT_DATABASE_SERVICE_IS_DOWN +  110;
    int PROVIDE_VARIANT_SITE_NAME = VARIANT_DATABASE_SERVICE_IS_DOWN +  111;
    int ENTER_VARIANT_SITE_NAME_TEXT = VARIANT_DATABASE_SERVICE_IS_DOWN +  112;
    int VIEW_VARIANT_SITE = VARIANT_DATABASE_SERVICE_IS_DOWN + 113;
    
    
    /*----------Messages for Site management page ----------*/
    int RESET  =  VARIANT_DATABASE_SERVICE_IS_DOWN + 114;
    /**
     * RESET, one line up, is +114 = 151582. The site-management group continues to +128 = 151596
     * at SITE_COMMENTS_COLUMN.
     */
    int KNOWN_VARIANT_SITE_NAME = VARIANT_DATABASE_SERVICE_IS_DOWN + 115;
    int KNOWN_VARIANT_SITE_ID = VARIANT_DATABASE_SERVICE_IS_DOWN + 116;
    int KNOWN_VARIANT_SITE_PROPERTIES = VARIANT_DATABASE_SERVICE_IS_DOWN + 117;
    int KNOWN_VARIANT_SITE_DETAILS = VARIANT_DATABASE_SERVICE_IS_DOWN + 118;
    int SHOW_DETAILS_FOR_SITE = VARIANT_DATABASE_SERVICE_IS_DOWN + 119;
    int SITE_ROOT_NODE = VARIANT_DATABASE_SERVICE_IS_DOWN + 120;
    int SITE_SELECTION_MSG = VARIANT_DATABASE_SERVICE_IS_DOWN + 121;
    int SITE_DELETE_ERR_TITLE = VARIANT_DATABASE_SERVICE_IS_DOWN + 122;
    int DELETE_SITE_CONFIRM_MSG = VARIANT_DATABASE_SERVICE_IS_DOWN + 123;
    int EDITED_SITE_NOT_PRESENT = VARIANT_DATABASE_SERVICE_IS_DOWN + 124;
    int SITE_CONSTANT = VARIANT_DATABASE_SERVICE_IS_DOWN + 125;
    int SITE_ALLELE_COLUMN = VARIANT_DATABASE_SERVICE_IS_DOWN + 126;
    int SITE_TYPE_COLUMN = VARIANT_DATABASE_SERVICE_IS_DOWN + 127;
    int SITE_COMMENTS_COLUMN = VARIANT_DATABASE_SERVICE_IS_DOWN + 128;
    
    
    /**
     * Picks up at +129 = 151597, directly after SITE_COMMENTS_COLUMN. The two blank lines above it
     * are not reserved numbers.
     */
    int EXPORT_VARIANT_SITE = VARIANT_DATABASE_SERVICE_IS_DOWN +  129;
    int SITE_EXPORT_COMPLETED = VARIANT_DATABASE_SERVICE_IS_DOWN +  130;
    int SAVE_SITE_AS = VARIANT_DATABASE_SERVICE_IS_DOWN +  131;
    int KNOWN_VARIANTS = VARIANT_DATABASE_SERVICE_IS_DOWN +  132;
    int INCORRECT_MAPPING_KNOWN_VARIANTS = VARIANT_DATABASE_SERVICE_IS_DOWN +  133;
    int CALL_VARIANTS_REPORT_MENU = VARIANT_DATABASE_SERVICE_IS_DOWN + 134;
    int JOB_FOLDER_PATH = VARIANT_DATABASE_SERVICE_IS_DOWN + 135;
    int SELECT_JOB_FOLDER = VARIANT_DATABASE_SERVICE_IS_DOWN + 136;
    int INVALID_JOB_FOLDER_MESSAGE = VARIANT_DATABASE_SERVICE_IS_DOWN + 137;
    int FILE_NAME = VARIANT_DATABASE_SERVICE_IS_DOWN + 138;
    int COLUMN_ALREADY_MAPPED = VARIANT_DATABASE_SERVICE_IS_DOWN + 139;
    int KNOWN_VARIANTS_TABLE_TEXT = VARIANT_DATABASE_SERVICE_IS_DOWN + 140;
    int DESCRIPTION_DETAILS_SECTION = VARIANT_DATABASE_SERVICE_IS_DOWN + 141;
    int SET_VARIANT_AS_FOUND_ONE = VARIANT_DATABASE_SERVICE_IS_DOWN + 142;
    int CONFIRMATION_SET_VARIANT_AS_FOUND_ONE = VARIANT_DATABASE_SERVICE_IS_DOWN + 143;
    int NO_MISSED_KNOWN_VARIANTS_AVAILABLE = VARIANT_DATABASE_SERVICE_IS_DOWN + 144;
    int KNOWN_VARIANTS_REPORT_MENU = VARIANT_DATABASE_SERVICE_IS_DOWN + 145;
    int MOVED_VARIANTS_SUCCESSFULY = VARIANT_DATABASE_SERVICE_IS_DOWN + 146;
    int CANNOT_MOVE_VARIANT = VARIANT_DATABASE_SERVICE_IS_DOWN + 147;
    /**
     * Resolves to 151616. MOVED_VARIANTS_SUCCESSFULY is 151614, so the two are distinct keys, and
     * code that wants either must name the right one.
     */
    int MOVED_VARIANTS_SUCCESSFULY2 = VARIANT_DATABASE_SERVICE_IS_DOWN + 148;
    int CALL_VARIANTS_TABLE_TEXT = VARIANT_DATABASE_SERVICE_IS_DOWN + 149;
    int HAS_MOVED_VARIANT = VARIANT_DATABASE_SERVICE_IS_DOWN + 150;
    int PATHOLOGY_LAB_COMMENTS = VARIANT_DATABASE_SERVICE_IS_DOWN + 151;
    
    /**
     * The validation group starting here runs from +152 = 151620 to INVALID_ALLELE_VALUE at +158 =
     * 151626. The tab indent on that last line does not affect its value.
     */
    int STOP_LESSER_THAN_START = VARIANT_DATABASE_SERVICE_IS_DOWN + 152;
    int START_STOP_NOT_NUMERIC = VARIANT_DATABASE_SERVICE_IS_DOWN + 153;
    int START_STOP_NOT_PRESENT = VARIANT_DATABASE_SERVICE_IS_DOWN + 154;
    int INCOMPLETE_DATA_FOUND = VARIANT_DATABASE_SERVICE_IS_DOWN + 155;
    int INVALID_CHROMOSOME_NAME = VARIANT_DATABASE_SERVICE_IS_DOWN + 156;
    int INVALID_START_STOP_AS_PER_SNP = VARIANT_DATABASE_SERVICE_IS_DOWN + 157;    
	int INVALID_ALLELE_VALUE = VARIANT_DATABASE_SERVICE_IS_DOWN + 158;
    
    int JOBINFO_TAB_JOB_CONSOLE_VIEWER = VARIANT_DATABASE_SERVICE_IS_DOWN + 159;
    int JOBANALYSIS_TAB_JOB_CONSOLE_VIEWER = VARIANT_DATABASE_SERVICE_IS_DOWN + 160;
    int JOBSTATUS_TAB_JOB_CONSOLE_VIEWER = VARIANT_DATABASE_SERVICE_IS_DOWN + 161;
    
    int CUMULATIVE_READ_DEPTH = VARIANT_DATABASE_SERVICE_IS_DOWN + 162;    
    int PERCENT_OF_STRING = VARIANT_DATABASE_SERVICE_IS_DOWN + 163;
    int BASES_STRING = VARIANT_DATABASE_SERVICE_IS_DOWN + 164;
    int NORMALIZED_READ_DEPTH = VARIANT_DATABASE_SERVICE_IS_DOWN + 165;
    int OVER_SEQUENCING_FACTOR = VARIANT_DATABASE_SERVICE_IS_DOWN + 166;
    /**
     * Lower-case names such as this one and at_least_10_reads are plain constants, here 151635 and
     * 151636.
     */
    int at_least_5_reads = VARIANT_DATABASE_SERVICE_IS_DOWN + 167;
    int at_least_10_reads = VARIANT_DATABASE_SERVICE_IS_DOWN + 168;
    int TITLE_PIPELINE_MANAGER = VARIANT_DATABASE_SERVICE_IS_DOWN + 169;
    
    int METRICS_FOR_TRIMMER_STEP = VARIANT_DATABASE_SERVICE_IS_DOWN + 170;
	/**
	 * Tab-indented lines in this group are numbered like the rest. METRICS_FOR_TRIMMER_STEP is
	 * +170 = 151638, and this key is +171 = 151639.
	 */
	int NUMBER_OF_READS_IN_UNTRIMMED_FASTQ_FILE = VARIANT_DATABASE_SERVICE_IS_DOWN + 171;
	int NUMBER_OF_READS_IN_TRIMMED_FASTQ_FILE = VARIANT_DATABASE_SERVICE_IS_DOWN + 172;
    int NUMBER_OF_READS_TRIMMED = VARIANT_DATABASE_SERVICE_IS_DOWN + 173;
	int NUMBER_OF_READS_DISCARDED = VARIANT_DATABASE_SERVICE_IS_DOWN + 174;

	
    
    /**
     * Picks up at +175 = 151643. The blank lines after NUMBER_OF_READS_DISCARDED at +174 do not
     * consume an offset.
     */
    int PAGE_TEXT = VARIANT_DATABASE_SERVICE_IS_DOWN + 175;
    int CATEGORIZATION_USED_TEXT = VARIANT_DATABASE_SERVICE_IS_DOWN + 176;
    int COMMON_FONT = VARIANT_DATABASE_SERVICE_IS_DOWN + 177;
    int SECTION_HEADER = VARIANT_DATABASE_SERVICE_IS_DOWN + 178;
    int SELECT_JSON_FILE_TEXT =  VARIANT_DATABASE_SERVICE_IS_DOWN + 179;
    int IMPORT_JSON_FILE  =  VARIANT_DATABASE_SERVICE_IS_DOWN + 180;
    int JSON_FILE_DESC  =  VARIANT_DATABASE_SERVICE_IS_DOWN + 181;
    int JSON_FILE_SUFFIX  =  VARIANT_DATABASE_SERVICE_IS_DOWN + 182;
    int IMPORT_ANALYSIS_METHOD_TEXT = VARIANT_DATABASE_SERVICE_IS_DOWN + 183;
    /**
     * The doubled space after "int" is whitespace only. This key is +184 = 151652.
     */
    int  INVALID_CONTENTS_OF_JSON_FILE = VARIANT_DATABASE_SERVICE_IS_DOWN + 184;
    int ACTION_EXPORT = VARIANT_DATABASE_SERVICE_IS_DOWN + 185;
    int INVALID_JSON_FILE = VARIANT_DATABASE_SERVICE_IS_DOWN + 186;
    int METHOD_EXPORTED_SUCCESSFULLY = VARIANT_DATABASE_SERVICE_IS_DOWN + 187;
    int METHOD_IMPORTED_SUCCESSFULLY  = VARIANT_DATABASE_SERVICE_IS_DOWN + 188;
    
    /**
     * The parameter-check group runs from +189 = 151657 to SINGLE_ALGO_CHECK_FAILED at +193 =
     * 151661.
     */
    int MISSING_PARAMETERS  = VARIANT_DATABASE_SERVICE_IS_DOWN + 189;
    int INVALID_DATA_TYPE  = VARIANT_DATABASE_SERVICE_IS_DOWN + 190;
    int INVALID_PARAMETER_RANGE  = VARIANT_DATABASE_SERVICE_IS_DOWN + 191;
    int MANDATORY_PARAMETER_CHECK_FAILED  = VARIANT_DATABASE_SERVICE_IS_DOWN + 192;
    int SINGLE_ALGO_CHECK_FAILED = VARIANT_DATABASE_SERVICE_IS_DOWN + 193;
    
    int DESCRIPTION_DETAILS_NOT_CALLED_VARIANTS_SECTION = VARIANT_DATABASE_SERVICE_IS_DOWN + 194;
    int GENOME_REFERENCE_DATA_NOT_FOUND = VARIANT_DATABASE_SERVICE_IS_DOWN + 195;
    
    int DESCRIPTION_DETAILS_CALLED_VARIANTS_SECTION = VARIANT_DATABASE_SERVICE_IS_DOWN + 196;
    int NO_EXONS_AVAILABLE = VARIANT_DATABASE_SERVICE_IS_DOWN + 197;
    /**
     * Offsets 198 to 204 map the variant-state keys to 151666 through 151672. Each state name
     * keeps its own number, so code that tells them apart by key compares distinct ints.
     */
    int PERCENTAGE_OF_POSITION = VARIANT_DATABASE_SERVICE_IS_DOWN + 198;
    int CALLED_VARIANT = VARIANT_DATABASE_SERVICE_IS_DOWN + 199;
    int NOT_CALLED_VARIANT = VARIANT_DATABASE_SERVICE_IS_DOWN + 200;
    int MOVED_VARIANT = VARIANT_DATABASE_SERVICE_IS_DOWN + 201;
    int NOT_KNOWN_VARIANT = VARIANT_DATABASE_SERVICE_IS_DOWN + 202;
    int CALLED_KNOWN_VARIANT = VARIANT_DATABASE_SERVICE_IS_DOWN + 203;
    int MOVED_KNOWN_VARIANT = VARIANT_DATABASE_SERVICE_IS_DOWN + 204;  
    int LICENSE_EXPIRE_WARNING = VARIANT_DATABASE_SERVICE_IS_DOWN + 205;
    int DO_NOT_SHOW_WARNING = VARIANT_DATABASE_SERVICE_IS_DOWN + 206;
    
 // known variant import messages
    int KNOWN_VARIANT_IMPORTING_IN_PROGRESS = VARIANT_DATABASE_SERVICE_IS_DOWN + 207;
    /**
     * The block under the import comment starts one line up at +207 = 151675. This key is 151676.
     */
    int KNOWN_VARIANT_STATUS = VARIANT_DATABASE_SERVICE_IS_DOWN + 208;
    /**
     * At +209 = 151677, this is the highest value in the table. A new key appended after it should
     * take VARIANT_DATABASE_SERVICE_IS_DOWN + 210 to keep the run unbroken and every value unique.
     */
    int KNOWN_VARIANT_IMPORTING_COMPLETED = VARIANT_DATABASE_SERVICE_IS_DOWN + 209;

	// ----- keys 151992 to 152332 -----
/*
 * Defines integer keys for user-visible texts: labels, tooltips, dialog titles, validation and
 * error messages, and audit-log messages, plus one String constant. Every member is a compile-time
 * constant. Java copies the value into each class that uses it, so changing a number takes effect
 * only after those classes are recompiled. The int values run from 151992 to 152332 and, in the
 * shown code, no two keys share a value. They are not in strict declaration order, and some
 * numbers in that range are taken by no constant here. Before adding a key, search the whole
 * interface for the chosen number.
 */

/**
 * Fields of an interface are implicitly public, static and final, so the explicit modifiers below
 * change nothing. Any class that implements this interface inherits the constants and can use them
 * without the interface name.
 */
    /**
     * The lowest key in the interface. The block that follows counts up by one per constant, from
     * 151992 to 152006.
     */
    public static final int COMPLETED_IMPORT_REFERENCE_CONFIRM_MSG = 151992;
    public static final int ABORT_TITLE = 151993;
    public static final int RUNNING_REFERENCE_DELETE_INFORMATION_MSG = 151994;
    public static final int DELETE_TITLE = 151995;
    public static final int SEARCH_RESULT = 151996;
    public static final int SEARCH_CRITERIA = 151997;
    public static final int CNV_LOH_TABLE = 151998;
    public static final int BOTH = 151999;
    public static final int SELECT_REPORT = 152000;
    public static final int MUTATION_REPORT_SUMMARY = 152001;
    public static final int CNV_LOH_REPORT_SUMMARY = 152002;
    public static final int FOLDER_PATH = 152003;
    public static final int FOLDER_PATH_CANNOT_EMPTY = 152004;
    /**
     * A MIN and MAX message pair for the CNV report columns, at 152005 and 152006. The same
     * adjacent MIN/MAX pattern appears later for variant and known-variant report columns.
     */
    public static final int MIN_CNV_REPORT_COL_MSG = 152005;
    public static final int MAX_CNV_REPORT_COL_MSG = 152006;
    /**
     * The numbering jumps from 152006 to 152009. No constant in this interface takes 152007 or
     * 152008.
     */
    public static final int REFERENCE_IMPORT_ABORTED = 152009;
    public static final int RUNNING_DESIGN_DELETE_INFORMATION_MSG = 152010;
    public static final int WARNING_FOR_TRACK_FILTERING = 152011;    
    
    /** Check whether bwa mem is installed properly **/
    public static final int INSTALL_LATEST_BWA_MEM_MSG = 152012;
    /**
     * Takes 152013, directly after INSTALL_LATEST_BWA_MEM_MSG at 152012, so the two bwa mem keys
     * are adjacent.
     */
    public static final int INSTALL_LATEST_BWA_MEM_INCASE_INVALID_BWA_MSG = 152013;

    public static final int REFERENCE_STATUS_IS_NOT_ACCEPT_FOR_REFERENCE = 152014;
    /**
     * Writing "final static" instead of "static final" has the same meaning in Java. Both orders
     * appear throughout this interface.
     */
    public final static  int YOU_CANNOT_UPDATE_AS_JOBS_ARE_RUNNING = 152015;
	
    /**
     * These keys share the 1520xx sequence with the message keys above. The code gives no separate
     * range to labels versus messages, so the kind of text cannot be told from the number.
     */
    public static final int CENTRAL_TENDANCY = 152016;
	public static final int COUNTS = 152017;
	public static final int SEPERATE_CHANNEL_SUMMARIZATION = 152018;

	public static final int ALL_MAPPING_QUALITY_0 = 152019;
	public static final int UNIQUE_HIT_WITH_MAPPING_QUALITY_0 = 152020;
	public static final int KEEP_ALL = 152021;
	public static final int BACKBONE_ONLY = 152022;
	public static final int COMPLETE_DESIGN = 152023;
	/**
	 * From here to 152040, most settings come as a label key immediately followed by its _TOOLTIP
	 * key. For example, MINIMUM_ABERRATION_SIZE is 152033 and MINIMUM_ABERRATION_SIZE_TOOLTIP is
	 * 152034. Keeping a new tooltip at label value plus one preserves this pattern.
	 */
	public static final int DESINGS_TO_BE_USED_IN_COPY_NUMBER_CALLING = 152024;
	public static final int DESINGS_TO_BE_USED_IN_COPY_NUMBER_CALLING_TOOLTIP = 152025;
	public static final int CN_PREPROCESSING_PARAMS_DESCRIPTION = 152026;
	public static final int SPLIT_ABERRATION_ACRESS_P_Q_ARMS = 152027;
	public static final int SPLIT_ABERRATION_ACRESS_P_Q_ARMS_TOOLTIP = 152028;		
    public static final int DISCARD_MULTIPLE_HIT_READS = 152029;
    public static final int DISCARD_MULTIPLE_HIT_READS_TOOLTIP = 152030;
	public static final int SUMMARIZATION_METHOD = 152031;
	public static final int SUMMARIZATION_METHOD_TOOLTIP = 152032;		
    public static final int MINIMUM_ABERRATION_SIZE = 152033;
    public static final int MINIMUM_ABERRATION_SIZE_TOOLTIP = 152034;	
    public static final int LIMITS_OF_BAF_TO_CALL_HETEROZYGOUS_SNP_IN_CNLOH = 152035;
    public static final int LIMITS_OF_BAF_TO_CALL_HETEROZYGOUS_SNP_IN_CNLOH_TOOLTIP = 152036;
	public static final int MAX_NUMBER_OF_HETEROZYGOUS_SNPS_IN_LOH_REGION = 152037;
	public static final int MAX_NUMBER_OF_HETEROZYGOUS_SNPS_IN_LOH_REGION_TOOLTIP = 152038;
    public static final int MIN_LOH_SIZE = 152039;
    public static final int MIN_LOH_SIZE_TOOLTIP = 152040;  

    
	/**
	 * Continues at 152041, one above MIN_LOH_SIZE_TOOLTIP (152040). This group holds input-file
	 * and interval validation errors.
	 */
	public static final int INVALID_TRACK_FILE_ERROR = 152041;
    public static final int INPUT_FILE_HAS_MALFORMED_HEADER = 152042;
    public static final int INVALID_START_STOP_AS_PER_INSERTION = 152043;
    public static final int INVALID_START_STOP_AS_PER_DELETION = 152044;
    
    /**
     * A single-word key sits among status messages. Grouping follows the order of declaration, not
     * the meaning of the text.
     */
    public static final int OR = 152045;
    public static final int TABLE_EXPORTED_SUCCESSFULLY = 152046;
    public static final int PADDING_STARTED = 152047;
    public static final int PADDING_COMPLETED = 152048;
    public static final int DOWNLOAD_AND_UPDATE_SURECALL = 152049;
    
    /**
     * The edit-sample dialog keys, from title to save confirmation, occupy 152050 to 152053.
     */
    public static final int EDIT_SAMPLE_DIALOG_TITLE = 152050;
    public static final int EDIT_SAMPLE_DETAILS = 152051;
    public static final int CONFORM_SAVE_CHANGES = 152052;
    public static final int SAVE_CHANGES = 152053;
    
    /**
     * ADD_CALL and EDIT_CALL are adjacent. Their dialog titles ADD_CALL_TITLE (152076) and
     * EDIT_CALL_TITLE (152090) are declared far apart.
     */
    public static final int ADD_CALL = 152054;
    public static final int EDIT_CALL = 152055;
    
    /**
     * Variant-report column limits at 152056 and 152057, in the same MIN-then-MAX order as the CNV
     * pair at 152005 and 152006.
     */
    public static final int MIN_VARIANT_REPORT_COL_MSG = 152056;
    public static final int MAX_VARIANT_REPORT_COL_MSG = 152057;
    
    public static final int  STATE_TOOLTIP_TEXT = 152058;
    public static final int STATE = 152059;
    
    /**
     * Field labels for a call, running 152060 to 152064. Further call labels (type, quality,
     * alleles, category) continue at 152078.
     */
    public static final int CALL_LABEL = 152060;
    public static final int CHROMOSOME_LABEL = 152061;
    public static final int START_LABEL = 152062;
    public static final int STOP_LABEL = 152063;
    public static final int COPY_NUMBER_LABEL = 152064;
    
    public static final int INTERVAL_VALIDATION_MSG = 152065;
    public static final int INTERVAL_VALIDATION_TITLE = 152066;
    
    public static final int PROB_NAME = 152067;    
    public static final int LOG_RATIO = 152068;
    
    public static final int ADD_BUTTON = 152069;
    public static final int RESET_BUTTON = 152070;
    public static final int CANCEL_BUTTON = 152071;
    public static final int FIND_PROBS_BUTTON = 152072;
    
    /**
     * Three keys for call kinds, 152073 to 152075. The singular SNP/INSERTION/DELETION keys at
     * 152083 to 152085 and the plural keys at 152113 to 152115 are separate values, so singular
     * and plural texts are looked up by different numbers.
     */
    public static final int GAIN = 152073;
    public static final int LOSS = 152074;
    public static final int LOH = 152075;
    
    public static final int ADD_CALL_TITLE = 152076;
    
    public static final int HALOPLEX_HS_DESIGN_REMOVE_DUPLICATE = 152077;
    
    public static final int TYPE_LABEL = 152078;
    public static final int QUALITY_LABEL = 152079;
    public static final int ALT_ALLELE_LABEL = 152080;
    public static final int REF_ALLELE_LABEL = 152081;
    public static final int CATEGORY_LABEL = 152082;
    
    public static final int SNP = 152083;
    public static final int INSERTION = 152084;
    public static final int DELETION = 152085;
    
    /**
     * VALIDATION_TITLE (152086) and VALIDATION_MESSAGE (152087) are separate keys: a title and a
     * body are two lookups.
     */
    public static final int VALIDATION_TITLE = 152086;
    
    public static final int VALIDATION_MESSAGE = 152087;
    
    public static final int ADDED = 152088;
    public static final int EDITED = 152089;
    
    public static final int EDIT_CALL_TITLE = 152090;
    public static final int EDIT_BUTTON = 152091;
 
    public static final int START_FIELD_VALIDATION = 152092;

    public static final int ADD_SNP_CALL_EMPTY_VALIDATION_MSG = 152093;
    public static final int QUALITY_FIELD_VALIDATION_MSG = 152094;
    public static final int ALT_ALLELE_VALIDATION_MSG = 152095;
    public static final int REF_ALLELE_VALIDATION_MSG = 152096;
    
    public static final int ADD_CALL_NOTE = 152097;
    public static final int ADD_CALL_TABLE_NOTE = 152098;

    /**
     * Memory-settings keys run 152099 to 152106. MEMORY_CONFIGURATION_CHANGE_MSG uses the "final
     * static" modifier order but is otherwise like its neighbours.
     */
    public static final int RESTART_THE_APPLICATION_FOR_MEM_SETTING = 152099;
    public static final int DESC_MEM_MGMT_PANEL = 152100;
    public static final int SYS_AVAIL_MEM = 152101;
    public static final int MEM_PANEL_DESCRIPTION = 152102;
    public static final int SELECT_MAX_APP_MEM = 152103;
    public static final int SELECT_MAX_WORKFLOW_MEM = 152104;    
    public final static int MEMORY_CONFIGURATION_CHANGE_MSG = 152105;
    public static final int WRONG_MEMORY_ALLOCATION_ERROR = 152106;  

    /**
     * Audit keys for add and edit. The matching suppress audit key, SUPPRESS_CALL_FOR_AUDIT, sits
     * apart at 152138.
     */
    public static final int ADD_CALL_FOR_AUDIT = 152107;
    public static final int EDIT_CALL_FOR_AUDIT = 152108;
    public static final int POSITION_LABEL = 152109;
    public static final int TO_THE_DATABASE = 152110;
    public static final int UNDEFINED = 152111;

    public static final int SUPPRESSED = 152112;
    
    public static final int SNPS = 152113;
    public static final int INSERTIONS = 152114;
    public static final int DELETIONS = 152115;
    
    public static final int DUPLICATE_CALL_ERROR_MSG = 152116;
    
    public static final int LOH_SCORE = 152117;
    
    public static final int INVALID_CALL_TYPE_MSG = 152118;
    public static final int INVALID_CALL_TYPE_TITLE = 152119;
    
    public static final int EXISTING_INTERVAL = 152120;
  
    public final static int PLEASE_SELECT_REGION = 152121;
    public final static int SELECT_REGION = 152122;
    

    /**
     * Keys for the paired-end and barcode file selection, 152123 to 152127.
     */
    public final static int NOT_SAME_NO_OF_SAMPLE_FILE_ERROR = 152123;
    public final static int PAIRED_END_1 = 152124;
    public final static int PAIRED_END_2 = 152125;
    public final static int BARCODE = 152126;
    public final static int CHANGE_FILE = 152127;
    
    /**
     * Recategorization message keys
     */
    public static final int RECAT_CONF_DIALOG_TITLE = 152128;
    /**
     * Continues the group introduced above at 152128 and ends at 152135 with
     * HAS_RECATEGORIZED_CATEGORIZATION.
     */
    public static final int RECAT_CONF_DIALOG_MSG = 152129;
	public static final int OVERWRITE_CAT_CONF_DIALOG_TITILE = 152130;
	public static final int OVERWRITE_CAT_MESSAGE = 152131;
	public static final int OVERWRITE_CAT_CONF_DIALOG_MSG = 152132;
	public static final int RECAT_SUBMENU_TXT = 152133;
	public static final int RECAT_TABLE_TITILE = 152134;
	public static final int HAS_RECATEGORIZED_CATEGORIZATION = 152135;

	/**
	 * Declared here but numbered 152195, out of sequence. This is why DUPLICATE_COMMONSTORAGE
	 * (152194) is followed by SHARED_NETWORK_PATH_WARNING_TTL at 152196 further down.
	 */
	public static final int COMMONSTORAGE_NOT_FOUND = 152195;
	/**
	 * Numbered 152201, out of sequence. BAF_LABEL resumes at 152202, and the common-storage keys
	 * stop at ADD_NEW_COMMONSTORAGE (152200).
	 */
	public static final int BUTTON_BACK = 152201;
	/**
	 * The sequence resumes at 152136, one above HAS_RECATEGORIZED_CATEGORIZATION (152135).
	 */
	public static final int DATA_NOT_FOUND = 152136;
	public static final int TRACK_NOT_GENERATED = 152137;
	public static final int SUPPRESS_CALL_FOR_AUDIT = 152138;
	public static final int MIN_KNOWN_VARIANT_REPORT_COL_MSG = 152139;
	public static final int MAX_KNOWN_VARIANT_REPORT_COL_MSG = 152140;
	/**
	 * Numbered 152142. No constant in this interface takes 152141.
	 */
	public static final int ADD_SNP_CALL_DIALOG_LABEL_FORMAT = 152142;
	public static final int QUALITY_FIELD_LIMIT_VALIDATION_MSG = 152143;
	public static final int INVALID_START_STOP = 152144;
	public static final int CALL_TYPE_ERROR_MSG = 152145;
	public static final int CANNOT_MOVE_VARIANT_NOT_CALLED_OUTSIDE_REGION = 152146;
	public static final int INVALID_CALL_TYPE_GAIN = 152147;
	public static final int INVALID_CALL_TYPE_LOSS = 152148;
	public static final int MEDIAN_LOG_RATIO_LBL = 152149;
	public static final int LOG_RATIO_NOT_FOUND_TITLE = 152150;
	public static final int LOG_RATIO_NOT_FOUND_MSG = 152151;
	/**
	 * The only member that is not an int. It is a compile-time String constant and is inlined into
	 * callers like the int keys. Because of its type, it cannot be passed where an int key is
	 * expected.
	 */
	public static final String MEAN_LOG_RATIO_COLUMN = "LOGRATIOORLOHSCORE";
	public static final int AUTO_SUPPRESSION = 152152;
	public static final int ALLOW_SUPRESS_PARTLY_OVERLAPPED_INTERVALS = 152153;

	public static final int SELECT_TRACK_TEXT = 152154; 
	public static final int NO_TRACKS_FOR_SELECTION_TEXT = 152155; 
	public static final int SELECT_LINK_MESSAGE = 152156;
	public static final int GO_BUTTON_TEXT = 152157;
	public static final int GO_ALL_BUTTON_TEXT = 152158;
	public static final int OMIM_DIALOG_TITLE = 152159;

	public static final int  ALGORITHM_GENERATED = 152160;
	public static final int  ALT_REF_ALLELE_VALIDATION_MSG = 152161;

	public static final int CONFIRM_CHECKOUT = 152162;
	public static final int ARE_YOU_SURE_CHECKOUT = 152163;

	public static final int SEARCH_TAB_ALREADY_OPEN_WARNING = 152164;

	public static final int GENERATING_SEQUENCABLE_STARTED = 152165;
	public static final int GENERATING_SEQUENCABLE_COMPLETED = 152166;

	public static final int SELECT_REFERENCE_TYPE = 152167;
	/**
	 * Holds the key 152168, not the number two. Code that needs the integer 2 must not use this
	 * constant.
	 */
	public static final int TWO = 152168;

	public static final int AUTO_SUPRESSED = 152169;

	public static final int VARIANTS_USING = 152170;
	public static final int ASK_ADD_TO_SUPRESSION_LIST = 152171;

	public static final int ADD_CNV_CALL  = 152172;
	public static final int ADD_LOH_CALL = 152173;

	public static final int SELECTED_REGION = 152174;	
	public static final int SWITCH_DATABASE_CONFIRMATION = 152175;
	public static final int MORE_THAN_ONE_REF_ERROR = 152176;
	public static final int ANALYZABLE_TARGET_INTERVALS_ERROR_MSG = 152177;
	public static final int DESIGN_IMPORT_TIME = 152178;
	/**
	 * The bookmark validation keys form an unbroken run from 152179 to 152185, one key per check
	 * on name, location, start and stop.
	 */
	public static final int BOOKMARK_NAME_ERROR_MSG = 152179;
	public static final int BOOKMARK_LOCATION_ERROR_MSG = 152180;
	public static final int BOOKMARK_INVALID_START_ERROR_MSG = 152181;
	public static final int BOOKMARK_INVALID_STOP_ERROR_MSG = 152182;
	public static final int BOOKMARK_START_LESS_ERROR_MSG = 152183;
	public static final int BOOKMARK_START_GREATER_ERROR_MSG = 152184;
	public static final int BOOKMARK_STOP_LESS_ERROR_MSG = 152185;
	
	public static final int ALT_ALLELE_DELETION_VALIDATION_MSG = 152186;
	
	/**Add common storage preference**/
	public static final int DISTRIBUTED_COMMONSTORAGE = 152187;
	/**
	 * Common-storage preference keys continue the run begun by DISTRIBUTED_COMMONSTORAGE at 152187
	 * and reach 152194 at DUPLICATE_COMMONSTORAGE.
	 */
	public static final int DEFAULT_COMMONSTORAGE = 152188;
	public static final int CURRENTT_COMMONSTORAGE = 152189;

	public static final int SET_COMMONSTORAGE_CONF_DLG_TTL = 152190;
	public static final int SET_COMMONSTORAGE_CONF_DLG_MSG = 152191;
	
	public static final int ADD_COMMONSTORAGE_DLG_TTL = 152192;
	public static final int ADD_COMMONSTORAGE_DLG_BTN = 152193;
	
	public static final int DUPLICATE_COMMONSTORAGE = 152194;
	
	
	/**
	 * Picks up at 152196, after the out-of-order COMMONSTORAGE_NOT_FOUND (152195), and runs to
	 * 152200.
	 */
	public static final int SHARED_NETWORK_PATH_WARNING_TTL = 152196;
	public static final int SHARED_NETWORK_PATH_WARNING = 152197;
    public final static int COMMONSTORAGE_NOT_SHARED =  152198;	
    public final static int NETWORK_PATH_NOT_REACHABLE =  152199;
    public final static int ADD_NEW_COMMONSTORAGE =  152200;


	public static final int BAF_LABEL = 152202;
	public static final int SEARCH_RECAT_PROGRESS = 152203;

	public static final int COVERAGE_INFO_FILE = 152204;
	public static final int CHOROMOSOME = 152205;
	public static final int POSITION = 152206;

	/**
	 * REF_KEY, ALT_KEY and TYPE_KEY are int keys like all others here. The "KEY" in their names
	 * does not make them a different kind of value.
	 */
	public static final int REF_KEY= 152207;
	public static final int ALT_KEY= 152208;
	public static final int TYPE_KEY= 152209;
	public static final int ALGO_GENERATED_CAT = 152210;
	public static final int USER_DEFINED_CAT = 152211;
	public static final int ALIGNED_FILES = 152212;
	public static final int UNLALIGNED_FILES = 152213;
	
	/**
	 * The accessibility keys for default and distributed common storage are adjacent, at 152214
	 * and 152215.
	 */
	public static final int DEFAULT_CS_NOT_ACCESSIBLE = 152214;
	public static final int DISTRIBUTED_CS_NOT_ACCESSIBLE = 152215;
	
	public static final int WANT_TO_PROCEED = 152216;
	/**
	 * Failure and not-found messages for jobs, files, tracks and variants run without gaps from
	 * 152217 to 152235.
	 */
	public static final int TRACK_LOADING_FAILED = 152217;
	public static final int TRACK_DELETION_FAILED = 152218;
	public static final int JOB_CONTEXT_NOT_FOUND = 152219;
	public static final int ANALYSIS_METHOD_NOT_FOUND = 152220;
	public static final int JOB_PROPERTY_NOT_FOUND = 152221;
	public static final int BAM_FILE_NOT_FOUND = 152222;
	public static final int INPUT_FILE_NOT_FOUND = 152223;
	public static final int JOB_FOLDER_PATH_NOT_FOUND = 152224;
	public static final int JOB_INPUT_FILE_NOT_FOUND = 152225;
	public static final int JOB_OUTPUT_FILE_NOT_FOUND = 152226;
	public static final int SELECTED_FILE_NOT_ACCESSIBLE = 152227;
	public static final int SELECTED_BAM_NOT_ACCESSIBLE = 152228;
	public static final int SELECTED_FILE_PATH_NOT_ACCESSIBLE = 152229;
	public static final int VARIANT_LOADING_FAILED = 152230;
	public static final int VARIANT_DELETION_FAILED = 152231;
	public static final int JOB_FOLDER_NOT_ACCESSIBLE = 152232;
	public static final int ANNOTATION_FILE_NOT_ACCESSIBLE = 152233;
	public static final int AUDIT_FILE_NOT_FOUND = 152234;
	public static final int JOB_FOLDER_NOT_FOUND = 152235;
	
	public static final int COMMONSTORAGE_ALREADY_SHARED = 152236;
	
	/**
	 * A second not-found and deletion-failure block runs from 152237 to 152256. It has no gaps,
	 * but COMMONSTORAGE_ALREADY_SHARED (152236) sits between it and the first block.
	 */
	public static final int BED_FILE_NOT_FOUND = 152237;
	public static final int DESIGN_DELETION_FAILED = 152238;
	public static final int VCF_NOT_FOUND = 152239;
	public static final int ADD_EDIT_EXIT_CALL_CONFIRMATION = 152240;
	public static final int REFERENCE_DELETION_FAILED= 152241;
	public static final int REFERENCE_LOAD_FAILED= 152242;
	
	public static final int REFERENCE_DATA_FILE_NOT_FOUND = 152243;
	public static final int REF_FOLDER_NOT_FOUND= 152244;
	public static final int REF_FILE_NOT_FOUND = 152245;
	public static final int COVERED_FILE_NOT_FOUND= 152246;
	public static final int DESIGN_FOLDER_NOT_FOUND = 152247;
	public static final int TARGET_BED_FILE_NOT_FOUND=152248;
	
	public static final int ANALYZABLE_TARGET_FILE_NOT_FOUND = 152249;
	public static final int AMPLIFICATION_TARGET_FILE_NOT_FOUND= 152250;
	public static final int BACKBONE_DESIGN_FOLDER_NOT_FOUND= 152251;
	public static final int CUSTOM_DESIGN_FOLDER_NOT_FOUND= 152252;

	public static final int VCF_FILE_NOT_FOUND= 152253; 
	public static final int SITE_FILE_NOT_FOUND= 152254;
	public static final int CUSTOM_INTERVAL_FILE_NOT_FOUND= 152255;
	public static final int JOB_SUMMARY_FILE_NOT_FOUND= 152256;

	
    public final static int REF_ALLELE_POSSIBLE_VALUES_VALIDATION_MSG = 152257 ;	
	public static final int FROM_THE_DATABASE = 152258;
	public static final int ENRICHMENT_METHOD_TEXT = 152259;
	
	/**
	 * SYS_TOTAL_MEM is 152260 and the next declared key is 152269. No constant here takes 152261
	 * to 152268.
	 */
	public static final int SYS_TOTAL_MEM = 152260;

	public final static int KV_PRESENT_WARNING = 152269;
	
	/**
	 * Starts at 152271. No constant in this interface takes 152270, and the rule dialog keys then
	 * run up to 152278.
	 */
	public static final int SELECT_RULESET_DIALOG_TITLE = 152271;
	public final static int ADD_RULE_DIALOG_LABEL_FORMAT = 152272;	
	public final static int OLD_CATEGORY_LABEL = 152273;	
	public final static int NEW_CATEGORY_LABEL = 152274;
	public final static int ADD_RULE_LABEL = 152275;
	public final static int ADD_RULE_BUTTON = 152276; 
	public final static int EDIT_RULE_LABEL = 152277; 
	public final static int UPDATE_RULE = 152278;
	
	/**
	 * Tab titles for the suppressed and recategorized views, 152279 to 152281.
	 */
	public final static int SNP_SUPRESSED_VARIANT_TAB_TITLE = 152279;	
	public final static int CNV_SUPRESSED_VARIANT_TAB_TITLE = 152280;
	public final static int RECATEGORIZED_VARIANT_TAB_TITLE = 152281;
	

	public static final int CNV_TABLE_NOTE = 152282;
	public static final int LOH_TABLE_NOTE = 152283;
	/**
	 * APPLY_RULESET_AUDIT_MESSAGE (152284) is one of several audit keys. The other ruleset and
	 * rule audit messages follow in 152303 to 152311.
	 */
	public static final int APPLY_RULESET_AUDIT_MESSAGE = 152284;
	
	public static final int NUMBER_OF_POINTS = 152285;
	public static final int MEDIAN_LOG_RATIO = 152286;
	public static final int LOH_SCORE_LBL = 152287;
	
	public static final int DOES_NOT_FOUND_VARIANTS_TO_APPLY_RULES = 152288;
	
	public static final int ADD_NEW_RULESET_TEXT = 152289;
	public static final int ENTER_RULESET_NAME_LABEL = 152290;
	public static final int ADD_NEW_RULESET_DLG_TITLE = 152291;
	public static final int ADD_RULE_TEXT = 152292;
	public static final int DELETE_TEXT = 152293;	
	public static final int NO_ENTRY_SELECTED = 152294;
	
	public static final int SEL_TRACK_CNV_SUPPRESS =152295;
	public static final int CONSIDER_TYPE_WHILE_APPLY_TRACK = 152296;
	public static final int MIN_PERCENT_OVERLAP =152297;
	
	public static final int CONFORM_DELETE_RULESET = 152298;
	public static final int IMPORT_VCF = 152299;
	
	public static final int CONSIDER_ORIGNL_CAT_WHILE_APPLY_RULESET = 152300;
	public static final int NO_DATA_AVAILABLE = 152301;
	public static final int SEL_TRACK_VARIANT_SUPPRESS = 152302;	
	
	/**
	 * Audit keys are split by source: a ruleset added directly, added from triage, or updated from
	 * triage each has its own key.
	 */
	public static final int ADDED_NEW_RULESET_AUDIT_MSG = 152303;
	public static final int ADDED_NEW_RULESET_FROM_TRIAGE_AUDIT_MSG = 152304;
	public static final int UPDATED_RULESET_FROM_TRIAGE_AUDIT_MSG = 152305;
	
	public static final int CHANGED_TRACK_FOR_VARIANT_AUTO_SUPPRESS_AUDIT_MSG = 152306;
	public static final int DELETE_RULE_AUDIT_MSG =152307;
	
	public static final int IMPORT_VCF_RULE_ENTRY_AUDIT_MSG = 152308;
	
	/**
	 * UPDATE_RULE_AUDIT_MSG comes first but holds the lowest value in this trio, 152309. The "from
	 * triage" and plain add-rule keys follow at 152310 and 152311.
	 */
	public static final int UPDATE_RULE_AUDIT_MSG = 152309;
	public static final int ADD_RULE_FROM_TRIAGE_AUDIT_MSG = 152310;
	public static final int ADD_RULE_AUDIT_MSG = 152311;
	
	
	public static final int INCORRECT_CATEGORY_VCF_ENTRY = 152312;
	public static final int FIELDS_ARE_EMPTY = 152313;
	
	public static final int CANT_CREATE_SAME_CAT = 152314;
	
	public static final int VCF_IMPORTED_SUCCESSFULLY = 152315;
	
	public static final int IMPORT_RULE_ENTRY_VCF = 152316;
	public static final int VCF_FILE_VCF = 152317;
	public static final int RULE_ADDED_SUCCESSFULLY = 152318;
	public static final int RULE_UPDATED_SUCCESSFULLY = 152319;
	public static final int RULE_SET = 152320;
	public static final int RULE_SET_UPDATED_SUCCESSFULLY = 152321;
	public static final int RULE_SET_CREATED_SUCCESSFULLY = 152322;
	public static final int ERROR_RULE_ENTRIES_NOT_SELECTED = 152323;
	public static final int ERROR_DIALOG_ENTER_NAME_FOR_RULE_SET = 152324;
	
	/**
	 * The last block runs to 152332. It is the highest value in the interface, so numbering a new
	 * key above it avoids every value already taken.
	 */
	public static final int VARIANT_SUPPRESS_ONLY = 152325;
	public static final int CURRENT_SESSION = 152326;
	public static final int SHOW = 152327;
	public static final int CNV_SUPPRESS_ONLY = 152328;
	public static final int RE_CATEGORIZATION_ONLY = 152329;
	public static final int CREATE_NEW_RULE_SET = 152330;
	public static final int UPDATE_RULE_SET = 152331;
	public static final int SELECT_RULE_SET = 152332;

	// ----- keys 152333 to 152701 -----
/*
 * Defines integer message keys as interface constants, which Java makes implicitly public, static
 * and final, so any class can read them or implement the interface to use them unqualified. The
 * first part builds each key from the one before it, usually by adding one, so the values climb in
 * chained runs whose later members depend on earlier ones. From PROXY_WRONG onward each key is a
 * literal. Every value is a compile-time constant, so classes that read a key compile its number
 * into themselves and must be rebuilt when it changes.
 */

/**
 * Declares no methods, only int fields, and every value in it is distinct: the chained runs cover
 * 152333 to 152515 and the literal block covers 152527 to 152701, with gaps that no key here uses.
 */

	/**
	 * Anchors the first chained run, which ends at OUTPUT_LINK (152351). Changing this value
	 * shifts every key through OUTPUT_LINK by the same amount. A rise of 4 would make OUTPUT_LINK
	 * equal COMMON_STORAGE_DESCRIPTION (152355), because that key is a separate literal and does
	 * not move.
	 */
	int RULE_CANT_CONTAIN_SPECIAL_CHARS = 152333;
	int RULESET_ALREADY_EXIST = RULE_CANT_CONTAIN_SPECIAL_CHARS + 1;// ruleset exist
	int CHANGED_TRACK_FOR_CNV_AUTO_SUPPRESS_AUDIT_MSG = RULESET_ALREADY_EXIST + 1; //CNV auto suppression track motification audit msg
	int CHANGED_MIN_PERCENT_OVERLAP_AUDIT_MSG = CHANGED_TRACK_FOR_CNV_AUTO_SUPPRESS_AUDIT_MSG + 1; // Min percent motification audit msg
	int CHECKED_UNCHECKED_CONSIDER_TYPE_COL_AUDIT_MSG = CHANGED_MIN_PERCENT_OVERLAP_AUDIT_MSG + 1; //consider type column modification audit msg
	int CHECKED_UNCHECKED_CONSIDER_ORIGINAL_CATEGORY_AUDIT_MSG = CHECKED_UNCHECKED_CONSIDER_TYPE_COL_AUDIT_MSG + 1; //consider original category column modification audit msg
	int RULESET_LOCK_MSG = CHECKED_UNCHECKED_CONSIDER_ORIGINAL_CATEGORY_AUDIT_MSG + 1; //Ruleset lock message
	/**
	 * Equals 152340: 152333 plus seven steps of one.
	 */
	int EDITED_RULESET_NOT_PRESENT = RULESET_LOCK_MSG + 1; //Edited ruleset not present
	
	// Region file edit messages
	int START_VALUE_GREATER = EDITED_RULESET_NOT_PRESENT + 1;
	/**
	 * Equals 152342. Inserting a new key anywhere in this chain raises every later key up to
	 * OUTPUT_LINK by one.
	 */
	int INVALID_INPUT = START_VALUE_GREATER + 1;
	
	// Variant Edit error messages
	int REF_ALT_VALUE_GREATER_THAN_1 = INVALID_INPUT + 1;
	int REF_LESS_THAN_ALT = REF_ALT_VALUE_GREATER_THAN_1 + 1;
	int REF_GREATER_THAN_ALT = REF_LESS_THAN_ALT + 1;
	int ALT_MORE_THAN_1_BASE = REF_GREATER_THAN_ALT + 1;
	int VALUE_NOT_IN_RANGE = ALT_MORE_THAN_1_BASE + 1;
	int NUMERIC_VALUE_ONLY = VALUE_NOT_IN_RANGE + 1;
	int REGION_BELOW_FILE = NUMERIC_VALUE_ONLY + 1;
	/**
	 * Equals 152350, so OUTPUT_LINK below is 152351, the last value of the first run.
	 */
	int EXON_BELOW_FILE = REGION_BELOW_FILE + 1;
	
	// Generate output file message
	int OUTPUT_LINK = EXON_BELOW_FILE + 1;

	// ruleset storage
	int COMMON_STORAGE_DESCRIPTION = 152355;
	/**
	 * COMMON_STORAGE_DESCRIPTION restarts the chain at the literal 152355 instead of following
	 * OUTPUT_LINK, so no key here takes 152352 to 152354. This key is 152356. Every key from here
	 * to MSG_ENTER_FOLDER_NAME depends on that second anchor and not on the first.
	 */
	int APPLIED_RULE_SETS = COMMON_STORAGE_DESCRIPTION + 1;
	/**
	 * Adding two leaves 152357 unused and gives 152358.
	 */
	int RULESET_DB_DOWN = APPLIED_RULE_SETS + 2;
	/**
	 * Adding three skips 152359 and 152360, giving 152361. Later keys in this run inherit that
	 * offset.
	 */
	int STR_CANNOT_DELETE_USED_RULE_SET_ERR_MSG = RULESET_DB_DOWN + 3;
	int RULE_SET_DELETION_ERROR = STR_CANNOT_DELETE_USED_RULE_SET_ERR_MSG + 1;
	int APPLIED_CNV_SUPRESS_BY_RULESET_MESSAGE = RULE_SET_DELETION_ERROR + 1;
	int APPLIED_SNP_SUPRESS_BY_RULESET_MESSAGE = APPLIED_CNV_SUPRESS_BY_RULESET_MESSAGE + 1;
	int APPLIED_SNP_RECAT_BY_RULESET_MESSAGE = APPLIED_SNP_SUPRESS_BY_RULESET_MESSAGE + 1;
	int NO_CNV_SUPRESS_BY_RULESET_MESSAGE = APPLIED_SNP_RECAT_BY_RULESET_MESSAGE + 1;
	int NO_SNP_SUPRESS_BY_RULESET_MESSAGE = NO_CNV_SUPRESS_BY_RULESET_MESSAGE + 1;
	int NO_SNP_RECAT_BY_RULESET_MESSAGE = NO_SNP_SUPRESS_BY_RULESET_MESSAGE + 1;
	/**
	 * Equals 152369. The VCF import keys that follow continue at 152370 and 152371.
	 */
	int ALREADY_CHECKED_IN = NO_SNP_RECAT_BY_RULESET_MESSAGE + 1;
	
	//Added For VCF Import Messages
	int IMPORT_VCF_REF_ENTRIES_WARNING = ALREADY_CHECKED_IN + 1;
	int ADD_VARIANT_REF_ENTRY_WARNING = IMPORT_VCF_REF_ENTRIES_WARNING + 1;
	
	
	/** Message keys for CreateResultOutputStep */
	int AVAILABLE_DISK_SPACE = ADD_VARIANT_REF_ENTRY_WARNING + 1; // Available free disk space:
	int SORTING_STEP_TEXT = AVAILABLE_DISK_SPACE + 1; // "Sorting..."
	int MERGING_STEP_TEXT = SORTING_STEP_TEXT + 1; // "Merging..."
	int QC_STEP_TEXT = MERGING_STEP_TEXT + 1; // "QC Steps..."
	int SORTING_STEP_INFO_MSG = QC_STEP_TEXT + 1; // "Variant list is not yet sorted, please wait until Sorting step is completed..."
	/**
	 * Equals 152377. The value follows from the five keys before it, counted from
	 * AVAILABLE_DISK_SPACE at 152372.
	 */
	int MERGING_STEP_INFO_MSG = SORTING_STEP_INFO_MSG + 1; // "CNV's are not yet merged, please wait until Merging step is completed..."
	
	
	//Variant Info view
	int HH_MM_SS = MERGING_STEP_INFO_MSG + 1; // "##:##:##"
	/**
	 * Equals 152379, one above HH_MM_SS (152378). The trailing text is only a pattern label; the
	 * number is the key.
	 */
	int MM_SS = HH_MM_SS + 1; // "##:##"
	int VARIANT = MM_SS + 1; // "Variant: "
	
	//NGS Reanlaysis Progress screen
	int FOLLOWING_VARIANTS_CHANGED_MGS = VARIANT + 1; // "Following variants are changed in NGS re-analysis :"
	
	//Track Debug View Messages
	int HAS_REMOVED_THE_INTERPRETATION = FOLLOWING_VARIANTS_CHANGED_MGS + 1; // "has removed the interpretation\t%s\tlinked to the variant:\t%s"
	int DISCARD_CHANGES_AUDIT_MSG = HAS_REMOVED_THE_INTERPRETATION + 1; //Discard track changes Audit Msg.
	int ESTIMATED_DISK_SPACE = DISCARD_CHANGES_AUDIT_MSG + 1; // Estimated disk space required: 
	int REQUIRED_DISK_SPACE = ESTIMATED_DISK_SPACE + 1; // Required disk space: 
	
	//message for the category
	int STR_CAT_USED_IN_TRIAGE_CANNOT_DELETE_ERR_MSG = REQUIRED_DISK_SPACE + 1; //Category can not be deleted, because it is used in triage job
	
	//variant has been assigned the category message
	int HAS_ASSIGNED_THE_CATEGORY = STR_CAT_USED_IN_TRIAGE_CANNOT_DELETE_ERR_MSG + 1;
	
	//variant has been removed the category message
	int HAS_REMOVED_THE_CATEGORY = HAS_ASSIGNED_THE_CATEGORY + 1;
	
	//unable to import vcf as category
	int UNABLE_TO_IMPORT_VCF_AS_CATEGORY = HAS_REMOVED_THE_CATEGORY + 1;

	/**
	 * Equals 152390 and feeds the ruleset step keys below.
	 */
	int ALT_ALLELE_POSSIBLE_VALUES_VALIDATION_MSG=UNABLE_TO_IMPORT_VCF_AS_CATEGORY+1;
	
	// Apply Ruleset Step Execution Info Messages
	int APPLY_RULSET_STEP_STARTED = ALT_ALLELE_POSSIBLE_VALUES_VALIDATION_MSG + 1;// Applying ruleset(s) to annotated track, wait until step completion 
	/**
	 * Equals 152392. In the note, {0,number,#} is java.text.MessageFormat syntax: argument 0 is
	 * formatted as a whole number with no grouping separators.
	 */
	int NUMBER_OF_CNV_SUPRESSED_BY_RULESET = APPLY_RULSET_STEP_STARTED + 1;//{0,number,#} CNV(s) has been suppressed according to the applied ruleset(s). Please check audit log for details.
	int NUMBER_OF_SNP_SUPRESSED_BY_RULESET = NUMBER_OF_CNV_SUPRESSED_BY_RULESET + 1;
	int NUMBER_OF_SNP_RECATEGORISED_BY_RULESET = NUMBER_OF_SNP_SUPRESSED_BY_RULESET + 1;
	int RESULT_IS_UNCHANGED_BY_APPLYING_RULESET = NUMBER_OF_SNP_RECATEGORISED_BY_RULESET + 1;// Result-Unchanged, no CNV(s)/SNP(s)/MNP(s)/Indel(s)must be suppressed or recategorized according to the applied ruleset(s).-
	int APPLY_RULSET_STEP_COMPLETED = RESULT_IS_UNCHANGED_BY_APPLYING_RULESET + 1;// Completed
	/**
	 * Equals 152397, the last of the seven ruleset-step keys, which start at 152391.
	 */
	int APPLY_RULESET_TITLE = APPLY_RULSET_STEP_COMPLETED + 1;// Ruleset Workflow
	//select reference type message
	int SELECT_REFERENCE_TYPE_TEXT = APPLY_RULESET_TITLE + 1; //select reference type
	
	//reference file error message
	int SELECT_REFERENCE_FILE_ERROR = SELECT_REFERENCE_TYPE_TEXT + 1; //Please select reference file
	
	//selected file discarded
	int SELECTED_FILE_DISCARDED_CONFIRM_MSG = SELECT_REFERENCE_FILE_ERROR + 1; //Reference file is not contained with a sample file, selected file is discarded
	/**
	 * Equals 152401. The keys below stay in the same step-of-one run.
	 */
	int SELECT_VALID_SAMPLE_FILE = SELECTED_FILE_DISCARDED_CONFIRM_MSG + 1; //Selected file is not the valid sample file
	int QC_STEP_INFO_MSG_HALO = SELECT_VALID_SAMPLE_FILE + 1;// Quality metrics step is Incompatible with this data type, one or more file mandatory for QC steps are not present in sample bundle file location
	int SELECT_METHOD_TYPE_TEXT=QC_STEP_INFO_MSG_HALO+1;// methods must be chosen
	int REF_ALLELE_NON_NUMERIC_VALIDATION =	SELECT_METHOD_TYPE_TEXT+1; //Invalid input
	int ALT_ALLELE_NON_NUMERIC_VALIDATION =	REF_ALLELE_NON_NUMERIC_VALIDATION+1; //Invalid input
	int SELECTED_TRACK_FOR_CNV_AUTO_SUPPRESS_AUDIT_MSG = ALT_ALLELE_NON_NUMERIC_VALIDATION + 1; //CNV auto suppression track modification audit msg
	int SELECTED_TRACK_FOR_VARIANT_AUTO_SUPPRESS_AUDIT_MSG = SELECTED_TRACK_FOR_CNV_AUTO_SUPPRESS_AUDIT_MSG + 1; //Variant auto suppression track modification audit msg
	int REMOVED_TRACK_FOR_CNV_AUTO_SUPPRESS_AUDIT_MSG = SELECTED_TRACK_FOR_VARIANT_AUTO_SUPPRESS_AUDIT_MSG + 1; //CNV auto suppression track modification audit msg
	int REMOVED_TRACK_FOR_VARIANT_AUTO_SUPPRESS_AUDIT_MSG = REMOVED_TRACK_FOR_CNV_AUTO_SUPPRESS_AUDIT_MSG + 1; //Variant auto suppression track modification audit msg
	
	//QC metric value not present message
	int QC_METRIC_NOT_GENERATED_MSG = REMOVED_TRACK_FOR_VARIANT_AUTO_SUPPRESS_AUDIT_MSG + 1; // QC Metric values are not generated and will be updated once the analysis has completed.
	//QC metric check cursor
	int CHECK_CURSOR_MSG = QC_METRIC_NOT_GENERATED_MSG + 1; // Please check cursor over the metric value for normal metric type
	//copy variant description message.
	int COPY_VARIANT_DESC_MSG = CHECK_CURSOR_MSG + 1; // You can use copy function below to copy the variant
	//copy variant description message to table.
	int COPY_VARIANT_DESC_TABLE_MSG = COPY_VARIANT_DESC_MSG + 1; // You can use copy function to copy the variant description
	//click hyperlink message for variant description.
	int CHECK_HYPERLINK_MSG = COPY_VARIANT_DESC_TABLE_MSG + 1; // Please click hyperlink to view variant details
	//filter navigation confirmation message when all the variants are filtered
	int FILTER_CONFIRM_MESSAGE_1 =CHECK_HYPERLINK_MSG + 1;
	int FILTER_CONFIRM_MESSAGE_2 = FILTER_CONFIRM_MESSAGE_1 + 1;
	/**
	 * Equals 152417. Its mixed-case name is kept as it stands, and the value comes from the same
	 * +1 chain as its neighbours.
	 */
	int ZeroHQReadsException = FILTER_CONFIRM_MESSAGE_2 + 1;
	/**
	 * Equals 152418.
	 */
	int NoReadsInTargetRegionException = ZeroHQReadsException + 1;
	
	int QC_STEP_INFO_MSG_SURESELECT = NoReadsInTargetRegionException + 1;

	int NOT_ENOUGH_DISKSPACE_FOR_WORKFLOW = QC_STEP_INFO_MSG_SURESELECT + 1; //Estimated Disk space required for the chosen workflow is not available on the disk.\n Please clear some of the disk space to run this workflow\n
	
	int PREVIOUS_SESSION_FILTER_MSG = NOT_ENOUGH_DISKSPACE_FOR_WORKFLOW + 1; //You have filters on the variant table from a previous session. However, the variant table is reloaded, and the filters are not applied.\n
	/**
	 * Equals 152422. The next key adds two, so 152423 is left unused.
	 */
	int LOCATION = PREVIOUS_SESSION_FILTER_MSG + 1; // Location

	/**
	 * Equals 152424.
	 */
	int OUTSIDE_DESIGN_MSG_HALO = LOCATION + 2; //Editing variants which position is located out of the design is not supported\n
	int OUTSIDE_DESIGN_MSG_SURESELECT = OUTSIDE_DESIGN_MSG_HALO + 1; //Editing variants that have a Location that is greater than 350,000 bases away from the region of interest is not supported\n
	int BREAKING_NEWS_MSG = OUTSIDE_DESIGN_MSG_SURESELECT + 1; //This is a method breaking news msg
	
	int REVIEW_TAB_FOOTER_TEXT = BREAKING_NEWS_MSG + 1; //Cytogenetics Interpretation Performance can be impacted using some browsers. For best performance, it is recommended to use Mozilla Firefox with the HTML5 plug-in. 
	int ENRICHMENT_METHOD_NOT_SELECTED = REVIEW_TAB_FOOTER_TEXT + 1; // Please make enrichment method selection first
	int REF_ALLELE_SPECIAL_CHAR__VALIDATION = ENRICHMENT_METHOD_NOT_SELECTED + 1; // Please enter a valid Ref Allele value.
	int ALT_ALLELE_SPECIAL_CHAR__VALIDATION = REF_ALLELE_SPECIAL_CHAR__VALIDATION + 1; // Please enter a valid Alt Allele value.
	
	int ADD_VARIANT_ALT_ENTRY_WARNING = ALT_ALLELE_SPECIAL_CHAR__VALIDATION + 1;
	/**
	 * Equals 152432.
	 */
	int RULE_SET_NAME_LENGTH_ERR = ADD_VARIANT_ALT_ENTRY_WARNING + 1;
	
	int VCF_IMPORT_WITH_ERROR =RULE_SET_NAME_LENGTH_ERR + 1;
	int VCF_IMPORT_FAILED_DUE_TO_ERROR=VCF_IMPORT_WITH_ERROR+1;
	/**
	 * The three VCF import keys take 152433, 152434 and 152435 in order. This one is 152435.
	 */
	int VCF_IMPORT_FAILED =VCF_IMPORT_FAILED_DUE_TO_ERROR+1;
	
	int QC_NOT_SELECTED_WARNING=VCF_IMPORT_FAILED+1;
	
	//IGV related messages
	int IGV_LOC_MSG = QC_NOT_SELECTED_WARNING+1;
	int IGV_NAV_PANEL_MSG=IGV_LOC_MSG+1;
	int IGV_POPUP_MSG=IGV_NAV_PANEL_MSG+1;
	int GENE_COL_RIGHT_CLICK_MSG=IGV_POPUP_MSG+1;
	
	int TRIAGE_SERACH_BOX_MSG=GENE_COL_RIGHT_CLICK_MSG+1;
	int HGVS_COMBO_MSG = TRIAGE_SERACH_BOX_MSG+1;
	/**
	 * Equals 152443, a key distinct from NOT_ENOUGH_DISKSPACE_FOR_WORKFLOW (152420).
	 */
	int NOT_ENOUGH_DISKSPACE_FOR_WORKFLOW_ON_DRIVE=HGVS_COMBO_MSG+1;
	/**
	 * Equals 152444. The single-quoted '%s' in the note matters if the text goes through
	 * MessageFormat, where single quotes make their contents literal.
	 */
	int CHANGED_TRANSCRIPT_VARIANT_TAB_TITLE =NOT_ENOUGH_DISKSPACE_FOR_WORKFLOW_ON_DRIVE+1; //Changed from '%s ...' : ... to : ...
	int HGVS_CODING_TRANSCRIPT = CHANGED_TRANSCRIPT_VARIANT_TAB_TITLE+1; // "HGVS.c Transcript"
	
	/**
	 * Adding three skips 152446 and 152447, so this key is 152448.
	 */
	int VARIANT_INFO_TITLE = HGVS_CODING_TRANSCRIPT + 3;
	
	int IMPORT_VCF_ENTRY_START_AUDIT_MSG = VARIANT_INFO_TITLE + 1; //Tagged Following Variants by importing VCF entry
	int IMPORT_VCF_ENTRY_END_AUDIT_MSG = IMPORT_VCF_ENTRY_START_AUDIT_MSG + 1; //Click on HighlightFlag in QC section for more details
	
	/**
	 * Adding seven skips 152451 through 152456, giving 152457. This is the widest offset inside
	 * the chained runs.
	 */
	int LOCATIT_FILENOT_FOUND_MSG = IMPORT_VCF_ENTRY_END_AUDIT_MSG + 7;
	
	int APPLIED_TRANSCRIPT_RULE_BY_RULESET_MESSAGE = LOCATIT_FILENOT_FOUND_MSG + 1;//Prefered transcript changed by applying rule set as following : 
	
	//message for invalid type
	int INVALID_TYPE_VALUE = APPLIED_TRANSCRIPT_RULE_BY_RULESET_MESSAGE + 1;//indicates for invalid type value message
	
	//confirmation dialog for unlock audit message
	int ARE_YOU_SURE_UNLOCK = INVALID_TYPE_VALUE + 1;
	/**
	 * Equals 152461, one above ARE_YOU_SURE_UNLOCK.
	 */
	int CONFIRM_UNLOCK = ARE_YOU_SURE_UNLOCK + 1;
	
	//message in tool tip text for Triage panel header.
	int TRIAGE_HELP_TOOL_TIP = CONFIRM_UNLOCK + 1 ;
	
	int REQUIRED_FILES_ARE_NOT_AVAILABLE_MSG = TRIAGE_HELP_TOOL_TIP + 1;
	
	int BAF_NOT_FOUND_TITLE = REQUIRED_FILES_ARE_NOT_AVAILABLE_MSG + 1;
	int BAF_NOT_FOUND_MSG = BAF_NOT_FOUND_TITLE + 1;
	/**
	 * Adding two skips 152466, giving 152467.
	 */
	int NOTE_FOR_HTML_REPORT = BAF_NOT_FOUND_MSG + 2;
	
	int GENERATE_HTML_REPORT = NOTE_FOR_HTML_REPORT + 1;
	int INVALID_POSITION = GENERATE_HTML_REPORT +1 ;
	
	//License manager related messages
	int LICENSE_EXPIRE_WARNING_TODAY = INVALID_POSITION + 2;
	/**
	 * The line above adds two to INVALID_POSITION (152469), which skips 152470. That makes
	 * LICENSE_EXPIRE_WARNING_TODAY 152471 and this key 152472.
	 */
	int LICENSE_EXPIRE_WARNING_TOMORROW = LICENSE_EXPIRE_WARNING_TODAY + 1;
	
	int NOTE_LIMIT_CROSSED_MSG = LICENSE_EXPIRE_WARNING_TOMORROW + 1;
	
	int DESIGNS_DOES_NOT_HAVE_REQUIRED_FILES = NOTE_LIMIT_CROSSED_MSG + 1;
	
	/**
	 * Adding three skips 152475 and 152476, giving 152477.
	 */
	int IMPACTED_GENE_TXT = DESIGNS_DOES_NOT_HAVE_REQUIRED_FILES + 3;
	
	int RE_ANALYSIS_SKIP_QC_STEP = IMPACTED_GENE_TXT + 1;
	
	int NOT_SUPPORTED_SERVER = RE_ANALYSIS_SKIP_QC_STEP + 1;
	int NOT_SUPPORTED_SERVER_MSG = NOT_SUPPORTED_SERVER + 1;
	int COMMON_STORAGE_NOT_ACCESSIBLE = NOT_SUPPORTED_SERVER_MSG + 1;
	/**
	 * Equals 152482.
	 */
	int SELECTED_CS_NOT_ACCESSIBLE = COMMON_STORAGE_NOT_ACCESSIBLE + 1;
	
	int  VARIANT_STAT = SELECTED_CS_NOT_ACCESSIBLE + 1;// variant statistics
	int  STAT_NOT_AVAIL = VARIANT_STAT + 1;// statistics not available
	int  UNIQUE_COUNT = STAT_NOT_AVAIL + 1;// Unique count
	/**
	 * Equals 152486. The four statistics keys run from 152483 to 152486.
	 */
	int  PERCENTAGE = UNIQUE_COUNT + 1;// Percentage
	
	int FILE_PATH_LENGTH_NOT_SUPPORTED = PERCENTAGE + 1; //File Name length should not exceed three hundred and fifty characters\n Please copy the search results file to shorter path and import again.\n
	
	int MEAN_LOG_RATIO_LBL = FILE_PATH_LENGTH_NOT_SUPPORTED+ 1; //Mean Log Ratio
	
	int GENDER_OF_THE_REFERENCE_IS_UNKNOWN = MEAN_LOG_RATIO_LBL + 1;
	int REFERENCE_IS_SPECIFIED_AS = GENDER_OF_THE_REFERENCE_IS_UNKNOWN + 1;
	int VARIANT_STAT_HELP = REFERENCE_IS_SPECIFIED_AS + 1;
	
	int TRANSCRIPT_REASSIGNMENT = VARIANT_STAT_HELP + 1;
	int ADD_RULESET_NOTIFICATION = TRANSCRIPT_REASSIGNMENT + 1;
	/**
	 * Equals 152494. CARTAGENIA_LOGIN_CRED follows at 152495.
	 */
	int EMPTY_RULESET_NOTIFICATION = ADD_RULESET_NOTIFICATION + 1;
	
	/** Message keys for CARTAGENIA */
	int CARTAGENIA_LOGIN_CRED = EMPTY_RULESET_NOTIFICATION + 1;
	/**
	 * Adding two skips 152496, giving 152497.
	 */
	int CARTAGENIA_USERNAME = CARTAGENIA_LOGIN_CRED + 2;
	/**
	 * Adding three skips 152498 and 152499, giving 152500.
	 */
	int DATA_TO_CARTAGENIA_NOTE = CARTAGENIA_USERNAME + 3;
	/**
	 * Adding two skips 152501, giving 152502.
	 */
	int CARTAGENIA_AUTO_SETTINGS = DATA_TO_CARTAGENIA_NOTE + 2;
	int CARTAGENIA_AUTO_ON_SIGN_OFF = CARTAGENIA_AUTO_SETTINGS + 1;
	/**
	 * Adding four skips 152504 through 152506, giving 152507. The next four keys are 152508 to
	 * 152511.
	 */
	int SELECT_GENOME_BUILD = CARTAGENIA_AUTO_ON_SIGN_OFF + 4;
	int GENOME_BUILD = SELECT_GENOME_BUILD + 1;
	int GENOME_BUILD_HG19 = GENOME_BUILD + 1;
	int GENOME_BUILD_HG38 = GENOME_BUILD_HG19 + 1;
	int SURESELECT_HS_DESIGN_TYPE = GENOME_BUILD_HG38 + 1;
	int SEND_DATA_TO_CARTAGENIA_BENCH = SURESELECT_HS_DESIGN_TYPE + 1;
	int UPLOAD_BUTTON = SEND_DATA_TO_CARTAGENIA_BENCH + 1;
	
	int MSG_SELECT_ATTRIBUTES = UPLOAD_BUTTON + 1;
	/**
	 * Equals 152515, the highest chained value. The literal block starts at 152527, so at most
	 * eleven more keys can be chained after this one before the chain reaches PROXY_WRONG.
	 */
	int MSG_ENTER_FOLDER_NAME = MSG_SELECT_ATTRIBUTES + 1;
	
	/**
	 * From here every key is a hard-coded literal. Inserting a key no longer moves its neighbours,
	 * but the new key must use a number no other key already has.
	 */
	int PROXY_WRONG = 152527;
	int CARTAGENIA_AUTH_MSG = 152528;
	/**
	 * The block jumps from 152528 to 152530, so no key uses 152529.
	 */
	int CONNECTION_FAILED = 152530;
	int GENOME_BUILD_MESSAGE = 152531;
	int SEG_FILE_PARSE_ERROR = 152532;
	int INVALID_SAMPLE_ID = 152533;
	int GENOME_BUILD_VERSION = 152534;
	int NCBI_CONNECTION_FAIL_WARN_MSG = 152535;
	
	int SURESELECT_HS_DESIGN_REMOVE_DUPLICATE = 152536;
	
	/**
	 * No key uses 152537 between the previous key (152536) and this one.
	 */
	int HAS_REMOVED_NOTES_DB = 152538;
	
	
	int DEFAULT_GENOME_BUILD_LABEL = 152539;
	int TRACK_USED_IN_ANALYSIS_MSG = 152540;
	int RULE_SET_USED_IN_ANALYSIS_MSG = 152541;
	int USE_LATEST_SOURCES_FOR_ANNOTATION = 152542;
	int VCF_GENOMEBUILD_MISSING = 152543;
	int VCF_GENOMEBUILD_MISMATCH = 152544;
	int BAM_GENOMEBUILD_MISMATCH = 152545;
	int DESIGN_BAM_GENOMEBUILD_MISMATCH = 152546;
	
	/**
	 * No key uses 152547 or 152548 between this key and DESIGN_BAM_GENOMEBUILD_MISMATCH (152546).
	 */
	int DESIGN_KV_GENOMEBUILD_MISMATCH = 152549;
	
	//Message keys for SaveUserDefinedTracksStep
	int TRACK_CREATION_STEP = 152550; // Creation Track
	int TRACK_SAVING_STEP = 152551; // Saving Track
	
	//Message keys for Re-Annotate Button
	int RE_ANNOTATE = 152552; // Re-Annotate
	int REANNOTATION_WARNING_MSG = 152553; // Results will be automatically saved as new job and also have all user modifications from the last job
	int CONFIRM_CHECK_OUT_NOTE = 152554; // Check out job from common storage
	int CHECK_INTERNET_WARN_NOTE = 152555; // Check internet connectivity
	
	// ReAnnotation Status Flag
	int RE_ANNOTATION_STARTED = 152556;
	int RE_ANNOTATION_COMPLETED = 152557;
	int RE_ANNOTATION_FAILED = 152558;
	
	// Job console viewer headers
	int RE_ANNOTATION_STATUS_TAB_JOB_CONSOLE_VIEWER = 152559; // Re-Annotation Status Console
	int OUTPUT_FILES_TAB_JOB_CONSOLE_VIEWER = 152560; // Output Files
	
	/**
	 * No key uses 152561 or 152562 after OUTPUT_FILES_TAB_JOB_CONSOLE_VIEWER (152560).
	 */
	int INVALID_ENRICHMENT_METHOD = 152563; //Invalid enrichment method specified for the current data type
	int REFERENCE_DATA_NOT_AVAILABLE = 152564; //No reference data files are available, please load them and restart AIO
	
	//Message keys for Create KnownVariant File
	int KNOWN_VARIANT_EXTRACT_DATA_STEP = 152565;
	int KNOWN_VARIANT_VALIDATE_FILE_STEP = 152566;
	int KNOWN_VARIANT_GENERATE_FILE_STEP = 152567;
	int KNOWN_VARIANT_CREATE_NEW_FILE_STEP = 152568;
	
	//Error in drawing default track in genome view
	int TRACK_DEFAULT_ERROR_MSG = 152569;
	
	int ENTITY_NOT_PRESENT = 152570;
	
	int CANNOT_REANNOTATE_ERROR = 152571;
	
	//Histogram Plot Column
	int  HISTOGRAM_PLOT = 152572;
	
	// Suppress Unsuppress Tooltip message
	int SUPPRESS_UNSUPPRESS = 152573; // Marks Variant for deletion
	
	// Only Signed off records
	int ONLY_SIGNED_OFF_RECORDS_MSG = 152574;
	
	// Upload status string
	int UPLOAD_STATUS = 152575;
	int UPLOAD_SUCCESSFUL_STATUS = 152576;
	int UPLOAD_UNAUTHORIZED_STATUS = 152577;
	
	int CANT_REANNOATTE_JOB_STATUS_MSG = 152578;
	int CANT_REANNOATTE_TRAIGE_OPEN_MSG = 152579;
	int CANT_REANNOATTE_TRAIGE_STATUS_MSG = 152580;
	int CANT_REANNOATTE_DATA_MISSING_MSG = 152581;
	int CANT_REANNOATTE_JOB_NOT_ACCESSIBLE_MSG = 152582;
	int UNABLE_TO_CONNECT_VERIFY_CREDENTIALS = 152583;
	
	// Cartagenia Send Data
	int ERROR_WHILE_CREATING_ZIP = 152584;
	int ERROR_MISSING_FILES = 152585;
	
	// Suppress Unsuppress Tooltip message
	int SUPPRESS_VARIANTS = 152586; // Suppress Variants
	int UN_SUPPRESS_VARIANTS = 152587; // Unsuppress Variants
	
	// Surecall Connector description
	int SURE_CALL_CONNECTOR_DESCRIPTION = 152588; //SureCall Connector Called
	int JOB_FOLDER_FOR_SAMPLE_IS_MISSING = 152589;
	int DESIGN_FILE_DID_NOT_LOAD = 152590;
	
	int TRANSLOCATION_STEP = 152596;
	int REMOVE_OVERLAP_KEY = 152597;
	int REMOVE_OVERLAP_DESCRIPTION = 152598;
	/**
	 * A separate key from NCBI_CONNECTION_FAIL_WARN_MSG (152535), so the warning text and the
	 * error text can differ.
	 */
	int NCBI_CONNECTION_FAIL_ERR_MSG = 152599;
	int CHECK_INTERNET_ERR_NOTE = 152600;
	int UPLOAD_STEP = 152601;
	int TRANSLOCATIONS = 152602;
	
	// New quality control parameters
	int REMOVE_DUPLICATE_BASE_ERRORS = 152603;
	int REMOVE_DUPLICATE_BASE_ERRORS_TOOLTIP = 152604;
	int BARCODE_BASE_QUALITY = 152605;
	int BARCODE_BASE_QUALITY_TOOLTIP = 152606;
	
	// Throw error message when unable to update annotation databases.
	int ANNOTATION_UPDATE_SELECTION_ERR = 152607;	
	
	// Surecall version string for KV file in header
	int SURECALL_VERSION_STR = 152608;
	
	// Coloumns names of Translocation Report
	int TRANSLOCATION_REPORT = 152609;
	int TRANSLOCATIONVARIANT_REPORT_END_STR = 152610;
	
	// Unable to collect Max/Min Column Name
	int MAX_TRANSLOCATION_REPORT_COL_MSG = 152612;
	/**
	 * The previous line is 152612, and no key uses 152611 after
	 * TRANSLOCATIONVARIANT_REPORT_END_STR (152610).
	 */
	int MIN_TRANSLOCATION_REPORT_COL_MSG = 152613;
	int ERROR_WHILE_MERGING_TRANSLOCATION_VCF_MSG = 152614;
	
	int NO_BARCODES_FILTERED_BASE_QUALITY_DESC = 152615;
	
	// QC Metric
	int Number_of_reads_in_covered_regions_BEFORE = 152616;
	int Number_of_reads_in_covered_regions_AFTER = 152617;
	
	int INVALID_FILE_OR_PERCENTAGE_IN_NAME = 152618;
	
	int ESTIMATE_INDEX_HOPPING_FREQUENCY = 152619;
	int ESTIMATE_INDEX_HOPPING_FREQUENCY_TOOL_TIP = 152620;
	int NUMBER_OF_READS_DISCARDED_IN_DE_DUPLICATION = 152621;
	int NOT_RELEASED_VERSION = 152622;
	int EXPORT_QC_REPORT_TEXT = 152623;
	
	int SAMPLE_NOTE = 152624;
	int ADD_NOTE = 152625;
	int EMPTY_NOTE  = 152626;
	int SAMPLE_NOTES_SAVED = 152627;
	
	int SPLIT = 152628;
	// Report filters
	int Show_In_Report = 152633;
	
	// Sample note modification Audit Message
	int HAS_ADDED_SAMPLE_NOTE_TO = 152634;
	/**
	 * Show_In_Report (152633) sits four above SPLIT (152628), so no key uses 152629 to 152632.
	 */
	int HAS_REMOVED_SAMPLE_NOTE_FROM = 152635;
	int HAS_CHANGED_SAMPLE_NOTE_IN = 152636;
	
	int SAMPLE_NOTE_TABLE = 152637;
	int SAMPLE_NOTE_LENGTH_EXCEEDED = 152638;
	
	int AIO_DESIGN = 152639;
	int AIO_ALLTRACKS_FILE = 152640;
	
	int SELECT_UNMATCHED_REFERENCE = 152641;
	int AIO = 152642;
	
	int VCF_GENOMEBUILD_MISSING_KV = 152643;
	/**
	 * These two keys (152643 and 152644) are distinct from VCF_GENOMEBUILD_MISSING and
	 * VCF_GENOMEBUILD_MISMATCH (152543 and 152544).
	 */
	int VCF_GENOMEBUILD_MISMATCH_KV = 152644;
	
	//Alysis configuration file keys
	int ALLISA_INTRPRET_CONFIGURATION = 152645;
	int INVALID_CONFIG_FILE= 152646;
	int SELECT_CONFIG_FILE = 152647;
	int CONFIG_FILE_EXTENTION = 152648;
	int SELECT_VALID_CONFIG_FILE = 152649;
	int VALID_CONFIG_FILE=152650;
	//Result send Audit msg
	int HAS_SEND_RESULT_TO_ALISSA = 152651;
	
	/**
	 * No key uses 152652 to 152656 between HAS_SEND_RESULT_TO_ALISSA (152651) and this key.
	 */
	int INCCORECT_USER_NAME = 152657; //Alissa Interpret username not found in preference store, Please save preference (Ctrl+P) from the Alissa Interpret module tab to run the Alissa Interpret Connector
	int ALISSA_INTERPRET_INTERNET_CONNECTION_FAILED = 152658;
	
	int ESTIMATE_PARAMS_FROM_DATA = 152659;
	int ESTIMATE_PARAMS_FROM_DATA_TOOL_TIP = 152660;
	
	/**
	 * No key uses 152661 or 152662 after ESTIMATE_PARAMS_FROM_DATA_TOOL_TIP (152660).
	 */
	int AIO_ROOT_NAME = 152663;
	int HALO_TYPE_ROOT_NAME = 152664;
	int SURESELECT_TYPE_ROOT_NAME = 152665;
	int COMBINE_DESIGN_TYPE_ROOT_NAME = 152666;
	int REANALYSIS_CAN_NOT_PERFORM_ON_AIO = 152667;
	int KNOWLEDGE_SERVER = 152668;
	int AGILENT_ANNOTATION_SERVER = 152669;
	
	//Button tooltip text for CNV Table View
	int CNV_TABLE_BUTTON_TEXT = 152670;
	int CNV_TABLE_BUTTON_DESC = 152671;
	
	//Button tooltip text for Translocation Table View
	int TRANSLOCATION_TABLE_BUTTON_TEXT = 152672;
	int TRANSLOCATION_TABLE_BUTTON_DESC = 152673;
	
	//Audit Msg
	int HAS_CHANGED_THE_PROBAND_STATUS = 152674;
	int EXCEEDED_REFERENCE_DESCRIPTION = 152675;
	/**
	 * No key uses 152676 or 152677 after EXCEEDED_REFERENCE_DESCRIPTION (152675).
	 */
	int SCALED_LOG_RATIO_COLOUMN = 152678;
	int CNV_SV_IN_VCF = 152679;
	int SOMATIC_MUTATION_REPORT = 152680;
	
	//Alissa Interpret response msg
	int ALISSA_INTERPRET_RESPONSE_FOR_MODIFID_FILE= 152681;
	
	//export message for Genedata report
	int GENEDATA_REPORT_END_STR = 152682;
	int IS_MATCHED_REFERENCE = 152683;
	int SAMPLE_GENDER_STR = 152684;
	int REFERENCE_GENDER_STR = 152685;
	
	// Export Report Header Msg
	int CONFIDENCE_COLUMN = 152686;
	/**
	 * A separate key from MEAN_LOG_RATIO_LBL (152488) in the chained part.
	 */
	int MEAN_LOG_RATIO = 152687;
	int GENE_SYMBOL = 152688;
	int DETAILS = 152689;
	int AMINO_ACID_CHANGE = 152690;
	int CNV_COUNT = 152691;
	int SNP_COUNT = 152692;
	int TRANSLOCATION_COUNT = 152693;
	/**
	 * A separate key from VARIANT (152380) in the chained part, so the two can carry different
	 * text.
	 */
	int VARIANT_STR = 152694 ;
	
	// Alissa Interpret Multisample
	int PAIR_CNV_ALISSA_INTERPRET_UPLOAD_WARNING = 152695;
	int NOTE_BOLD = 152696;
	
	int DOWNLOAD_STEP = 152697;
	int DNA_AMOUNT_ERROR_MSG = 152698;
	int NOTES = 152699;
	int ABRRATION_SIZE_KB = 152700 ;
	/**
	 * Equals 152701, the highest value in the interface. A new literal above it cannot collide
	 * with any key declared here.
	 */
	int REFERENCE_DESCRIPTION = 152701;

}
