/*
 * Holds an auto-suppress rule variant: a set of rule entries of type T kept in insertion order, an
 * optional selected track name, an overlap percentage that starts at 100, and a flag for
 * considering type. Entries come in through addAutoSuppressVariant, which marks each one as new or
 * edited and stamps it with the site ID from getSiteID. The getter creates the set on first use,
 * so callers never see null.
 */
package com.telvizo.genepanel.entities;

import java.io.File;
import java.util.LinkedHashSet;

public class AutoSuppressVariant <T extends RuleEntry>  extends RuleVariant {

	private static final long serialVersionUID = -6623047774606203139L;
	private String selectedTrackForAutoSuppress = null;
	public int overlapPercentage = 100;
	private boolean considerType = false;
	
	private LinkedHashSet<T> autoSuppressVariants;
	
	/**
	 * Counts as empty only when there are no entries and no usable track name. The track getter
	 * turns null into an empty string, so this check works on an unset track.
	 */
	boolean isEmpty(){
		if (getAutoSuppressVariants().isEmpty() && getSelectedTrackForAutoSuppress().isEmpty())
			return true;
		else
			return false;
	}
	
	public int getOverlapPercentage() {
		return overlapPercentage;
	}

	public void setOverlapPercentage(int overlapPercentage) {
		this.overlapPercentage = overlapPercentage;
	}
	/**
	 * This method returns LinkedHashSet of type T.
	 * @return 
	 */
	public LinkedHashSet<T> getAutoSuppressVariants() {
		if(autoSuppressVariants == null)
			setAutoSuppressVariants(new LinkedHashSet<T >());
		
		return autoSuppressVariants;
	}

	/**
	 * This method initialize LinkedHashSet of type T
	 * @param autoSuppressVariants
	 */
	public void setAutoSuppressVariants(LinkedHashSet<T> autoSuppressVariants) {
		this.autoSuppressVariants = autoSuppressVariants;
	}
	
	/**
	 * Returns 1 for a new entry and 0 when an equal entry is already stored. In the second case
	 * the new entry takes the stored entry's rule ID before the old one is removed, and re-adding
	 * puts it at the end of the insertion order. Example: with A stored under rule ID 7, adding an
	 * equal A' gives A' rule ID 7 and state 0.
	 */
	public int addAutoSuppressVariant(T entry) {
		int ruleState = 1; //add
		if(getAutoSuppressVariants().contains(entry)){
			getAutoSuppressVariants().forEach(rv -> {
								  if(rv.equals(entry))
									  entry.setRuleId(rv.getRuleId());
								  });
			getAutoSuppressVariants().remove(entry);
			ruleState = 0; //edit
		}
		entry.setRuleState(ruleState);
		entry.setVariantSiteID(getSiteID());
		getAutoSuppressVariants().add(entry);
		return ruleState;
	}
	
	public void importVCF(File file){ }

	public void importVCF(String filePath){ 
		 importVCF(new File(filePath));
	}

	public void importTrack(File file){ }

	public void importTrack(String filePath){ 
		 importTrack(new File(filePath));
	}

	public String getSelectedTrackForAutoSuppress() {
		// Treats both null and the literal text "null" as no selection and returns an empty string
		// for them.
		if (selectedTrackForAutoSuppress == null || selectedTrackForAutoSuppress.equals("null"))
			return "";
		return selectedTrackForAutoSuppress;
	}

	public void setSelectedTrackForAutoSuppress(String selectedTrackForAutoSuppress) {
		this.selectedTrackForAutoSuppress = selectedTrackForAutoSuppress;
	}

	public boolean isConsiderType() {
		return considerType;
	}

	public void setConsiderType(boolean considerType) {
		this.considerType = considerType;
	}
	
	
	
}
