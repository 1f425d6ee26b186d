/*
 * Groups rule entries into three lazily created containers: re-categorization (which also takes
 * HGVS coding rows), variant auto-suppress and CNV auto-suppress. Entries are routed by their
 * RuleEntry predicates. addRuleEntry and isRuleEntryExist pick the container from
 * isAutoSuppressRule, isReCategorizationRule and isCNVEntry. addRulesInRuleMap routes an imported
 * list while writing start, per-entry and end records to RuleSetAudit. The entity attribute map
 * holds the site ids of the three containers and the genome build, and building that map creates
 * the containers as a side effect.
 */
package com.telvizo.genepanel.entities;

import com.telvizo.genepanel.utility.GenomeBuildUtil;
import com.telvizo.genepanel.utility.IGenomeDisplayable;
import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.PipelineUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RuleSet extends AbstractGPREntity implements IGenomeBuild,IGenomeDisplayable {
	
	private static final long serialVersionUID = 7446276626172590795L;
	
	public static enum RuleSetVariantType {
		RECATEGORIZATION, VARIANT_AUTOSUPPRESS, CNV_AUTOSUPPRESS,HGVS_CODING
	}
	
	private boolean isDirty = false;
	private boolean isLoaded = false;

	private String ruleSetID;
	private String ruleSetName;
	

	private ReCategorizationRuleVariant<RuleEntry> reCategorizationRule;
	private AutoSuppressVariant<RuleEntry> variantAutoSuppress;
	private AutoSuppressVariant<RuleEntry> cnvAutoSuppress;
	
	private RuleSetAudit ruleSetAudit;
	
	/**
	 * Each new rule set gets a generated id from PipelineUtil.getUniqueID.
	 */
	public RuleSet() {
		setRuleSetID(PipelineUtil.getUniqueID(this));
	}
	
	
	public boolean isDirty() {
		return isDirty;
	}

	public void setDirty(boolean isDirty) {
		this.isDirty = isDirty;
	}
	
	
	

	public String getRuleSetID() {
		return ruleSetID;
	}

	public void setRuleSetID(String ruleSetID) {
		this.ruleSetID = ruleSetID;
	}
	
	

	/**
	 * This and the other container getters create the container on first access, so callers never
	 * receive null. isEmpty reads the fields directly and sees null until a getter or setter has
	 * run.
	 */
	public ReCategorizationRuleVariant<RuleEntry> getReCategorizationRule() {
		
		if(reCategorizationRule==null){
			reCategorizationRule = new ReCategorizationRuleVariant<RuleEntry>();
		}
		
		return reCategorizationRule;
	}

	public void setReCategorizationRule(
			ReCategorizationRuleVariant<RuleEntry> reCategorizationRule) {
		this.reCategorizationRule = reCategorizationRule;
	}

	public AutoSuppressVariant<RuleEntry> getVariantAutoSuppress() {
		
		if(variantAutoSuppress==null){
			variantAutoSuppress = new AutoSuppressVariant<RuleEntry>();
		}
		
		return variantAutoSuppress;
	}

	public void setVariantAutoSuppress(
			AutoSuppressVariant<RuleEntry> variantAutoSuppress) {
		this.variantAutoSuppress = variantAutoSuppress;
	}

	public AutoSuppressVariant<RuleEntry> getCnvAutoSuppress() {
		
		if(cnvAutoSuppress==null){
			cnvAutoSuppress=new AutoSuppressVariant<RuleEntry>();
		}
		return cnvAutoSuppress;
	}
	
	
	
	
	public RuleSetAudit getRuleSetAudit() {
		
		if(ruleSetAudit==null)
			ruleSetAudit = new RuleSetAudit();
		return ruleSetAudit;
	}


	public void setRuleSetAudit(RuleSetAudit ruleSetAudit) {
		this.ruleSetAudit = ruleSetAudit;
	}


	public void setCnvAutoSuppress(
			AutoSuppressVariant<RuleEntry> cnvAutoSuppress) {
		this.cnvAutoSuppress = cnvAutoSuppress;
	}

	public String getRuleSetName() {
		return ruleSetName;
	}


	public void setRuleSetName(String ruleSetName) {
		this.ruleSetName = ruleSetName;
	}



	@Override
	public HashMap<String, Object> getEntityAttributes() {
		
		// Built once, on the first call, from the three containers' site ids; containers replaced
		// later through the setters do not update these entries.
		if(entityAttributes==null){
			entityAttributes = new HashMap<>();
			entityAttributes.put("reCategorizationRuleSetId", getReCategorizationRule().getSiteID());
			entityAttributes.put("variantAutoSuppressRuleSetId", getVariantAutoSuppress().getSiteID());
			entityAttributes.put("cnvAutoSuppressRuleSetId", getCnvAutoSuppress().getSiteID());
		}
		
		return entityAttributes;
	}


	@Override
	public void setEntityAttributes(HashMap<String, Object> entityAttributes) {
		
		// The first map given becomes the field itself; later calls merge keys into it,
		// overwriting equal keys.
		if(this.entityAttributes==null){
			this.entityAttributes = entityAttributes;	
		}else{
			this.entityAttributes.putAll(entityAttributes);
		}

	}
	
	
	/**
	 * Adds the valid rule entries to this rule set and audits the import.
	 * @param inputFile
	 * @param ruleEntryListFromVCF
	 * @param isReCategorizationVcf
	 * @return the entries that carry an error and were not added
	 */
	public List<RuleEntry> addRulesInRuleMap(String inputFile,
			List<RuleEntry> ruleEntryListFromVCF,boolean isReCategorizationVcf){
		// Entries with a non-blank errorIfAny are collected here and returned without being added
		// or audited.
		List<RuleEntry> errorEntriesList = new ArrayList<RuleEntry>();
		
		
		// Start and end audit records are written only for a non-empty list; the flag chooses only
		// the label, not how entries are routed.
		if(ruleEntryListFromVCF.size()>0){
			AuditTrailEntry auditTrailEntry = null ;
			if(isReCategorizationVcf){
				  auditTrailEntry = new AuditTrailEntry(getRuleSetID(), "IMPORT_VCF_START",inputFile,"Re Categorization");
			}else{
				  auditTrailEntry = new AuditTrailEntry(getRuleSetID(), "IMPORT_VCF_START",inputFile,"Variant AutoSupress");
			}
			
			getRuleSetAudit().addAudit(auditTrailEntry);
		}
		
		ruleEntryListFromVCF.stream().forEach( ruleEntry->{
			
			if(ruleEntry.getErrorIfAny()!=null && !ruleEntry.getErrorIfAny().trim().isEmpty())
				errorEntriesList.add(ruleEntry);
			else{
				// Re-categorization entries are stored under their action column. Auto-suppress
				// entries go to the variant container only when not CNV, so CNV suppress rows are
				// audited but not stored by this method.
				if(ruleEntry.isReCategorizationRule()){	
					ReCategorizationRuleVariant<RuleEntry> reCategorizationEntry = getReCategorizationRule();
					reCategorizationEntry.addReCategorizationVariant( (ruleEntry).getActionColumn() , ruleEntry);
				}else if(ruleEntry.isAutoSuppressRule()){
					
					RuleEntry variantEntry = ruleEntry;
					if(!variantEntry.isCNVEntry()){
					
						AutoSuppressVariant<RuleEntry> variantAutoSuppress = getVariantAutoSuppress();
						variantAutoSuppress.addAutoSuppressVariant(variantEntry);
					}
				}
				// Every error-free entry gets an audit record with its toString text, whichever
				// container, if any, received it.
				AuditTrailEntry auditTrailEntry = new AuditTrailEntry(getRuleSetID(),
						"importRuleEntryVCF", "",
						ruleEntry.toString());
				getRuleSetAudit().addAudit(auditTrailEntry);
			}
			
		});

		if(ruleEntryListFromVCF.size()>0){
			AuditTrailEntry auditTrailEntry = null ;
			if(isReCategorizationVcf){
				  auditTrailEntry = new AuditTrailEntry(getRuleSetID(), "IMPORT_VCF_END",inputFile,"Re Categorization");
			}else{
				  auditTrailEntry = new AuditTrailEntry(getRuleSetID(), "IMPORT_VCF_END",inputFile,"Variant AutoSupress");
			}
			getRuleSetAudit().addAudit(auditTrailEntry);
		}
		
		return errorEntriesList;
	}

	@Override
	public String toString() {
		return getRuleSetName();
	}
	
	public void addRuleEntries(List<RuleEntry> ruleSetEntryListForUpdate) {
		ruleSetEntryListForUpdate.forEach((re)->{addRuleEntry(re);});
	}
	
	/**
	 * Null is ignored. Auto-suppress is checked before re-categorization, and an entry matching
	 * neither is only reported on standard error.
	 */
	public void addRuleEntry(RuleEntry ruleEntry) {
		if (ruleEntry != null) {
			if (ruleEntry.isAutoSuppressRule()) {
				if (ruleEntry.isCNVEntry()) {
					AutoSuppressVariant<RuleEntry> cnvAutoSuppress = getCnvAutoSuppress();
					cnvAutoSuppress.addAutoSuppressVariant(ruleEntry);
				} else {
					AutoSuppressVariant<RuleEntry> variantAutoSuppress = getVariantAutoSuppress();
					variantAutoSuppress.addAutoSuppressVariant(ruleEntry);
				}
			} else if (ruleEntry.isReCategorizationRule()) {
				getReCategorizationRule().addReCategorizationVariant(ruleEntry.getActionColumn(), ruleEntry);
			} else {
				System.err.println("Apropriate type not found while saving RuleSet " + ruleEntry);
			}
		}
	}
	
	/**
	 * Auto-suppress lookups search the CNV or variant container chosen by isCNVEntry. An entry of
	 * neither type is reported on standard error and treated as absent; a null entry throws
	 * NullPointerException.
	 */
	public boolean isRuleEntryExist(RuleEntry ruleEntry) {
		if (ruleEntry.isReCategorizationRule()) {
			ReCategorizationRuleVariant<RuleEntry> reCategorizationRule = getReCategorizationRule();
			return reCategorizationRule.contains(ruleEntry);
		} else if (ruleEntry.isAutoSuppressRule()) {
			if (ruleEntry.isCNVEntry()) {
				AutoSuppressVariant<RuleEntry> cnvAutoSuppress = getCnvAutoSuppress();
				return cnvAutoSuppress.getAutoSuppressVariants().contains(ruleEntry);
			} else {
				AutoSuppressVariant<RuleEntry> variantAutoSuppress = getVariantAutoSuppress();
				return variantAutoSuppress.getAutoSuppressVariants().contains(ruleEntry);
			}
		}
		System.err.println("Apropriate type not found while checking Rule Entry " + ruleEntry + " for existence");
		return false;
	}
	
	public boolean isLoaded() {
		return isLoaded;
	}
	
	public void setLoaded(boolean isLoaded) {
		this.isLoaded = isLoaded;
	}
	
	/**
	 * True only when all three containers exist and are empty; a container never created leaves
	 * its field null, so a fresh rule set reports false.
	 */
	public boolean isEmpty(){
		if(reCategorizationRule!=null && reCategorizationRule.isEmpty() &&
				variantAutoSuppress!=null && variantAutoSuppress.isEmpty() &&
				cnvAutoSuppress!=null && cnvAutoSuppress.isEmpty()){
			return true;
		}
		return false;
		
	}



	/* (non-Javadoc)
	 * @see com.telvizo.genepanel.entities.IGenomeBuild#getGenomeBuild()
	 */
	@Override
	public String getGenomeBuild() {
		// A missing or empty GENOME_BUILD attribute falls back to the IGenomeBuild default. The
		// cast needs the stored value to be a String, so a non-String passed to setGenomeBuild
		// makes this throw ClassCastException.
		String genomeBuild = (String) getEntityAttributes().get("GENOME_BUILD");
		if(genomeBuild == null || genomeBuild.isEmpty()){
			return IGenomeBuild.super.getGenomeBuild();
		}else{
			return genomeBuild;
		}
		
	}

	/* (non-Javadoc)
	 * @see com.telvizo.genepanel.entities.IGenomeBuild#setGenomeBuild(java.lang.Object)
	 */
	@Override
	public void setGenomeBuild(Object genomeBuild) {
		// Seeds the map the same way getEntityAttributes does, so the container site ids are
		// present even when the build is the first attribute stored.
		if (entityAttributes == null) {
			entityAttributes = new HashMap<>();
			entityAttributes.put("reCategorizationRuleSetId",
					getReCategorizationRule().getSiteID());
			entityAttributes.put("variantAutoSuppressRuleSetId",
					getVariantAutoSuppress().getSiteID());
			entityAttributes.put("cnvAutoSuppressRuleSetId",
					getCnvAutoSuppress().getSiteID());
		}

		entityAttributes.put("GENOME_BUILD", genomeBuild);		
	}


	@Override
	public String getDisplayName() {
		// The build suffix, formatted by Messages.applyPattern(152534, ...), is added only when
		// more than one genome build is supported.
		if(GenomeBuildUtil.getSupportedGenomeBuilds().length >1){
			return ruleSetName+Messages.applyPattern(152534, new String[]{getGenomeBuild()});
		}else{
			return ruleSetName;
		}
	}

	

}
