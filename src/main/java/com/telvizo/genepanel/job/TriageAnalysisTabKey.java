/*
 * Maps an analysis type and a triage tab name to an integer code. Each enum constant pairs a code
 * with a label. Codes are grouped by hundreds per analysis type: 1xx SINGLE_SAMPLE, 2xx PAIR, 3xx
 * TRIO, 4xx ONESEQ and 5xx AIO, with 1 and 2 for the two search tabs. getTriageAnalysisTabValue
 * builds a key from its arguments and matches it against string constants that repeat the enum
 * labels. When no constant matches, it falls back to the base code of the analysis type found in
 * the key.
 */
package com.telvizo.genepanel.job;

public enum TriageAnalysisTabKey {

	ANALYSIS_VARIANT_SEARCH(1, "SEARCH"),
	ANALYSIS_SPAWNED_VARIANT_SEARCH(2, "SEARCHSPAWNEDTAB"),
	SINGLE_SAMPLE(100, "SINGLE_SAMPLE"),
	SINGLE_SAMPLE_RESULT_TAB(101, "SINGLE_SAMPLE_RESULT"),
	SINGLE_SAMPLE_WITH_KV_KNOWN_VARIANT_TAB(102, "SINGLE_SAMPLE_KV_KNOWNVARIANTS"),
	SINGLE_SAMPLE_WITH_KV_RESULT_TAB(103, "SINGLE_SAMPLE_KV_RESULT"),
	SINGLE_SAMPLE_WITH_TRANS_TRANSLOCATION_TAB(104, "SINGLE_SAMPLE_TRANS_TRANSLOCATION"),
	SINGLE_SAMPLE_WITH_TRANS_RESULT_TAB(105, "SINGLE_SAMPLE_TRANS_RESULT"),
	SINGLE_SAMPLE_WITH_KV_AND_TRANS_RESULT_TAB(106, "SINGLE_SAMPLE_KV_TRANS_RESULT"),
	SINGLE_SAMPLE_WITH_KV_AND_TRANS_KNOWN_VARIANT_TAB(107, "SINGLE_SAMPLE_KV_TRANS_KNOWNVARIANTS"),
	SINGLE_SAMPLE_WITH_KV_AND_TRANS_TRANSLOCATION_TAB(108, "SINGLE_SAMPLE_KV_TRANS_TRANSLOCATION"),
	PAIR(200, "TUMOR"),
	PAIR_CNV_TAB(201, "TUMOR_CNV"),
	PAIR_RESULT_TAB(202, "TUMOR_RESULT"),
	TRIO(300, "TRIO"),
	TRIO_RESULT_TAB(301, "TRIO_RESULT"),
	ONESEQ(400, "CYTOSEQ"),
	ONESEQ_CNV_TAB(401, "CYTOSEQ_CYTO_CNV"),
	ONESEQ_SNP_TAB(402, "CYTOSEQ_CYTO_SNP"),
	AIO(500, "AIO"),
	AIO_SUMMARY_TAB(501, "AIO_SUMMARY"),
	AIO_CNV_TAB(502, "AIO_CYTO_CNV"),
	AIO_SNP_TAB(503, "AIO_CYTO_SNP"),
	AIO_TRANSLOCATION_TAB(504, "AIO_TRANSLOCATION");
	/**
	 * Code returned by getValue; the no-argument constructor leaves it at 0, the same value
	 * returned for an unmatched key.
	 */
	private int value;
	private String triageAnalysisTabType;

	private TriageAnalysisTabKey() {

	}

	private TriageAnalysisTabKey(int value) {
		this.value = value;
	}

	private TriageAnalysisTabKey(int value, String triageTabType) {
		this.value = value;
		this.triageAnalysisTabType = triageTabType;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * These constants repeat the enum labels because a String switch needs compile-time constant
	 * case labels, which enum fields are not.
	 */
	public static final String ANALYSIS_SPAWNED_VARIANT_SEARCH_TAB = "SEARCHSPAWNEDTAB";
	public static final String ANALYSIS_VARIANT_SEARCH_TAB = "SEARCH";
	public static final String SINGLE_SAMPLE_ANALYSIS = "SINGLE_SAMPLE";
	public static final String SINGLE_SAMPLE_ANALYSIS_ONLY_RESULT_TAB = "SINGLE_SAMPLE_RESULT";
	public static final String SINGLE_SAMPLE_ANALYSIS_WITH_KV_KNOWN_VARIANT_TAB = "SINGLE_SAMPLE_KV_KNOWNVARIANTS";
	public static final String SINGLE_SAMPLE_ANALYSIS_WITH_KV_RESULT_TAB = "SINGLE_SAMPLE_KV_RESULT";
	public static final String SINGLE_SAMPLE_ANALYSIS_WITH_TRANS_TRANSLOCATION_TAB = "SINGLE_SAMPLE_TRANS_TRANSLOCATION";
	public static final String SINGLE_SAMPLE_ANALYSIS_WITH_TRANS_RESULT_TAB = "SINGLE_SAMPLE_TRANS_RESULT";
	public static final String SINGLE_SAMPLE_ANALYSIS_WITH_KV_AND_TRANS_RESULT_TAB = "SINGLE_SAMPLE_KV_TRANS_RESULT";
	public static final String SINGLE_SAMPLE_ANALYSIS_WITH_KV_AND_TRANS_KNOWN_VARIANT_TAB = "SINGLE_SAMPLE_KV_TRANS_KNOWNVARIANTS";
	public static final String SINGLE_SAMPLE_ANALYSIS_WITH_KV_AND_TRANS_TRANSLOCATION_TAB = "SINGLE_SAMPLE_KV_TRANS_TRANSLOCATION";
	public static final String PAIR_ANALYSIS = "TUMOR";
	public static final String PAIR_ANALYSIS_CNV_TAB = "TUMOR_CNV";
	public static final String PAIR_ANALYSIS_RESULT_TAB = "TUMOR_RESULT";
	public static final String TRIO_ANALYSIS = "TRIO";
	public static final String TRIO_ANALYSIS_RESULT_TAB = "TRIO_RESULT";
	public static final String ONESEQ_ANALYSIS = "CYTOSEQ";
	public static final String ONESEQ_ANALYSIS_CNV_TAB = "CYTOSEQ_CYTO_CNV";
	public static final String ONESEQ_ANALYSIS_SNP_TAB = "CYTOSEQ_CYTO_SNP";
	public static final String AIO_ANALYSIS = "AIO";
	public static final String AIO_ANALYSIS_SUMMARY_TAB = "AIO_SUMMARY";
	public static final String AIO_ANALYSIS_CNV_TAB = "AIO_CYTO_CNV";
	public static final String AIO_ANALYSIS_SNP_TAB = "AIO_CYTO_SNP";
	public static final String AIO_ANALYSIS_TRANSLLOCATION_TAB = "AIO_TRANSLOCATION";

	public static int getTriageAnalysisTabValue(String analysisType, String  tabname)
	{
		// Stays 0 when neither a case nor the fallback matches.
		int recordState = 0;
		String  key;
		// The search tabs are matched case-insensitively and keyed on their own name, ignoring
		// analysisType; a null tabname throws NullPointerException.
		if(tabname.equalsIgnoreCase("Search") || tabname.equalsIgnoreCase("SearchSpawnedTab"))
			key = tabname.toUpperCase();
		else
			key = analysisType + "_" + tabname;

		// All other keys are compared case-sensitively. Example: AIO with CYTO_CNV gives
		// AIO_CYTO_CNV and returns 502, while aio with CYTO_CNV matches no case and, since
		// contains is case-sensitive too, returns 0.
		switch (key) {
		case AIO_ANALYSIS_SUMMARY_TAB:
			recordState = AIO_SUMMARY_TAB.getValue();
			break;
		case AIO_ANALYSIS_CNV_TAB:
			recordState = AIO_CNV_TAB.getValue();
			break;
		case AIO_ANALYSIS_SNP_TAB:
			recordState = AIO_SNP_TAB.getValue();
			break;
		case AIO_ANALYSIS_TRANSLLOCATION_TAB:
			recordState = AIO_TRANSLOCATION_TAB.getValue();
			break;
		case ONESEQ_ANALYSIS_CNV_TAB:
			recordState = ONESEQ_CNV_TAB.getValue();
			break;
		case ONESEQ_ANALYSIS_SNP_TAB:
			recordState = ONESEQ_SNP_TAB.getValue();
			break;
		case TRIO_ANALYSIS_RESULT_TAB:
			recordState = TRIO_RESULT_TAB.getValue();
			break;
		case PAIR_ANALYSIS_CNV_TAB:
			recordState = PAIR_CNV_TAB.getValue();
			break;
		case PAIR_ANALYSIS_RESULT_TAB:
			recordState = PAIR_RESULT_TAB.getValue();
			break;
		case SINGLE_SAMPLE_ANALYSIS_ONLY_RESULT_TAB:
			recordState = SINGLE_SAMPLE_RESULT_TAB.getValue();
			break;
		case SINGLE_SAMPLE_ANALYSIS_WITH_KV_KNOWN_VARIANT_TAB:
			recordState = SINGLE_SAMPLE_WITH_KV_KNOWN_VARIANT_TAB.getValue();
			break;
		case SINGLE_SAMPLE_ANALYSIS_WITH_KV_RESULT_TAB:
			recordState = SINGLE_SAMPLE_WITH_KV_RESULT_TAB.getValue();
			break;
		case SINGLE_SAMPLE_ANALYSIS_WITH_TRANS_TRANSLOCATION_TAB:
			recordState = SINGLE_SAMPLE_WITH_TRANS_TRANSLOCATION_TAB.getValue();
			break;
		case SINGLE_SAMPLE_ANALYSIS_WITH_TRANS_RESULT_TAB:
			recordState = SINGLE_SAMPLE_WITH_TRANS_RESULT_TAB.getValue();
			break;
		case SINGLE_SAMPLE_ANALYSIS_WITH_KV_AND_TRANS_RESULT_TAB:
			recordState = SINGLE_SAMPLE_WITH_KV_AND_TRANS_RESULT_TAB.getValue();
			break;
		case SINGLE_SAMPLE_ANALYSIS_WITH_KV_AND_TRANS_KNOWN_VARIANT_TAB:
			recordState = SINGLE_SAMPLE_WITH_KV_AND_TRANS_KNOWN_VARIANT_TAB.getValue();
			break;
		case SINGLE_SAMPLE_ANALYSIS_WITH_KV_AND_TRANS_TRANSLOCATION_TAB:
			recordState = SINGLE_SAMPLE_WITH_KV_AND_TRANS_TRANSLOCATION_TAB.getValue();
			break;
		case ANALYSIS_VARIANT_SEARCH_TAB:
			recordState = ANALYSIS_VARIANT_SEARCH.getValue();
			break;
		case ANALYSIS_SPAWNED_VARIANT_SEARCH_TAB:
			recordState = ANALYSIS_SPAWNED_VARIANT_SEARCH.getValue();
			break;
		default:
			// Unlisted tabs fall back to the base code of the first type name found in the key,
			// tested in this order. Example: TUMOR with SUMMARY gives TUMOR_SUMMARY, which
			// contains TUMOR but not SINGLE_SAMPLE, and returns 200.
			if(key.contains(SINGLE_SAMPLE_ANALYSIS))
				recordState = SINGLE_SAMPLE.getValue();
			else if(key.contains(PAIR_ANALYSIS))
				recordState = PAIR.getValue();
			else if(key.contains(TRIO_ANALYSIS))
				recordState = TRIO.getValue();
			else if(key.contains(ONESEQ_ANALYSIS))
				recordState = ONESEQ.getValue();
			else if(key.contains(AIO_ANALYSIS))
				recordState = AIO.getValue();
			break;
		}
		return recordState;
	}
}
