/*
 * Orders audit trail entries by ascending timestamp, using the timestamp's natural ordering.
 */
package com.telvizo.genepanel.util.comparator;

import com.telvizo.genepanel.entities.AuditTrailEntry;

import java.util.Comparator;

public class AuditTrailComparator implements Comparator<AuditTrailEntry> {

	@Override
	public int compare(AuditTrailEntry entry1, AuditTrailEntry entry2) {
		return entry1.getTimestamp().compareTo(entry2.getTimestamp());
	}

}
