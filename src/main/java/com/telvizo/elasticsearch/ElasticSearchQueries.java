package com.telvizo.elasticsearch;

/**
 * Container for ES - queries.
 */
public interface ElasticSearchQueries {
	
	/**
	 * Used to update Custom Vcf Entry for sample/probes in ES
	 */
	public static final String UPDATE_CUSTOM_VCF_ENTRY = "UPDATE_CUSTOM_VCF_ENTRY";

	/*
	 *  Query to get No. of non suppressed rows for particular Sample in Elastic search
	 */
	public static final String NON_SUPPRESSED_ROWS = "NON_SUPPRESSED_ROWS";
	/**
	 *  Query to set state to 1 for matched criterias
	 */
	public static final String UPDATE_RECORD_STATUS = "UPDATE_RECORD_STATUS";
	/**
	 * Query to import track in elastic search
	 */
	public static final String IMPORT_TRACK_IN_ELASTICSEARCH = "IMPORT_TRACK_IN_ELASTICSEARCH";
	/**
	 * Query to get accurate count for sample in case of multiple position
	 * search
	 */
	public static final String POSITION_OR_QUERY = "POSITION_OR_QUERY";
	/**
	 * Query to get records that are added by user to call set of variants
	 */
	public static final String POSITION_AND_QUERY = "POSITION_AND_QUERY";
	/**
	 * Query to import track in db
	 */
	public final static String INSERT_TRACK_IN_DB = "INSERT_TRACK_IN_DB";
	
	/**
	 * Query to get entity according to the given returnAttribute
	 */
	public final static String GET_ENTITY_BY_ID = "GET_ENTITY_BY_ID";
	
	/**
	 * Moved variants for sample/probes for given Id's
	 */
	public final static String GET_MOVED_VARIANTS_FOR_SAMPLE = "GET_MOVED_VARIANTS_FOR_SAMPLE";
	
	/**
	 * Used to update Record state of given Id's as no change in state of other records
	 */
	public static final String UPDATE_RECORD_STATE = "UPDATE_RECORD_STATE";
	/**
	 * Search Sample probes Cnv list for given specification
	 */
	public static final String SEARCH_VARIANTS = "SEARCH_VARIANTS";
	
	/**
	 * Update CNV entry for Sample probes
	 */
	public static final String UPDATE_CNV_ENTRY = "UPDATE_CNV_ENTRY";
	/**
	 * Added variants for sample probes state
	 */
	public static final String GET_ADDED_VARIANTS_FOR_SAMPLE = "GET_ADDED_VARIANTS_FOR_SAMPLE";
	
	/**
	 * Searches recategorizations available for the given specification
	 */
	public static final String SEARCH_RECATEGORIZATIONS = "SEARCH_RECATEGORIZATIONS";
	/**
	 * Updates recategorization for variant
	 */
	public static final String UPDATE_RECATEGORIZATION = "UPDATE_RECATEGORIZATION";
	/**
	 * Query to get the list of entities for the given Id's
	 */
	public static final String GET_ENTITY_LIST_BY_ID = "GET_ENTITY_LIST_BY_ID";

}
