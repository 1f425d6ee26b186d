package com.telvizo.genepanel.entities.factory;

import com.telvizo.genepanel.entities.dao.IGPREntityDao;

/**
 * Interface for the GPR factory, used to get an entity DAO based on its name
 */
public interface IGPRFactory {

    // Names of the entity DAOs
    String ANALYSIS_METHOD_ENTITY_DAO = "AnalysisMethodDao";
    String DESIGN_ENTITY_DAO = "DesignDao";
    String CATEGORY_TEMPLATE_DAO = "CategorizationTemplateDao";
    String ATTRIBUTE_DAO = "AttributeDao";
    String SAMPLE_ENTITY_DAO = "SampleDao";
    String USER_DAO = "UserDao";
    String JOB_DAO = "JobDao";
    String CLIENT_DAO = "ClientDao";

    String TRIAGE_DAO = "TriageDao";

    String ATTR_ENTITY_DAO = "AttrDao";
    String TRACK_ENTITY_DAO = "TrackDao";

    String VCF_DAO = "vcfDAO";

    String CUSTOM_VCF_DAO = "customVCFEntryDAO";

    String CUSTOM_MISSED_VAR_ENTRY_DAO = "customMissedVarEntryDAO";
    String ELASTICSEARCH_TRACK_DAO = "elasticSearchTrackDAO";

    //KnownVariantSite and KnownVariantEntry
    String KNOWN_VARIANT_SITE_ENTITY_DAO = "KnownVariantSiteDao";
    String KNOWN_VARIANT_ENTRY_DAO = "KnownVariantEntryDAO";

    String REFERENCE_ENTITY_DAO = "ReferenceDao";

    String CLINICAL_TEMPLATE_DAO = "ClinicalTemplateDao";

    String ELASTIC_SEARCH_CNV_VARIANT_DAO = "CNVVariantEntryDAO";
    
    String BOOKMARK_ENTITY_DAO = "BookmarkDao";
    
    String BOOKMARK_GROUP_ENTITY_DAO = "BookmarkGroupDao";
    
    String STANDARD_NOTES_DAO = "standardNotesDao";

    String RECATEGORIZATION_DAO = "reCategorizationDao";
    
    String COMMONSTORAGE_DAO = "CommonStorageDao";
    
    String RULESET_DAO = "RuleSetDao";
    
    String AUDIT_TRAIL_DAO = "AuditTrailDao";
    String JDBC_AUDIT_TRIAL_DAO = "JDBCAuditTrailDao";
    String JDBC_SAMPLE_NOTE_DAO = "JDBCSampleNoteDao";
    /**
     * Get the GPR entity DAO by its name (eg "ReferenceDao")
     * @param entityName the entity name
     * @return the GPR entity DAO
     */
    public IGPREntityDao getGPREntityDao(String entityName);
}
