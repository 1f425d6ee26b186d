/*
 * Keeps two audit lists, entries already saved and entries added in the current session, and
 * addAudit appends only to the current one.
 */
package com.telvizo.genepanel.entities;

import com.telvizo.genepanel.util.comparator.AuditTrailComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RuleSetAudit {

	private List<AuditTrailEntry> savedAudit = new ArrayList<AuditTrailEntry>();
	
	private List<AuditTrailEntry> currentAudit = new ArrayList<AuditTrailEntry>();

	
	public List<AuditTrailEntry> getSavedAudit() {
		return savedAudit;
	}

	public void setSavedAudit(List<AuditTrailEntry> savedAudit) {
		this.savedAudit = savedAudit;
	}

	public List<AuditTrailEntry> getCurrentAudit() {
		return currentAudit;
	}

	public void setCurrentAudit(List<AuditTrailEntry> currentAudit) {
		this.currentAudit = currentAudit;
	}

	public void addAudit(AuditTrailEntry auditTrailEntry){
		currentAudit.add(auditTrailEntry);
	}
	
	/**
	 * @return saved and current audit entries, sorted
	 */
	public List<AuditTrailEntry> getAllAuditEntries(){
		// Merges both lists into a new list before sorting with AuditTrailComparator, so the two
		// stored lists keep their own order.
		List<AuditTrailEntry> allAudit = new ArrayList<>(savedAudit);
		allAudit.addAll(currentAudit);
		Collections.sort(allAudit, new AuditTrailComparator());
		return allAudit;
	}
	
	
	
}
