/*
 * Defines integer message keys as interface constants, which Java makes implicitly public, static
 * and final, so any class can read them or implement the interface to use them unqualified. The
 * first part builds each key from the one before it, usually by adding one, so the values climb in
 * chained runs whose later members depend on earlier ones. From PROXY_WRONG onward each key is a
 * literal. Every value is a compile-time constant, so classes that read a key compile its number
 * into themselves and must be rebuilt when it changes.
 */
package com.telvizo.genepanel.constants;

/**
 * Declares no methods, only int fields, and every value in it is distinct: the chained runs cover
 * 152333 to 152515 and the literal block covers 152527 to 152701, with gaps that no key here uses.
 */
public interface IMessageKeys {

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
