/*
 * Defines integer keys for user-visible texts: labels, tooltips, dialog titles, validation and
 * error messages, and audit-log messages, plus one String constant. Every member is a compile-time
 * constant. Java copies the value into each class that uses it, so changing a number takes effect
 * only after those classes are recompiled. The int values run from 151992 to 152332 and, in the
 * shown code, no two keys share a value. They are not in strict declaration order, and some
 * numbers in that range are taken by no constant here. Before adding a key, search the whole
 * interface for the chosen number.
 */
package com.telvizo.genepanel.constants;

/**
 * Fields of an interface are implicitly public, static and final, so the explicit modifiers below
 * change nothing. Any class that implements this interface inherits the constants and can use them
 * without the interface name.
 */
public interface IMessageKeys {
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
}
