/*
 * Holds the parameter names and limits used by the parameter panels. One Properties object is read
 * once, through PropertyFileReaderWriter.readFile, when the interface is first initialized. Each
 * String constant is that object's value for a key spelled exactly like the constant, or the key
 * itself when the file has no such entry. Most names are followed by int, float or double MIN_VAL
 * and MAX_VAL constants that give the range for that parameter, and a few String arrays give fixed
 * choice lists. Nothing here can be reassigned, so every class that uses these constants sees the
 * same values while the interface stays loaded.
 */
package com.telvizo.genepanel.ui.paramPanels;

import com.telvizo.genepanel.utility.PropertyFileReaderWriter;

import java.util.Properties;

/**
 * Every field of an interface is implicitly public, static and final, so implementing this
 * interface only brings the constants into scope. The String fields are computed by method calls,
 * so the first read of any of them triggers initialization and with it the file read. The
 * primitive bounds have constant initializers, so they are compile-time constants. Reading them
 * does not trigger the load, and their values are copied into calling classes when those are
 * compiled, so changing a bound takes effect only after its users are recompiled.
 */
public interface IParameters {

	// Parameter names are looked up in this file; each name itself is the fallback
	final static Properties prop = PropertyFileReaderWriter.readFile("PARAM_LIST_FILE");

	/**
	 * The key and the fallback are two separate literals with the same spelling. Renaming the
	 * constant leaves its lookup unchanged, and both literals must be edited together to move it
	 * to a new key. The value differs from the constant's own name only when the file maps that
	 * key.
	 */
	final static String REMOVE_DUPLICATES_FLAG = prop.getProperty(
			"REMOVE_DUPLICATES_FLAG", "REMOVE_DUPLICATES_FLAG");
	final static String FIX_MATES_FLAG = prop.getProperty(
			"FIX_MATES_FLAG", "FIX_MATES_FLAG");
	final static String REGION_PADDING_FLAG = prop.getProperty(
			"REGION_PADDING_FLAG", "REGION_PADDING_FLAG");

	/**
	 * These caller, annotation, aligner, QC and CNV flags have no numeric bounds here; only their
	 * names come from the file.
	 */
	final static String BAQ_SNP_CALLER_FLAG = prop.getProperty(
			"BAQ_SNP_CALLER_FLAG", "BAQ_SNP_CALLER_FLAG");
	final static String SNPPET_SNP_CALLER_FLAG = prop.getProperty(
			"SNPPET_SNP_CALLER_FLAG", "SNPPET_SNP_CALLER_FLAG");
	final static String INDEL_CALLING_REALIGNMENT_FLAG = prop.getProperty(
			"INDEL_CALLING_REALIGNMENT_FLAG",
			"INDEL_CALLING_REALIGNMENT_FLAG");
	final static String MUTATION_IMPACT_FLAG = prop.getProperty(
			"MUTATION_IMPACT_FLAG", "MUTATION_IMPACT_FLAG");
	final static String VERSION_OF_ANNOTATIONS_FLAG = prop.getProperty(
			"VERSION_OF_ANNOTATIONS_FLAG", "VERSION_OF_ANNOTATIONS_FLAG");
	final static String TRACK_BASED_ANNOTATIONS_FLAG = prop.getProperty(
			"TRACK_BASED_ANNOTATIONS_FLAG", "TRACK_BASED_ANNOTATIONS_FLAG");
	final static String ALIGNER_FLAG = prop.getProperty("ALIGNER_FLAG",
			"ALIGNER_FLAG");
	final static String QC_METRIC_FLAG = prop.getProperty("QC_METRIC_FLAG",
			"QC_METRIC_FLAG");
	final static String CNV_CALLER_FLAG = prop.getProperty(
			"CNV_CALLER_FLAG", "CNV_CALLER_FLAG");
	/**
	 * Padding is bounded by the int pair that follows, 0 to 200. The bounds are constants in this
	 * interface and are not read from the property file, so editing the file never changes them.
	 */
	final static String REGION_PADDING = prop.getProperty(
			"REGION_PADDING", "REGION_PADDING");
	final static int REGION_PADDING_MIN_VAL = 0;
	final static int REGION_PADDING_MAX_VAL = 200;
	final static String READ_DEPTH_THRESHOLD = prop.getProperty(
			"READ_DEPTH_THRESHOLD", "READ_DEPTH_THRESHOLD");
	/**
	 * The minimum of 1 excludes zero depth, unlike most other minimums here, which start at 0.
	 */
	final static int READ_DEPTH_THRESHOLD_MIN_VAL = 1;
	final static int READ_DEPTH_THRESHOLD_MAX_VAL = 10000;
	final static String MIN_QUALITY_FOR_BASE = prop.getProperty(
			"MIN_QUALITY_FOR_BASE", "MIN_QUALITY_FOR_BASE");
	final static int MIN_QUALITY_FOR_BASE_MIN_VAL = 0;
	final static int MIN_QUALITY_FOR_BASE_MAX_VAL = 90;
	/**
	 * This read-quality parameter has double bounds, 0.0 to 100.0, while the base-quality
	 * parameter above uses int bounds, 0 to 90. A caller comparing against both needs the matching
	 * numeric type for each.
	 */
	final static String MIN_QUALITY_FOR_READ = prop.getProperty(
			"MIN_QUALITY_FOR_READ", "MIN_QUALITY_FOR_READ");
	final static double MIN_QUALITY_FOR_READ_MIN_VAL = 0.0;
	final static double MIN_QUALITY_FOR_READ_MAX_VAL = 100.0;
	/**
	 * Both gap probabilities use int bounds 0 to 100, not a 0.0 to 1.0 fraction like the
	 * variant-calling threshold and mutation rate below.
	 */
	final static String GAP_OPENING_PROBABILITY = prop.getProperty(
			"GAP_OPENING_PROBABILITY", "GAP_OPENING_PROBABILITY");
	final static int GAP_OPENING_PROBABILITY_MIN_VAL = 0;
	final static int GAP_OPENING_PROBABILITY_MAX_VAL = 100;
	final static String GAP_EXTENSION_PROBABILITY = prop.getProperty(
			"GAP_EXTENSION_PROBABILITY", "GAP_EXTENSION_PROBABILITY");
	final static int GAP_EXTENSION_PROBABILITY_MIN_VAL = 0;
	final static int GAP_EXTENSION_PROBABILITY_MAX_VAL = 100;
	/**
	 * The variant-calling threshold and the mutation rate that follows are both bounded as
	 * fractions, 0.0 to 1.0, held as doubles.
	 */
	final static String THRESHOLD_FOR_VARIANT_CALLING = prop.getProperty(
			"THRESHOLD_FOR_VARIANT_CALLING", "THRESHOLD_FOR_VARIANT_CALLING");
	final static double THRESHOLD_FOR_VARIANT_CALLING_MIN_VAL = 0.0;
	final static double THRESHOLD_FOR_VARIANT_CALLING_MAX_VAL = 1.0;
	final static String MUTATION_RATE = prop.getProperty("MUTATION_RATE",
			"MUTATION_RATE");
	final static double MUTATION_RATE_MIN_VAL = 0.0;
	final static double MUTATION_RATE_MAX_VAL = 1.0;
	/**
	 * CALL_TRIOS, USE_ANAMALOUS_PAIRS and TUMOR_NORMAL_SAMPLES_FLAG are names only, with no bounds
	 * defined.
	 */
	final static String CALL_TRIOS = prop.getProperty("CALL_TRIOS",
			"CALL_TRIOS");
	final static String USE_ANAMALOUS_PAIRS = prop.getProperty(
			"USE_ANAMALOUS_PAIRS", "USE_ANAMALOUS_PAIRS");
	final static String TUMOR_NORMAL_SAMPLES_FLAG = prop.getProperty(
			"TUMOR_NORMAL_SAMPLES_FLAG", "TUMOR_NORMAL_SAMPLES_FLAG");
	final static String READ_DEPTH_FOR_SOMATIC_MUTATION_BAQ = prop
			.getProperty("READ_DEPTH_FOR_SOMATIC_MUTATION_BAQ",
					"READ_DEPTH_FOR_SOMATIC_MUTATION_BAQ");
	/**
	 * Only a lower bound is defined for this depth and for the variant quality below. Any upper
	 * limit has to come from elsewhere.
	 */
	final static int READ_DEPTH_FOR_SOMATIC_MUTATION_BAQ_MIN_VAL = 0;
	final static String VARIANT_QUALITY_FOR_SOMATIC_MUTATION_BAQ = prop
			.getProperty("VARIANT_QUALITY_FOR_SOMATIC_MUTATION_BAQ",
					"VARIANT_QUALITY_FOR_SOMATIC_MUTATION_BAQ");
	final static int VARIANT_QUALITY_FOR_SOMATIC_MUTATION_BAQ_MIN_VAL = 0;
	final static String GENOTYE_QUALITY_BAQ = prop.getProperty(
			"GENOTYE_QUALITY_BAQ", "GENOTYE_QUALITY_BAQ");
	/**
	 * Genotype quality for both callers is bounded 0 to 255 as ints, the widest fixed integer
	 * range in this group.
	 */
	final static int GENOTYE_QUALITY_BAQ_MIN_VAL = 0;
	final static int GENOTYE_QUALITY_BAQ_MAX_VAL = 255;
	final static String READ_DEPTH_FOR_SOMATIC_MUTATION_SNP = prop
			.getProperty("READ_DEPTH_FOR_SOMATIC_MUTATION_SNP",
					"READ_DEPTH_FOR_SOMATIC_MUTATION_SNP");
	final static int READ_DEPTH_FOR_SOMATIC_MUTATION_SNP_MIN_VAL = 0;
	final static String VARIANT_QUALITY_FOR_SOMATIC_MUTATION_SNP = prop
			.getProperty("VARIANT_QUALITY_FOR_SOMATIC_MUTATION_SNP",
					"VARIANT_QUALITY_FOR_SOMATIC_MUTATION_SNP");
	final static int VARIANT_QUALITY_FOR_SOMATIC_MUTATION_SNP_MIN_VAL = 0;
	final static String GENOTYE_QUALITY_SNP = prop.getProperty(
			"GENOTYE_QUALITY_SNP", "GENOTYE_QUALITY_SNP");
	final static int GENOTYE_QUALITY_SNP_MIN_VAL = 0;
	final static int GENOTYE_QUALITY_SNP_MAX_VAL = 255;
	final static String QUALITY_VALUE_THRESHOLD = prop.getProperty(
			"QUALITY_VALUE_THRESHOLD", "QUALITY_VALUE_THRESHOLD");
	/**
	 * QUALITY_VALUE_THRESHOLD is bounded 0.0f to 1.0f, while its LOW_FREQ counterpart below allows
	 * up to 10.0f. The two share a unit in name only as far as these bounds show.
	 */
	final static float QUALITY_VALUE_THRESHOLD_MIN_VAL = 0.0f;
	final static float QUALITY_VALUE_THRESHOLD_MAX_VAL = 1.0f;
	final static String QUALITY_VALUE_THRESHOLD_LOW_FREQ = prop.getProperty(
			"QUALITY_VALUE_THRESHOLD_LOW_FREQ",
			"QUALITY_VALUE_THRESHOLD_LOW_FREQ");
	final static float QUALITY_VALUE_THRESHOLD_LOW_FREQ_MIN_VAL = 0.0f;
	final static float QUALITY_VALUE_THRESHOLD_LOW_FREQ_MAX_VAL = 10.0f;
	final static String MIN_AF_LOW_FREQ = prop.getProperty("MIN_AF_LOW_FREQ","MIN_AF_LOW_FREQ");
	/**
	 * This SURESELECT name has no range constants of its own. The float pair on the next two lines
	 * belongs to MIN_AF_LOW_FREQ on the line above, by name.
	 */
	final static String MIN_READ_SUPPORTING_VA_SURESELECT = prop.getProperty("MIN_READ_SUPPORTING_VA_SURESELECT","MIN_READ_SUPPORTING_VA_SURESELECT");
	/**
	 * 0.001f is stored as the nearest float, which when widened to double is slightly above 0.001.
	 * For example, a value parsed as the double 0.001 compares as less than this minimum, while
	 * the same text parsed as a float compares equal.
	 */
	final static float MIN_AF_LOW_FREQ_MIN_VAL = 0.001f;
	final static float MIN_AF_LOW_FREQ_MAX_VAL = 1.0f;
	final static String MIN_AF_LOW_FREQ_HOMOZYGOUS = prop.getProperty(
			"MIN_AF_LOW_FREQ_HOMOZYGOUS", "MIN_AF_LOW_FREQ_HOMOZYGOUS");
	/**
	 * The homozygous and heterozygous allele-frequency minimums repeat the same 0.001f to 1.0f
	 * range as MIN_AF_LOW_FREQ, so the same float-versus-double comparison applies to them.
	 */
	final static float MIN_AF_LOW_FREQ_HOMOZYGOUS_MIN_VAL = 0.001f;
	final static float MIN_AF_LOW_FREQ_HOMOZYGOUS_MAX_VAL = 1.0f;
	final static String MIN_AF_LOW_FREQ_HETEROZYGOUS = prop.getProperty(
			"MIN_AF_LOW_FREQ_HETEROZYGOUS", "MIN_AF_LOW_FREQ_HETEROZYGOUS");
	final static float MIN_AF_LOW_FREQ_HETEROZYGOUS_MIN_VAL = 0.001f;
	final static float MIN_AF_LOW_FREQ_HETEROZYGOUS_MAX_VAL = 1.0f;
	/**
	 * USE_BAQ_MODEL and REPORT_MULTIPLE_ALLELES are names only. CONTAMINATION_FRACTION, next, is a
	 * fraction bounded 0.0f to 1.0f.
	 */
	final static String USE_BAQ_MODEL = prop.getProperty("USE_BAQ_MODEL",
			"USE_BAQ_MODEL");
	final static String REPORT_MULTIPLE_ALLELES = prop.getProperty(
			"REPORT_MULTIPLE_ALLELES", "REPORT_MULTIPLE_ALLELES");
	final static String CONTAMINATION_FRACTION = prop.getProperty(
			"CONTAMINATION_FRACTION", "CONTAMINATION_FRACTION");
	final static float CONTAMINATION_FRACTION_MIN_VAL = 0.0f;
	final static float CONTAMINATION_FRACTION_MAX_VAL = 1.0f;
	final static String CALL_LOW_FREQ_IN_REGION = prop.getProperty(
			"CALL_LOW_FREQ_IN_REGION", "CALL_LOW_FREQ_IN_REGION");
	/**
	 * Mapping quality for reads and SNPPET base quality, in both their normal and LOW_FREQ forms,
	 * all share the int range 0 to 60.
	 */
	final static String MIN_MAPPING_QUALITY_FOR_READ = prop.getProperty(
			"MIN_MAPPING_QUALITY_FOR_READ", "MIN_MAPPING_QUALITY_FOR_READ");
	final static int MIN_MAPPING_QUALITY_FOR_READ_MIN_VAL = 0;
	final static int MIN_MAPPING_QUALITY_FOR_READ_MAX_VAL = 60;
	final static String MIN_MAPPING_QUALITY_FOR_READ_LOW_FREQ = prop
			.getProperty("MIN_MAPPING_QUALITY_FOR_READ_LOW_FREQ",
					"MIN_MAPPING_QUALITY_FOR_READ_LOW_FREQ");
	final static int MIN_MAPPING_QUALITY_FOR_READ_LOW_FREQ_MIN_VAL = 0;
	final static int MIN_MAPPING_QUALITY_FOR_READ_LOW_FREQ_MAX_VAL = 60;
	final static String MIN_QUALITY_FOR_SNPPET_BASE = prop.getProperty(
			"MIN_QUALITY_FOR_SNPPET_BASE", "MIN_QUALITY_FOR_SNPPET_BASE");
	final static int MIN_QUALITY_FOR_SNPPET_BASE_MIN_VAL = 0;
	final static int MIN_QUALITY_FOR_SNPPET_BASE_MAX_VAL = 60;
	final static String MIN_QUALITY_FOR_SNPPET_BASE_LOW_FREQ = prop
			.getProperty("MIN_QUALITY_FOR_SNPPET_BASE_LOW_FREQ",
					"MIN_QUALITY_FOR_SNPPET_BASE_LOW_FREQ");
	final static int MIN_QUALITY_FOR_SNPPET_BASE_LOW_FREQ_MIN_VAL = 0;
	final static int MIN_QUALITY_FOR_SNPPET_BASE_LOW_FREQ_MAX_VAL = 60;
	/**
	 * The PLOIDY range starts at 0, not 1, and ends at 5.
	 */
	final static String PLOIDY = prop.getProperty("PLOIDY", "PLOIDY");
	final static int PLOIDY_MIN_VAL = 0;
	final static int PLOIDY_MAX_VAL = 5;
	final static String FILTER_INDELS_FLAG = prop.getProperty(
			"FILTER_INDELS_FLAG", "FILTER_INDELS_FLAG");
	/**
	 * The indel size variance is bounded 0 to 5. The percentage of supporting reads below starts
	 * at 1, so 0 percent is outside its range.
	 */
	final static String VARIANCE_IN_INDEL_SIZE = prop.getProperty(
			"VARIANCE_IN_INDEL_SIZE", "VARIANCE_IN_INDEL_SIZE");
	final static int VARIANCE_IN_INDEL_SIZE_MIN_VAL = 0;
	final static int VARIANCE_IN_INDEL_SIZE_MAX_VAL = 5;
	final static String PERCENT_READS_SUPPORTING_INDEL = prop.getProperty(
			"PERCENT_READS_SUPPORTING_INDEL",
			"PERCENT_READS_SUPPORTING_INDEL");
	final static int PERCENT_READS_SUPPORTING_INDEL_MIN_VAL = 1;
	final static int PERCENT_READS_SUPPORTING_INDEL_MAX_VAL = 100;
	/**
	 * Average variant position, point-mutation depth, indel depth and both variant qualities
	 * define only a minimum of 0. STRANDEDNESS is the bounded one in this stretch, 0.0f to 1.0f.
	 */
	final static String AVERAGE_VARIANT_POSITION = prop.getProperty(
			"AVERAGE_VARIANT_POSITION", "AVERAGE_VARIANT_POSITION");
	final static int AVERAGE_VARIANT_POSITION_MIN_VAL = 0;
	final static String STRANDEDNESS = prop.getProperty("STRANDEDNESS",
			"STRANDEDNESS");
	final static float STRANDEDNESS_MIN_VAL = 0.0f;
	final static float STRANDEDNESS_MAX_VAL = 1.0f;
	final static String READ_DEPTH_FOR_POINT_MUTATION = prop.getProperty(
			"READ_DEPTH_FOR_POINT_MUTATION", "READ_DEPTH_FOR_POINT_MUTATION");
	final static int READ_DEPTH_FOR_POINT_MUTATION_MIN_VAL = 0;
	final static String READ_DEPTH_FOR_INDEL = prop.getProperty(
			"READ_DEPTH_FOR_INDEL", "READ_DEPTH_FOR_INDEL");
	final static int READ_DEPTH_FOR_INDEL_MIN_VAL = 0;
	final static String VARIANT_QUALITY_FOR_POINT_MUTATION = prop
			.getProperty("VARIANT_QUALITY_FOR_POINT_MUTATION",
					"VARIANT_QUALITY_FOR_POINT_MUTATION");
	final static int VARIANT_QUALITY_FOR_POINT_MUTATION_MIN_VAL = 0;
	final static String VARIANT_QUALITY_FOR_INDEL = prop.getProperty(
			"VARIANT_QUALITY_FOR_INDEL", "VARIANT_QUALITY_FOR_INDEL");
	final static int VARIANT_QUALITY_FOR_INDEL_MIN_VAL = 0;
	/**
	 * Only a minimum of 0 is defined for DISTANCE_TO_3_INCHES.
	 */
	final static String DISTANCE_TO_3_INCHES = prop.getProperty(
			"DISTANCE_TO_3_INCHES", "DISTANCE_TO_3_INCHES");
	final static int DISTANCE_TO_3_INCHES_MIN_VAL = 0;
	/**
	 * Homopolymer bases range from 1 to 5, and the mapping quality difference below from 1 to 30.
	 * Both exclude 0.
	 */
	final static String HOMOPOLYMER_BASES = prop.getProperty(
			"HOMOPOLYMER_BASES", "HOMOPOLYMER_BASES");
	final static int HOMOPOLYMER_BASES_MIN_VAL = 1;
	final static int HOMOPOLYMER_BASES_MAX_VAL = 5;
	final static String MAPPING_QUALITY_DIFFERENCE = prop.getProperty(
			"MAPPING_QUALITY_DIFFERENCE", "MAPPING_QUALITY_DIFFERENCE");
	final static int MAPPING_QUALITY_DIFFERENCE_MIN_VAL = 1;
	final static int MAPPING_QUALITY_DIFFERENCE_MAX_VAL = 30;
	/**
	 * The mismatch quality sum difference and FILTER_VARIANTS_IN_REGIONS define only a minimum of
	 * 0. The track, rule set and folder path names that follow have no bounds.
	 */
	final static String DIFFERENCE_IN_AVERAGE_MISMATCH_QUALITY_SUM = prop
			.getProperty("DIFFERENCE_IN_AVERAGE_MISMATCH_QUALITY_SUM",
					"DIFFERENCE_IN_AVERAGE_MISMATCH_QUALITY_SUM");
	final static int DIFFERENCE_IN_AVERAGE_MISMATCH_QUALITY_SUM_MIN_VAL = 0;
	final static String FILTER_VARIANTS_IN_REGIONS = prop.getProperty(
			"FILTER_VARIANTS_IN_REGIONS", "FILTER_VARIANTS_IN_REGIONS");
	final static int FILTER_VARIANTS_IN_REGIONS_MIN_VAL = 0;
	final static String SELECTED_TRACK_TO_FILTER = prop.getProperty(
			"SELECTED_TRACK_TO_FILTER", "SELECTED_TRACK_TO_FILTER");
	final static String RULE_SET_VALUE = prop.getProperty("RULE_SET_VALUE",
			"RULE_SET_VALUE");
	final static String SELECTED_TRACK_FOLDER_PATH_TO_FILTER = prop
			.getProperty("SELECTED_TRACK_FOLDER_PATH_TO_FILTER",
					"SELECTED_TRACK_FOLDER_PATH_TO_FILTER");
	final static String FILTER_TRACK_FLAG = prop.getProperty(
			"FILTER_TRACK_FLAG", "FILTER_TRACK_FLAG");
	final static String RULE_SET_FILTER_FLAG = prop.getProperty(
			"RULE_SET_FILTER_FLAG", "RULE_SET_FILTER_FLAG");
	final static String REPORT_SNP_FROM_TARGETED_REGION = prop.getProperty(
			"REPORT_SNP_FROM_TARGETED_REGION",
			"REPORT_SNP_FROM_TARGETED_REGION");
	/**
	 * TEMPLATE_NAME through SELECTED_TRACK_COLUMNS_FOR_ANNOTATIONS are all names only. Their
	 * values are not range-checked by anything declared here.
	 */
	final static String TEMPLATE_NAME = prop.getProperty("TEMPLATE_NAME",
			"TEMPLATE_NAME");
	final static String SELECTED_CATEGORIES = prop.getProperty(
			"SELECTED_CATEGORIES", "SELECTED_CATEGORIES");
	final static String CATAGORY_NAME_AND_ATTRIBUTE_LIST_MAP_STRING = prop
			.getProperty("CATAGORY_NAME_AND_ATTRIBUTE_LIST_MAP_STRING",
					"CATAGORY_NAME_AND_ATTRIBUTE_LIST_MAP_STRING");
	final static String SELECTED_VERSION_OF_ANNOTATIONS = prop.getProperty(
			"SELECTED_VERSION_OF_ANNOTATIONS",
			"SELECTED_VERSION_OF_ANNOTATIONS");
	final static String SELECTED_TRACK_FOR_ANNOTATIONS = prop.getProperty(
			"SELECTED_TRACK_FOR_ANNOTATIONS",
			"SELECTED_TRACK_FOR_ANNOTATIONS");
	final static String SELECTED_TRACK_FOLDER_PATH_FOR_ANNOTATIONS = prop
			.getProperty("SELECTED_TRACK_FOLDER_PATH_FOR_ANNOTATIONS",
					"SELECTED_TRACK_FOLDER_PATH_FOR_ANNOTATIONS");
	final static String SELECTED_TRACK_COLUMNS_FOR_ANNOTATIONS = prop
			.getProperty("SELECTED_TRACK_COLUMNS_FOR_ANNOTATIONS",
					"SELECTED_TRACK_COLUMNS_FOR_ANNOTATIONS");

	/**
	 * The platform names are looked up in the file, but the choice arrays below are fixed
	 * literals. Changing the file renames a platform without changing the choices listed for it.
	 */
	final static String ILLUMINA = prop.getProperty("ILLUMINA", "ILLUMINA");
	final static String IONTORRENT = prop.getProperty("IONTORRENT", "IONTORRENT");
	/**
	 * Only the array references are final. Any code that writes an element changes the shared list
	 * for every other user of this interface.
	 */
	final static String[] ILLUMINA_VALUES = { "BWA", "BWA MEM" };
	final static String[] IONTORRENT_VALUES = { "TMAP"};
	/**
	 * Bandwidth ranges from 0 to 500 as ints, and the minimum seed length below from 0 to 30.
	 */
	final static String BAND_WIDTH_GAP_GREATER_THAN = prop.getProperty(
			"BAND_WIDTH_GAP_GREATER_THAN", "BAND_WIDTH_GAP_GREATER_THAN");
	final static int BAND_WIDTH_GAP_GREATER_THAN_MIN_VAL = 0;
	final static int BAND_WIDTH_GAP_GREATER_THAN_MAX_VAL = 500;
	final static String MIN_SEED_LENGTH = prop.getProperty("MIN_SEED_LENGTH",
			"MIN_SEED_LENGTH");
	final static int MIN_SEED_LENGTH_MIN_VAL = 0;
	final static int MIN_SEED_LENGTH_MAX_VAL = 30;
	/**
	 * Here and below, a USE_ name is paired with the name of the value it governs, for example
	 * USE_MISMATCH_PENALTY with MISMATCH_PENALTY. Only the value name has bounds, 0.0f to 10.0f
	 * for the penalty.
	 */
	final static String USE_MISMATCH_PENALTY = prop.getProperty(
			"USE_MISMATCH_PENALTY", "USE_MISMATCH_PENALTY");
	final static String MISMATCH_PENALTY = prop.getProperty("MISMATCH_PENALTY",
			"MISMATCH_PENALTY");
	final static float MISMATCH_PENALTY_MIN_VAL = 0.0f;
	final static float MISMATCH_PENALTY_MAX_VAL = 10.0f;
	final static String USE_BASE_QUALITY_ENCODING = prop.getProperty(
			"USE_BASE_QUALITY_ENCODING", "USE_BASE_QUALITY_ENCODING");
	final static String BASE_QUALITY_ENCODING = prop.getProperty(
			"BASE_QUALITY_ENCODING", "BASE_QUALITY_ENCODING");
	/**
	 * The three encoding choices are fixed, untranslated strings, held in the same mutable-array
	 * form as the platform lists.
	 */
	final static String[] BASE_QUALITY_ENCODING_VALUES = { "Auto Detect",
			"Phred +33", "Phred +64" };
	final static String USE_SCORE_THRESHOLD_FOR_A_MATCH = prop.getProperty(
			"USE_SCORE_THRESHOLD_FOR_A_MATCH",
			"USE_SCORE_THRESHOLD_FOR_A_MATCH");
	final static String SCORE_THRESHOLD_FOR_A_MATCH = prop.getProperty(
			"SCORE_THRESHOLD_FOR_A_MATCH", "SCORE_THRESHOLD_FOR_A_MATCH");
	/**
	 * The score threshold has only a float minimum of 0.0f. MAX_NUMBER_OF_MISMATCHES, below, has
	 * both bounds, 0 to 10.
	 */
	final static float SCORE_THRESHOLD_FOR_A_MATCH_MIN_VAL = 0.0f;
	final static String USE_MAX_NUMBER_OF_MISMATCHES = prop.getProperty(
			"USE_MAX_NUMBER_OF_MISMATCHES", "USE_MAX_NUMBER_OF_MISMATCHES");
	final static String MAX_NUMBER_OF_MISMATCHES = prop.getProperty(
			"MAX_NUMBER_OF_MISMATCHES", "MAX_NUMBER_OF_MISMATCHES");
	final static int MAX_NUMBER_OF_MISMATCHES_MIN_VAL = 0;
	final static int MAX_NUMBER_OF_MISMATCHES_MAX_VAL = 10;
	final static String USE_OUTPUT_FILTER = prop.getProperty(
			"USE_OUTPUT_FILTER", "USE_OUTPUT_FILTER");
	final static String OUTPUT_FILTER = prop.getProperty("OUTPUT_FILTER",
			"OUTPUT_FILTER");
	/**
	 * Four fixed output-filter choices, kept in this order in the array.
	 */
	final static String[] OUTPUT_FILTER_VALUES = { "Unique Best Hits",
			"Random Best Hit", "All Best Hits", "All Alignments" };
	final static String USE_ADAPTOR_TRIMMING = prop.getProperty(
			"USE_ADAPTOR_TRIMMING", "USE_ADAPTOR_TRIMMING");
	/**
	 * Trimming quality is bounded 0 to 50. The USE_ flag and the keep-reads-in-range flag that
	 * follow carry no bounds.
	 */
	final static String USE_QUALITY_THRESHOLD_FOR_TRIMMING = prop
			.getProperty("USE_QUALITY_THRESHOLD_FOR_TRIMMING",
					"USE_QUALITY_THRESHOLD_FOR_TRIMMING");
	final static String QUALITY_THRESHOLD_FOR_TRIMMING = prop.getProperty(
			"QUALITY_THRESHOLD_FOR_TRIMMING",
			"QUALITY_THRESHOLD_FOR_TRIMMING");
	final static int QUALITY_THRESHOLD_FOR_TRIMMING_MIN_VAL = 0;
	final static int QUALITY_THRESHOLD_FOR_TRIMMING_MAX_VAL = 50;
	final static String USE_KEEP_READS_WITH_LENGTH_IN_RANGE = prop.getProperty(
			"USE_KEEP_READS_WITH_LENGTH_IN_RANGE",
			"USE_KEEP_READS_WITH_LENGTH_IN_RANGE");
	/**
	 * NO_ADAPTOR_TRIMMING, the barcode duplicate-removal flag and REMOVE_DUPLICATE_BASE_ERROR_NO
	 * are names only.
	 */
	final static String NO_ADAPTOR_TRIMMING = prop.getProperty(
			"NO_ADAPTOR_TRIMMING", "NO_ADAPTOR_TRIMMING");
	final static String USE_BARCODE_REMOVE_DUPLICATES = prop.getProperty(
			"USE_BARCODE_REMOVE_DUPLICATES", "USE_BARCODE_REMOVE_DUPLICATES");
	final static String REMOVE_DUPLICATE_BASE_ERROR_NO = prop
			.getProperty("REMOVE_DUPLICATE_BASE_ERROR_NO",
					"REMOVE_DUPLICATE_BASE_ERROR_NO");
	/**
	 * The minimum read length ranges from 0 to 100 and the maximum from 30 to 100. Each bound
	 * checked alone accepts, for example, a minimum of 80 together with a maximum of 40.
	 */
	final static String READS_MIN_LENGTH = prop.getProperty("READS_MIN_LENGTH",
			"READS_MIN_LENGTH");
	final static int READS_MIN_LENGTH_MIN_VAL = 0;
	final static int READS_MIN_LENGTH_MAX_VAL = 100;
	final static String READS_MAX_LENGTH = prop.getProperty("READS_MAX_LENGTH",
			"READS_MAX_LENGTH");
	final static int READS_MAX_LENGTH_MIN_VAL = 30;
	final static int READS_MAX_LENGTH_MAX_VAL = 100;
	// CN_CALLING
	final static String TUMOR_ANALYSIS_METHOD_NAME = prop.getProperty(
			"TUMOR_ANALYSIS_METHOD_NAME", "TUMOR_ANALYSIS_METHOD_NAME");
	/**
	 * The tumor and normal method names have no bounds. The adaptive window minimum and maximum
	 * that follow share the same range of 1 to 1000.
	 */
	final static String NORMAL_ANALYSIS_METHOD_NAME = prop.getProperty(
			"NORMAL_ANALYSIS_METHOD_NAME", "NORMAL_ANALYSIS_METHOD_NAME");
	final static String MIN_ADAPTIVE_INTERVAL_WINDOW_SIZE = prop.getProperty(
			"MIN_ADAPTIVE_INTERVAL_WINDOW_SIZE",
			"MIN_ADAPTIVE_INTERVAL_WINDOW_SIZE");
	final static int MIN_ADAPTIVE_INTERVAL_WINDOW_SIZE_MIN_VAL = 1;
	final static int MIN_ADAPTIVE_INTERVAL_WINDOW_SIZE_MAX_VAL = 1000;
	final static String MAX_ADAPTIVE_INTERVAL_WINDOW_SIZE = prop.getProperty(
			"MAX_ADAPTIVE_INTERVAL_WINDOW_SIZE",
			"MAX_ADAPTIVE_INTERVAL_WINDOW_SIZE");
	final static int MAX_ADAPTIVE_INTERVAL_WINDOW_SIZE_MIN_VAL = 1;
	final static int MAX_ADAPTIVE_INTERVAL_WINDOW_SIZE_MAX_VAL = 1000;
	/**
	 * The normalized read depth filter is a float fraction, 0.0f to 1.0f.
	 */
	final static String MIN_NORMALIZED_READ_DEPTH_FILTER = prop.getProperty(
			"MIN_NORMALIZED_READ_DEPTH_FILTER",
			"MIN_NORMALIZED_READ_DEPTH_FILTER");
	final static float MIN_NORMALIZED_READ_DEPTH_FILTER_MIN_VAL = 0.0f;
	final static float MIN_NORMALIZED_READ_DEPTH_FILTER_MAX_VAL = 1.0f;
	/**
	 * The two diploid cutoffs have ranges that meet only at zero: the minimum cutoff spans 0.0f to
	 * 10.0f and the maximum cutoff spans -2.0f to 0.0f.
	 */
	final static String MIN_LOG_RATIO_CUTOFF_FOR_DIPLOID_REGION = prop
			.getProperty("MIN_LOG_RATIO_CUTOFF_FOR_DIPLOID_REGION",
					"MIN_LOG_RATIO_CUTOFF_FOR_DIPLOID_REGION");
	final static float MIN_LOG_RATIO_CUTOFF_FOR_DIPLOID_REGION_MIN_VAL = 0.0f;
	final static float MIN_LOG_RATIO_CUTOFF_FOR_DIPLOID_REGION_MAX_VAL = 10.0f;
	final static String MAX_LOG_RATIO_CUTOFF_FOR_DIPLOID_REGION = prop
			.getProperty("MAX_LOG_RATIO_CUTOFF_FOR_DIPLOID_REGION",
					"MAX_LOG_RATIO_CUTOFF_FOR_DIPLOID_REGION");
	final static float MAX_LOG_RATIO_CUTOFF_FOR_DIPLOID_REGION_MIN_VAL = -2.0f;
	final static float MAX_LOG_RATIO_CUTOFF_FOR_DIPLOID_REGION_MAX_VAL = 0.0f;
	/**
	 * The aberration score threshold ranges from 0.0f to 50.0f, and the FDR cutoff below is a
	 * fraction from 0.0f to 1.0f.
	 */
	final static String ABERRATION_SCORE_THRESHOLD = prop.getProperty(
			"ABERRATION_SCORE_THRESHOLD", "ABERRATION_SCORE_THRESHOLD");
	final static float ABERRATION_SCORE_THRESHOLD_MIN_VAL = 0.0f;
	final static float ABERRATION_SCORE_THRESHOLD_MAX_VAL = 50.0f;
	final static String FDR_CUT_OFF = prop.getProperty("FDR_CUT_OFF",
			"FDR_CUT_OFF");
	final static float FDR_CUT_OFF_MIN_VAL = 0.0f;
	final static float FDR_CUT_OFF_MAX_VAL = 1.0f;
	final static String SPLIT_ABERRATIONS_ACROSS_P_Q_ARM = prop.getProperty(
			"SPLIT_ABERRATIONS_ACROSS_P_Q_ARM",
			"SPLIT_ABERRATIONS_ACROSS_P_Q_ARM");
	/**
	 * DISCARD_MULTIPLE_HIT_READS and SUMMARIZATION_METHOD are names only. LOH_THRESHOLD, after
	 * them, ranges from 0.0f to 10.0f.
	 */
	final static String DISCARD_MULTIPLE_HIT_READS = prop.getProperty(
			"DISCARD_MULTIPLE_HIT_READS", "DISCARD_MULTIPLE_HIT_READS");
	final static String SUMMARIZATION_METHOD = prop.getProperty(
			"SUMMARIZATION_METHOD", "SUMMARIZATION_METHOD");
	final static String LOH_THRESHOLD = prop.getProperty("LOH_THRESHOLD",
			"LOH_THRESHOLD");
	final static float LOH_THRESHOLD_MIN_VAL = 0.0f;
	final static float LOH_THRESHOLD_MAX_VAL = 10.0f;
	final static String LIMITS_OF_BAF_MIN_VALUE = prop.getProperty(
			"LIMITS_OF_BAF_MIN_VALUE", "LIMITS_OF_BAF_MIN_VALUE");
	/**
	 * The bounds for LIMITS_OF_BAF_MIN_VALUE are named with LENGTH rather than VALUE, so a search
	 * by the name above will not find them. Their double fields take float literals, which is
	 * exact for 0.0 and 1.0.
	 */
	final static double LIMITS_OF_BAF_MIN_LENGTH_MIN_VAL = 0.0f;
	final static double LIMITS_OF_BAF_MIN_LENGTH_MAX_VAL = 1.0f;
	final static String LIMITS_OF_BAF_MAX_VALUE = prop.getProperty(
			"LIMITS_OF_BAF_MAX_VALUE", "LIMITS_OF_BAF_MAX_VALUE");
	final static double LIMITS_OF_BAF_MAX_LENGTH_MIN_VAL = 0.0f;
	final static double LIMITS_OF_BAF_MAX_LENGTH_MAX_VAL = 1.0f;
	/**
	 * ESTIMATE_PARAMS_FROM_DATA and CONF_LEVEL_FOR_CNV_CALL have no bounds. The read-depth filter
	 * for ratios, next, ranges from 1 to 100.
	 */
	final static String ESTIMATE_PARAMS_FROM_DATA = prop.getProperty(
			"ESTIMATE_PARAMS_FROM_DATA", "ESTIMATE_PARAMS_FROM_DATA");
	final static String CONF_LEVEL_FOR_CNV_CALL = prop.getProperty(
			"CONF_LEVEL_FOR_CNV_CALL", "CONF_LEVEL_FOR_CNV_CALL");
	final static String MIN_READ_DEPTH_FILTER_FOR_RATIOS = prop.getProperty(
			"MIN_READ_DEPTH_FILTER_FOR_RATIOS",
			"MIN_READ_DEPTH_FILTER_FOR_RATIOS");
	final static int MIN_READ_DEPTH_FILTER_FOR_RATIOS_MIN_VAL = 1;
	final static int MIN_READ_DEPTH_FILTER_FOR_RATIOS_MAX_VAL = 100;
	/**
	 * The minimum number of points ranges from 1 to 10, and the minimum height below is a fraction
	 * from 0.0f to 1.0f.
	 */
	final static String MIN_NUMBER_OF_POINTS = prop.getProperty(
			"MIN_NUMBER_OF_POINTS", "MIN_NUMBER_OF_POINTS");
	final static int MIN_NUMBER_OF_POINTS_MIN_VAL = 1;
	final static int MIN_NUMBER_OF_POINTS_MAX_VAL = 10;
	final static String MIN_HEIGHT = prop.getProperty("MIN_HEIGHT",
			"MIN_HEIGHT");
	final static float MIN_HEIGHT_MIN_VAL = 0.0f;
	final static float MIN_HEIGHT_MAX_VAL = 1.0f;
	/**
	 * The distance for merging aberrations uses int bounds 0 to 100, while the similar
	 * call-merging distance further down uses double bounds over the same span.
	 */
	final static String MERGE_TWO_ABERRATIONS_IF_DISTANCE_LESS_THAN = prop
			.getProperty("MERGE_TWO_ABERRATIONS_IF_DISTANCE_LESS_THAN",
					"MERGE_TWO_ABERRATIONS_IF_DISTANCE_LESS_THAN");
	final static int MERGE_TWO_ABERRATIONS_IF_DISTANCE_LESS_THAN_MIN_VAL = 0;
	final static int MERGE_TWO_ABERRATIONS_IF_DISTANCE_LESS_THAN_MAX_VAL = 100;
	final static String MIN_ABERRATION = prop.getProperty("MIN_ABERRATION",
			"MIN_ABERRATION");
	/**
	 * These double bounds are written as float literals. For whole numbers such as 0 and 100 the
	 * widened value is exact.
	 */
	final static double MIN_ABERRATION_MIN_VAL = 0.0f;
	final static double MIN_ABERRATION_MAX_VAL = 100.0f;
	final static String MAX_NUMBER_OF_HETEROZYGOUS_CALLS_ALLOWED = prop
			.getProperty("MAX_NUMBER_OF_HETEROZYGOUS_CALLS_ALLOWED",
					"MAX_NUMBER_OF_HETEROZYGOUS_CALLS_ALLOWED");
	/**
	 * This count of heterozygous calls has double bounds 0.0 to 100.0, while the heterozygous SNPs
	 * in an LOH region, below, use int bounds 0 to 100.
	 */
	final static double MAX_NUMBER_OF_HETEROZYGOUS_CALLS_ALLOWED_MIN_VAL = 0.0f;
	final static double MAX_NUMBER_OF_HETEROZYGOUS_CALLS_ALLOWED_MAX_VAL = 100.0f;
	final static String MAX_NUMBER_OF_HETEROZYGOUS_SNPS_IN_LOH_REGION = prop
			.getProperty("MAX_NUMBER_OF_HETEROZYGOUS_SNPS_IN_LOH_REGION",
					"MAX_NUMBER_OF_HETEROZYGOUS_SNPS_IN_LOH_REGION");
	final static int MAX_NUMBER_OF_HETEROZYGOUS_SNPS_IN_LOH_REGION_MIN_VAL = 0;
	final static int MAX_NUMBER_OF_HETEROZYGOUS_SNPS_IN_LOH_REGION_MAX_VAL = 100;
	final static String MERGE_TWO_CALLS_IF_DISTANCE_LESS_THAN = prop
			.getProperty("MERGE_TWO_CALLS_IF_DISTANCE_LESS_THAN",
					"MERGE_TWO_CALLS_IF_DISTANCE_LESS_THAN");
	final static double MERGE_TWO_CALLS_IF_DISTANCE_LESS_THAN_MIN_VAL = 0.0f;
	final static double MERGE_TWO_CALLS_IF_DISTANCE_LESS_THAN_MAX_VAL = 100.0f;
	/**
	 * The minimum LOH size is bounded 0.0 to 100.0 as doubles. The design name that follows has no
	 * bounds.
	 */
	final static String MIN_LOH_SIZE = prop.getProperty("MIN_LOH_SIZE",
			"MIN_LOH_SIZE");
	final static double MIN_LOH_SIZE_MIN_VAL = 0.0f;
	final static double MIN_LOH_SIZE_MAX_VAL = 100.0f;
	final static String DESIGN_TO_BE_USED_IN_CN_CALLING_READS = prop
			.getProperty("DESIGN_TO_BE_USED_IN_CN_CALLING_READS",
					"DESIGN_TO_BE_USED_IN_CN_CALLING_READS");

	// Trio Analysis Method
	final static String TRIO_ANALYSIS_METHOD_FATHER_NAME = prop.getProperty(
			"TRIO_ANALYSIS_METHOD_FATHER_NAME",
			"TRIO_ANALYSIS_METHOD_FATHER_NAME");
	/**
	 * The father, mother and child names for trio analysis carry no bounds.
	 */
	final static String TRIO_ANALYSIS_METHOD_MOTHER_NAME = prop.getProperty(
			"TRIO_ANALYSIS_METHOD_MOTHER_NAME",
			"TRIO_ANALYSIS_METHOD_MOTHER_NAME");
	final static String TRIO_ANALYSIS_METHOD_CHILD_NAME = prop.getProperty(
			"TRIO_ANALYSIS_METHOD_CHILD_NAME",
			"TRIO_ANALYSIS_METHOD_CHILD_NAME");

	// GC Correction
	final static String GC_CORRECTION_ENABLE = prop.getProperty(
			"GC_CORRECTION_ENABLE", "GC_CORRECTION_ENABLE");

	/**
	 * As with the BAF limits, the GC correction bounds are named MIN_LENGTH and MAX_LENGTH, not
	 * after the MIN_VALUE and MAX_VALUE names they pair with.
	 */
	final static String GC_CORRECTION_MIN_VALUE = prop.getProperty(
			"GC_CORRECTION_MIN_VALUE", "GC_CORRECTION_MIN_VALUE");
	
	final static double GC_CORRECTION_MIN_LENGTH_MIN_VAL = 0.0f;
	final static double GC_CORRECTION_MIN_LENGTH_MAX_VAL = 1.0f;
	
	/**
	 * The maximum GC correction value shares the 0.0 to 1.0 range of the minimum. The two bounds
	 * alone do not order one value before the other.
	 */
	final static String GC_CORRECTION_MAX_VALUE = prop.getProperty(
			"GC_CORRECTION_MAX_VALUE", "GC_CORRECTION_MAX_VALUE");
	
	final static double GC_CORRECTION_MAX_LENGTH_MIN_VAL = 0.0f;
	final static double GC_CORRECTION_MAX_LENGTH_MAX_VAL = 1.0f;

	// ENTROPY_SCORE FILTER
	final static String ENTROPY_SCORE_ENABLE = prop.getProperty(
			"ENTROPY_SCORE_ENABLE", "ENTROPY_SCORE_ENABLE");
	/**
	 * The entropy score is the value governed by the ENTROPY_SCORE_ENABLE name above, and ranges
	 * from 0.0 to 100.0.
	 */
	final static String ENTROPY_SCORE_VALUE = prop.getProperty(
			"ENTROPY_SCORE_VALUE", "ENTROPY_SCORE_VALUE");
	
	final static double ENTROPY_SCORE_MIN_VAL = 0.0f;
	final static double ENTROPY_SCORE_MAX_VAL = 100.0f;

	// DUST SCORE FILTER
	final static String DUST_SCORE_ENABLE = prop.getProperty(
			"DUST_SCORE_ENABLE", "DUST_SCORE_ENABLE");

	/**
	 * The dust score ranges from 0.0 to 20.0.
	 */
	final static String DUST_SCORE_VALUE = prop.getProperty("DUST_SCORE_VALUE",
			"DUST_SCORE_VALUE");
	
	final static double DUST_SCORE_MIN_VAL = 0.0f;
	final static double DUST_SCORE_MAX_VAL = 20.0f;

	// MAPPABILITY FILTER
	final static String MAPPABILITY_ENABLE = prop.getProperty(
			"MAPPABILITY_ENABLE", "MAPPABILITY_ENABLE");

	/**
	 * Mappability is a fraction, 0.0 to 1.0.
	 */
	final static String MAPPABILITY_VALUE = prop.getProperty(
			"MAPPABILITY_VALUE", "MAPPABILITY_VALUE");
	
	final static double MAPPABILITY_VALUE_MIN_VAL = 0.0f;
	final static double MAPPABILITY_VALUE_MAX_VAL = 1.0f;

	// variant Calling
	final static String MIN_READ_SUPPORTING_VA = prop
			.getProperty("MIN_READ_SUPPORTING_VA", "MIN_READ_SUPPORTING_VA");
	
	/**
	 * The SS_HS, HALO_HS and HALO minimum-read parameters below repeat this range of 1 to 100.
	 */
	final static int MIN_READ_SUPPORTING_VA_MIN_VAL = 1;
	final static int MIN_READ_SUPPORTING_VA_MAX_VAL = 100;

	// Min Reads supporting for variant calling
	final static String MIN_READ_SUPPORTING_VA_SS_HS = prop.getProperty(
			"MIN_READ_SUPPORTING_VA_SS_HS", "MIN_READ_SUPPORTING_VA_SS_HS");
	
	final static int MIN_READ_SUPPORTING_VA_SS_HS_MIN_VAL = 1;
	final static int MIN_READ_SUPPORTING_VA_SS_HS_MAX_VAL = 100;

	// Min Reads supporting for variant calling(Halo + Hotspot)
	final static String MIN_READ_SUPPORTING_VA_HALO_HS = prop
			.getProperty("MIN_READ_SUPPORTING_VA_HALO_HS",
					"MIN_READ_SUPPORTING_VA_HALO_HS");
	
	final static int MIN_READ_SUPPORTING_VA_HALO_HS_MIN_VAL = 1;
	final static int MIN_READ_SUPPORTING_VA_HALO_HS_MAX_VAL = 100;

	// Min Reads supporting for variant calling(Halo)
	final static String MIN_READ_SUPPORTING_VA_HALO = prop.getProperty(
			"MIN_READ_SUPPORTING_VA_HALO", "MIN_READ_SUPPORTING_VA_HALO");
	
	final static int MIN_READ_SUPPORTING_VA_HALO_MIN_VAL = 1;
	final static int MIN_READ_SUPPORTING_VA_HALO_MAX_VAL = 100;

	// Amplification Level for duplicate barcode removal
	final static String AMPLIFICATION_LEVEL_BARCODE = prop.getProperty(
			"AMPLIFICATION_LEVEL_BARCODE", "AMPLIFICATION_LEVEL_BARCODE");
	
	/**
	 * The barcode amplification level ranges from 1 to 20.
	 */
	final static int AMPLIFICATION_LEVEL_BARCODE_MIN_VAL = 1;
	final static int AMPLIFICATION_LEVEL_BARCODE_MAX_VAL = 20;

	/**
	 * The latest-source annotation flag and REMOVE_OVERLAP_FLAG, below, have no bounds.
	 */
	final static String USE_LATEST_SOURCE_FOR_ANNOTATION_FLAG = prop
			.getProperty("USE_LATEST_SOURCE_FOR_ANNOTATION_FLAG",
					"USE_LATEST_SOURCE_FOR_ANNOTATION_FLAG");

	final static String REMOVE_OVERLAP_FLAG = prop.getProperty(
			"REMOVE_OVERLAP_FLAG", "REMOVE_OVERLAP_FLAG");

	// minimum reads required to report translocation
	final static String MIN_NUM_READS_TRANSLOCATION = prop.getProperty(
			"MIN_NUM_READS_TRANSLOCATION", "MIN_NUM_READS_TRANSLOCATION");

	/**
	 * This flag, MIN_NUM_READS_TRANSLOCATION above and BARCODE_BASE_QUALITY below all lack range
	 * constants here, so any limits on their values must come from the code that reads them.
	 */
	final static String TRANSLOCATION_FLAG = prop.getProperty(
			"TRANSLOCATION_FLAG", "TRANSLOCATION_FLAG");

	// base quality for barcode based duplicate removal
	final static String BARCODE_BASE_QUALITY = prop.getProperty(
			"BARCODE_BASE_QUALITY", "BARCODE_BASE_QUALITY");
}
