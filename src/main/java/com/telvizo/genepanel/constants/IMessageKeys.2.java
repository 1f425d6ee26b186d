/*
 * Gathers the integer keys that stand for the application's user-facing texts: task and action
 * names, dialog titles, column headers, prompts, validation and error messages, and job and
 * workflow status words. Every field is a compile-time int constant, implicitly public, static and
 * final as an interface member, so other code reads the values without any instance. No state or
 * behaviour lives here. The only rule the file keeps is that each name has its own number, and all
 * the values shown rise in file order from 150277 to 150682.
 */
package com.telvizo.genepanel.constants;

/**
 * Declares integer message key constants for the application's user-facing strings,
 * titles, labels and status texts.
 */
public interface IMessageKeys {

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

}
