/*
 * Holds the numeric code and display label for each analysis tab, and turns a label string back
 * into its code. Codes are grouped by hundreds: 1xx for result, search and known-variant tabs, 2xx
 * for tumor/normal pair tabs, 3xx for trio members, 4xx for the ONESEQ and spawned CNV tabs, and
 * 500 for translocation. getTriageTabTypeValue switches on the String constants below rather than
 * on the enum labels, because a switch case needs a compile-time constant and a value returned by
 * getTriageTabType() is not one.
 */
package com.telvizo.genepanel.job;

/**
 * This enum is a tab type for analysis tabs: Result Tab,
 * Search Tab , Spawned tab and KnownVar Tab
 * 
 *
 */
public enum TriageTabType {	
	RESULT(100, "Result"), 
	VARIANT_SEARCH(101, "Search"), 
	SEARCH_SPAWNED(102, "SearchSpawnedTab"), 
	KNOWN_VAR(103, "KnownVariants"),
	PAIR_SAMPLE(200, "Tumor"),
	PAIR_REFERENCE(201, "Normal"),
	PAIR_CNV(202, "CNV"),
	PAIR_CNV_SAMPLE(203, "CNVSample"),
	TRIO_CHILD(300,"Child"),
	TRIO_MOTHER(301, "Mother"),
	TRIO_FATHER(302, "Father"),
	ONESEQ_CNV(400,"CYTO_CNV"),
	ONESEQ_SNP(401,"CYTO_SNP"),
	SEARCH_SPAWNED_CNV(402, "SearchSpawnedCNVTab"),
	TRANSLOCATION(500,"Translocation");

	/**
	 * Each constant must equal the label given to its enum entry above, so that a label read from
	 * getTriageTabType() maps back to that same entry's code in getTriageTabTypeValue.
	 */
	public static final String RESULT_TAB = "Result";
	public static final String SEARCH = "Search";
	public static final String SEARCH_SPAWNED_TAB = "SearchSpawnedTab";
	public static final String KNOWN_VAR_TAB = "KnownVariants";
	public static final String TUMOR = "Tumor";
	public static final String NORMAL = "Normal";
	public static final String CNV = "CNV";
	public static final String CNV_SAMPLE = "CNVSample";
	public static final String CHILD = "Child";
	public static final String MOTHER = "Mother";
	public static final String FATHER = "Father";
	public static final String CYTO_CNV = "CYTO_CNV";
	public static final String CYTO_SNP = "CYTO_SNP";
	public static final String SEARCH_SPAWNED_CNV_TAB = "SearchSpawnedCNVTab";
	public static final String TRANSLOCATION_TAB = "Translocation";
	
	/**
	 * Stays 0 for an entry built with the no-argument constructor; every entry declared above uses
	 * the two-argument constructor.
	 */
	private int value;
	private String triageTabType;
	
	TriageTabType() { }
	
	TriageTabType(int value) {
		this.value = value;
	}
	
	TriageTabType(int value, String triageTabType) {	
		this.value = value;
		this.triageTabType = triageTabType;		
	}
	
	public int getValue() {
		return this.value;
	}
	
	public String getTriageTabType() {
		return this.triageTabType;
	}
	
	/**
	 * 
	 * @param type - String tabType
	 * @return integer value of tabType
	 */
	public static int getTriageTabTypeValue(String type){
		
		// 0 is returned for any label not matched below, and no entry uses 0. Matching is exact
		// and case-sensitive, so "result" gives 0 while "Result" gives 100.
		int recordState = 0;
		
		// A null type throws NullPointerException here, because a String switch calls hashCode on
		// its argument. Example: "Tumor" matches TUMOR and returns PAIR_SAMPLE's 200.
		switch(type){
			case TriageTabType.RESULT_TAB:
				recordState = TriageTabType.RESULT.getValue();
				break;
			case TriageTabType.SEARCH:
				recordState = TriageTabType.VARIANT_SEARCH.getValue();
				break;
			case TriageTabType.SEARCH_SPAWNED_TAB:
				recordState = TriageTabType.SEARCH_SPAWNED.getValue();
				break;
			case TriageTabType.TUMOR:
				recordState = TriageTabType.PAIR_SAMPLE.getValue();
				break;
			case TriageTabType.NORMAL:
				recordState = TriageTabType.PAIR_REFERENCE.getValue();
				break;
			case TriageTabType.CHILD:
				recordState = TriageTabType.TRIO_CHILD.getValue();
				break;
			case TriageTabType.MOTHER:
				recordState = TriageTabType.TRIO_MOTHER.getValue();
				break;
			case TriageTabType.FATHER:
				recordState = TriageTabType.TRIO_FATHER.getValue();
				break;
			case TriageTabType.CYTO_CNV:
				recordState = TriageTabType.ONESEQ_CNV.getValue();
				break;
			case TriageTabType.CYTO_SNP:
				recordState = TriageTabType.ONESEQ_SNP.getValue();
				break;
			case TriageTabType.SEARCH_SPAWNED_CNV_TAB:
				recordState = TriageTabType.SEARCH_SPAWNED_CNV.getValue();
                break;
            case TriageTabType.KNOWN_VAR_TAB:
                recordState = TriageTabType.KNOWN_VAR.getValue();
				break;
			case TriageTabType.CNV:
                recordState = TriageTabType.PAIR_CNV.getValue();
				break;
			case TriageTabType.CNV_SAMPLE:
				recordState = TriageTabType.PAIR_CNV_SAMPLE.getValue();
				break;
			case TriageTabType.TRANSLOCATION_TAB:
				recordState = TriageTabType.TRANSLOCATION.getValue();
				break;
			default: 
				break;
		}
		
		return recordState;
	}
	
}
