-- Schema of the program's PostgreSQL database. The SQL that the DAOs run is in
-- config/DBQueries.properties. Each statement can run again on a loaded database.

-- When the schema was last applied (one row, set by each run of this file), read by
-- ConnectionUtil.getTimeStampFromDBSchema.
CREATE TABLE IF NOT EXISTS schema_apply (
	id INTEGER PRIMARY KEY,
	applied_time TIMESTAMP NOT NULL
);
INSERT INTO schema_apply VALUES (1, now()) ON CONFLICT (id) DO UPDATE SET applied_time = now();

-- One row per submitted job; INSERT_JOB_INTO_JOB_SUMMARY_TABLE fills the columns in this order.
-- execution_context holds the job's JobArguments as JSON.
CREATE TABLE IF NOT EXISTS job_summary (
	job_id VARCHAR(255) PRIMARY KEY,
	status VARCHAR(64),
	execution_context TEXT,
	job_name VARCHAR(1024),
	submitted_time TIMESTAMP,
	analysis_method_name VARCHAR(1024),
	user_id VARCHAR(64)
);
-- Whether a job's triage is open (UPDATE_TRIAGE_CLOSE closes it).
ALTER TABLE job_summary ADD COLUMN IF NOT EXISTS triage_open BOOLEAN NOT NULL DEFAULT FALSE;

-- Name/value properties of a job (HOST_NAME, JOB_TYPE, SAMPLE_ID, LAST_CHECK_IN, LAST_SIGN_OFF, ...).
CREATE TABLE IF NOT EXISTS job_properties (
	job_id VARCHAR(255) NOT NULL,
	name VARCHAR(255) NOT NULL,
	value TEXT
);
CREATE INDEX IF NOT EXISTS job_properties_job_id ON job_properties (job_id);

-- Attribute/value details of a design (DESIGN_STATUS, DESIGN_FOLDER_PATH, ...).
CREATE TABLE IF NOT EXISTS gpr_design_details (
	design_id VARCHAR(255) NOT NULL,
	attribute VARCHAR(255) NOT NULL,
	value TEXT,
	PRIMARY KEY (design_id, attribute)
);

-- One row per computer that runs a pipeline manager: its state (STARTED/STOPPED), the number of
-- its jobs waiting to run, and whether it runs other computers' jobs.
CREATE TABLE IF NOT EXISTS client_connection_info (
	client_name VARCHAR(255) PRIMARY KEY,
	connection_status VARCHAR(32),
	number_of_jobs INTEGER NOT NULL DEFAULT 0,
	allow_others_job VARCHAR(8)
);

-- The common storage folders; the selected one holds the workflow output.
CREATE TABLE IF NOT EXISTS common_storage (
	id VARCHAR(255) PRIMARY KEY,
	name VARCHAR(255),
	network_path TEXT,
	local_path TEXT,
	host_name VARCHAR(255),
	drive_letter VARCHAR(8),
	is_selected BOOLEAN NOT NULL DEFAULT FALSE,
	type INTEGER NOT NULL DEFAULT 0
);

-- The analysis methods (AnalysisMethodDao): one row per method, with its workflow type (wfType),
-- its method type (AnalysisMethodType value) and its owner, and one row per parameter.
CREATE TABLE IF NOT EXISTS gpr_workflow (
	workflow_id VARCHAR(255) PRIMARY KEY,
	workflow_name VARCHAR(1024) NOT NULL UNIQUE,
	type VARCHAR(255),
	method_type INTEGER NOT NULL DEFAULT -1,
	user_id VARCHAR(64),
	created_time TIMESTAMP,
	modified_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS gpr_wf_params (
	workflow_id VARCHAR(255) NOT NULL REFERENCES gpr_workflow (workflow_id) ON DELETE CASCADE,
	param_name VARCHAR(255) NOT NULL,
	param_value TEXT,
	PRIMARY KEY (workflow_id, param_name)
);

-- One row per sample of a submitted job (SampleDao): its name, input files, read group id and
-- genome build.
CREATE TABLE IF NOT EXISTS sample_master (
	sample_id VARCHAR(255) PRIMARY KEY,
	sample_name VARCHAR(1024),
	bam_file_name TEXT,
	read_group_id VARCHAR(255),
	genome_build VARCHAR(32)
);

-- One row per design (DesignDao); its attributes (genome build, folder, status, ...) are in
-- gpr_design_details under the same design_id.
CREATE TABLE IF NOT EXISTS gpr_design_master (
	design_id VARCHAR(255) PRIMARY KEY,
	design_name VARCHAR(1024) NOT NULL,
	design_type INTEGER NOT NULL,
	bed_file TEXT,
	gff_file TEXT,
	owner_id VARCHAR(64),
	created_time TIMESTAMP,
	modified_time TIMESTAMP
);

-- One row per reference (ReferenceDao): its name, type, import job, status, input files (joined by
-- ?) and owner; its attributes (design, analysis method, gender, folder, job folder, ...) are rows of
-- gpr_reference_details.
CREATE TABLE IF NOT EXISTS gpr_reference_master (
	reference_id VARCHAR(255) PRIMARY KEY,
	reference_name VARCHAR(1024) NOT NULL UNIQUE,
	reference_type VARCHAR(64),
	reference_job_id VARCHAR(255),
	reference_status VARCHAR(64),
	reference_files TEXT,
	owner_id VARCHAR(64),
	created_time TIMESTAMP,
	modified_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS gpr_reference_details (
	reference_id VARCHAR(255) NOT NULL REFERENCES gpr_reference_master (reference_id) ON DELETE CASCADE,
	attribute VARCHAR(255) NOT NULL,
	value TEXT,
	PRIMARY KEY (reference_id, attribute)
);

-- Known variant sites, categorization templates, triage audit, rule sets with their
-- rules and audit, sample notes, variant entry status.

-- One row per rule set (RuleSetDao): its id and name. Its attributes are rows of ruleset_details:
-- the rule set's own (reCategorizationRuleSetId, variantAutoSuppressRuleSetId,
-- cnvAutoSuppressRuleSetId: the site ids of its rules; GENOME_BUILD) and those of its rule groups
-- (considerOldcategory, selctedTrackforAutoSuppress, selctedTrackforCnvAutoSuppress,
-- overlapPercentage, CONSIDER_TYPE).
CREATE TABLE IF NOT EXISTS ruleset_master (
	ruleset_id VARCHAR(255) PRIMARY KEY,
	ruleset_name VARCHAR(1024) NOT NULL
);
CREATE TABLE IF NOT EXISTS ruleset_details (
	ruleset_id VARCHAR(255) NOT NULL REFERENCES ruleset_master (ruleset_id) ON DELETE CASCADE,
	attribute VARCHAR(255) NOT NULL,
	value TEXT,
	PRIMARY KEY (ruleset_id, attribute)
);
-- One row per rule of a rule group (site_id): its action column (CATEGORY, HGVS_CODING or
-- SUPPRESS), the variant (a CNV rule has no ref and allele), comments, the old and new value of a
-- recategorization and whether a suppression rule suppresses.
CREATE TABLE IF NOT EXISTS ruleset_rule (
	rule_id VARCHAR(255) PRIMARY KEY,
	site_id VARCHAR(255) NOT NULL,
	action_column VARCHAR(32) NOT NULL,
	chr VARCHAR(64) NOT NULL,
	start_pos INTEGER NOT NULL,
	stop_pos INTEGER NOT NULL,
	ref TEXT,
	allele TEXT,
	type VARCHAR(64),
	comments TEXT,
	old_value TEXT,
	new_value TEXT,
	is_suppressed BOOLEAN NOT NULL DEFAULT TRUE
);
CREATE INDEX IF NOT EXISTS ruleset_rule_site_id ON ruleset_rule (site_id);
-- The audit trail of a rule set (JDBCAuditTrailDao): action, new and old entry, time and owner.
CREATE TABLE IF NOT EXISTS ruleset_audit (
	ruleset_id VARCHAR(255) NOT NULL,
	action VARCHAR(255),
	new_entry TEXT,
	old_entry TEXT,
	audit_time TIMESTAMP,
	owner_id VARCHAR(255)
);
CREATE INDEX IF NOT EXISTS ruleset_audit_ruleset_id ON ruleset_audit (ruleset_id);
-- One row per known variant site (KnownVariantSiteDao): id, name and owner; its attributes (GENOME_BUILD,
-- SITE_FILE_PATH, the paths of its column files, ...) are rows of gpr_site_details.
CREATE TABLE IF NOT EXISTS gpr_site_master (
	site_id VARCHAR(255) PRIMARY KEY,
	site_name VARCHAR(1024) NOT NULL,
	owner_id VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS gpr_site_details (
	site_id VARCHAR(255) NOT NULL REFERENCES gpr_site_master (site_id) ON DELETE CASCADE,
	attribute VARCHAR(255) NOT NULL,
	value TEXT,
	PRIMARY KEY (site_id, attribute)
);
-- The categorization templates (CategorizationTemplateDao) and their categories, in category_id
-- order, each with the ids of its attributes.
CREATE TABLE IF NOT EXISTS categorization_template (
	template_id INTEGER PRIMARY KEY,
	template_name VARCHAR(1024) NOT NULL UNIQUE
);
CREATE TABLE IF NOT EXISTS template_category (
	category_id INTEGER PRIMARY KEY,
	template_id INTEGER NOT NULL REFERENCES categorization_template (template_id) ON DELETE CASCADE,
	category_name VARCHAR(1024) NOT NULL,
	attribute_ids INTEGER[]
);
-- The triage audit lines of the jobs (TriageDao), by job id: as a job's jobAudit.txt gives them, the
-- action, its user, the audit entry, the time, the action's details (JSON) and the sample.
CREATE TABLE IF NOT EXISTS triage_audit (
	job_id VARCHAR(255) NOT NULL
);
ALTER TABLE triage_audit ADD COLUMN IF NOT EXISTS action TEXT, ADD COLUMN IF NOT EXISTS user_id VARCHAR(64),
	ADD COLUMN IF NOT EXISTS audit_entry TEXT, ADD COLUMN IF NOT EXISTS audit_time TIMESTAMP,
	ADD COLUMN IF NOT EXISTS action_json TEXT, ADD COLUMN IF NOT EXISTS sample_id VARCHAR(255);
CREATE INDEX IF NOT EXISTS triage_audit_job_id ON triage_audit (job_id);
-- The notes of the samples (JDBCSampleNoteDao): note id, sample, the sample tab the note belongs
-- to, text, whether the report shows it, its user and time.
CREATE TABLE IF NOT EXISTS sample_note (
	sample_note_id VARCHAR(255) PRIMARY KEY,
	sample_id VARCHAR(255) NOT NULL,
	sample_tab_key VARCHAR(255),
	note TEXT,
	show_in_report BOOLEAN NOT NULL DEFAULT FALSE,
	user_id VARCHAR(255),
	note_date TIMESTAMP
);
CREATE INDEX IF NOT EXISTS sample_note_sample_id ON sample_note (sample_id);
-- Whether the CNV record (CNVVariantEntryDAO) and the custom VCF record (customVCFEntryDAO) of a
-- sample are signed off.
CREATE TABLE IF NOT EXISTS cnv_variant_record (
	sample_id VARCHAR(255) PRIMARY KEY,
	signed_off BOOLEAN NOT NULL
);
CREATE TABLE IF NOT EXISTS custom_vcf_record (
	sample_id VARCHAR(255) PRIMARY KEY,
	signed_off BOOLEAN NOT NULL
);

-- Tracks, bookmarks, attributes, sample attributes, users, genome references

-- One row per track (TrackDao); its attributes (genome build, folder, column file paths, ...) are
-- rows of gpr_track_details.
CREATE TABLE IF NOT EXISTS gpr_track_master (
	track_id VARCHAR(255) PRIMARY KEY,
	track_name VARCHAR(1024) NOT NULL
);
CREATE TABLE IF NOT EXISTS gpr_track_details (
	track_id VARCHAR(255) NOT NULL REFERENCES gpr_track_master (track_id) ON DELETE CASCADE,
	attribute VARCHAR(255) NOT NULL,
	value TEXT,
	PRIMARY KEY (track_id, attribute)
);

-- The bookmark groups (BookmarkGroupDao) and the bookmarks (BookmarkDao), each in the group of its
-- bookmark_group_id.
CREATE TABLE IF NOT EXISTS gpr_bookmark_group (
	bookmark_group_id VARCHAR(255) PRIMARY KEY,
	bookmark_group_name VARCHAR(1024) NOT NULL,
	owner_id VARCHAR(64),
	created_time TIMESTAMP,
	modified_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS gpr_bookmark (
	bookmark_id VARCHAR(255) PRIMARY KEY,
	chr_name VARCHAR(255) NOT NULL,
	start_pos INTEGER NOT NULL,
	stop_pos INTEGER NOT NULL,
	display_name VARCHAR(1024),
	bookmark_group_id VARCHAR(255)
);

-- The attributes that categories of a categorization template carry (AttributeDao).
CREATE TABLE IF NOT EXISTS gpr_attribute (
	attribute_id INTEGER PRIMARY KEY,
	attribute_name VARCHAR(1024) NOT NULL
);

-- The attributes kept for the samples of submitted jobs (AttrDao), those of SampleAttributesEnum
-- under their ordinals, and a sample's value of each.
CREATE TABLE IF NOT EXISTS sample_attr (
	attr_id INTEGER PRIMARY KEY,
	attr_name VARCHAR(255) NOT NULL UNIQUE
);
INSERT INTO sample_attr (attr_id, attr_name) VALUES (0, 'JOB_ID'), (1, 'ANALYSIS_TYPE'), (2, 'TUMOR_ID'), (3, 'NORMAL_ID'),
	(4, 'CHILD_ID'), (5, 'FATHER_ID'), (6, 'MOTHER_ID'), (7, 'GENDER') ON CONFLICT DO NOTHING;
CREATE TABLE IF NOT EXISTS sample_properties (
	sample_id VARCHAR(255) NOT NULL,
	attr_id INTEGER NOT NULL REFERENCES sample_attr (attr_id),
	value TEXT,
	PRIMARY KEY (sample_id, attr_id)
);

-- The users (UserDao): login name and domain (empty for a local login) of each user id.
CREATE TABLE IF NOT EXISTS gpr_users (
	user_id VARCHAR(64) PRIMARY KEY,
	user_name VARCHAR(255) NOT NULL,
	user_domain VARCHAR(255)
);

-- The reference genomes of each genome build (GenomeReference): hg19 names hg19.fasta in the
-- build's genome reference folder.
CREATE TABLE IF NOT EXISTS genome_reference (
	genome_build VARCHAR(32) NOT NULL,
	reference_name VARCHAR(255) NOT NULL,
	PRIMARY KEY (genome_build, reference_name)
);
