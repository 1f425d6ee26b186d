/*
 * Holds one rule row for a variant position, on top of the position fields inherited from
 * KnownVariantEntry. A row is either a suppress flag or an old-to-new value change in a named
 * action column. The action column decides which form getAction and setAction use, and which
 * predicate (re-categorization or auto-suppress) RuleSet uses to route the entry. Extra key=value
 * data is packed into the inherited comments string with a "###!!" separator. Equality and hashing
 * are built from position, alleles and action column, so collections treat two rules for the same
 * variant and column as matching.
 */
package com.telvizo.genepanel.entities;

import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.google.gson.annotations.Expose;

public class RuleEntry extends KnownVariantEntry {

	private static final long serialVersionUID = -4410615013045146818L;
	/**
	 * Joins old and new value in the text built by getAction and is the split pattern in
	 * setAction; split reads it as a regular expression, which here matches literally because it
	 * holds no special characters.
	 */
	protected  static final String CATEGORY_SEPARATOR =	" to ";
	
	/**
	 * Returned by getAction for suppress-column entries, chosen by the isSuppressd flag.
	 */
	protected static final String UN_SUPPRESSED = "Un Suppressed";
	protected static final String SUPPRESSED = "Suppressed";
	
	/**
	 * Values for ruleState; of these, only DELETE_RULE_ENTRY is tested here, by isDeleted.
	 */
	public static final int ADD_RULE_ENTRY = 1;
	public static final int EDIT_RULE_ENTRY = 0;
	public static final int DELETE_RULE_ENTRY = -1;
	public static final int DEFAULT_RULE_ENTRY = 2;
	
	/**
	 * Values for ruleType; isOldEntry compares against the literal -1, the same value as
	 * OLD_RULE_ENTRY.
	 */
	public static final int OLD_RULE_ENTRY = -1;
	public static final int NEW_RULE_ENTRY = 0;
	
	@Expose private String ruleId;
	@Expose private boolean selected;
	@Expose private boolean filtered;
	@Expose private int ruleState;
	@Expose private String errorIfAny;
	private boolean highlight;
	private int ruleType; // -1 for old, 0 for new
	
	private String actionColumn;
	
	/**
	 * Starts true, so a new suppress-column entry reads as Suppressed until setAction or
	 * setSuppressd changes it.
	 */
	private boolean isSuppressd = true;//in case of Supress
	private String oldValue;
	private String newValue;
	
	public RuleEntry(String actionColumnName) {
		this(actionColumnName, null);
	}
	
	/**
	 * A null ruleId gets a fresh one from PipelineUtil.getUniqueID; the one-argument constructor
	 * always takes this path.
	 */
	public RuleEntry(String actionColumnName, String ruleId) {
		setActionColumn(actionColumnName);
		if(ruleId == null){
			setRuleId(PipelineUtil.getUniqueID(this));
		}else{
			setRuleId(ruleId);
		}
	}
	
	public String getRuleId() {
		return ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isFiltered() {
		return filtered;
	}

	public void setFiltered(boolean filtered) {
		this.filtered = filtered;
	}


	
	
	/**
	 * Copies only the position and allele fields plus comments into the target, leaving its rule
	 * id, state and action values as they were; null comments become an empty string rather than
	 * staying null.
	 */
	public void copyKeyFieldsInto(RuleEntry ruleEntry){
		ruleEntry.setChr(this.getChr());
		ruleEntry.setStart(this.getStart());
		ruleEntry.setStop(this.getStop());
		ruleEntry.setRef(this.getRef());
		ruleEntry.setAllele(this.getAllele());
		ruleEntry.setType(this.getType());
		if(getComments()!=null)
			ruleEntry.setComments(this.getComments());
		else
			ruleEntry.setComments("");
	}
	
	
	public boolean isDeleted(){
		return getRuleState()==DELETE_RULE_ENTRY;
	}

	public boolean isOldEntry(){
		return getRuleType() == -1;
	}

	public int getRuleState() {
		return ruleState;
	}

	public void setRuleState(int ruleState) {
		this.ruleState = ruleState;
	}

	/**
	 * For the suppress column this yields Suppressed or Un Suppressed. Otherwise it joins old and
	 * new value with " to ", using the Messages.getMessage(152111) text when oldValue is null or
	 * empty. Example: old "B" and new "P" give "B to P".
	 */
	public String getAction(){
		
		if(getActionColumn()!=null && getActionColumn().equalsIgnoreCase(ActionName.SUPPRESS.getActionName())){
			return isSuppressd()?SUPPRESSED:UN_SUPPRESSED;
		}else{
			return (getOldValue()!=null && !getOldValue().isEmpty() ? getOldValue():Messages.getMessage(152111))+CATEGORY_SEPARATOR+getNewValue();
		}
	}
	
	
	/**
	 * In the suppress column the text goes through Boolean.valueOf, so only "true", in any case,
	 * sets the flag; every other string, null included, clears it.
	 */
	public void setAction(String action){
		if(getActionColumn()!=null && getActionColumn().equalsIgnoreCase(ActionName.SUPPRESS.getActionName())){
			 setSuppressd(Boolean.valueOf(action));
		}else{
			
			// "A to B" stores A and B. Text without the separator throws
			// ArrayIndexOutOfBoundsException after oldValue is already set; the exception is
			// caught and printed, leaving newValue unchanged. A null action throws
			// NullPointerException, which is also caught.
			try{
				String actionValue[] = action.split(CATEGORY_SEPARATOR);
				setOldValue(actionValue[0]);
				setNewValue(actionValue[1]);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	

	
	public String getErrorIfAny() {
		return errorIfAny;
	}

	public void setErrorIfAny(String errorIfAny) {
		this.errorIfAny = errorIfAny;
	}

	public boolean isHighlight() {
		return highlight;
	}

	public void setHighlight(boolean highlight) {
		this.highlight = highlight;
	}

	public int getRuleType(){
		return ruleType;
	}

	public void setRuleType(int ruleType){
		this.ruleType = ruleType;
	}

	public String getActionColumn() {
		return actionColumn;
	}

	public void setActionColumn(String actionColumn) {
		this.actionColumn = actionColumn;
	}
	
	public String getOldValue() {
		return oldValue;
	}

	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}

	public String getNewValue() {
		return newValue;
	}

	public void setNewValue(String newCategory) {
		this.newValue = newCategory;
	}

	public boolean isSuppressd() {
		return isSuppressd;
	}

	/**
	 * @param isSuppressd for Supress Entry
	 */
	public void setSuppressd(boolean isSuppressd) {
		this.isSuppressd = isSuppressd;
	}
	
	/**
	 * Comments hold key=value pairs separated by "###!!".
	 * @param key
	 * @return the value for the key, or an empty string if not found
	 */
	public String getValueFromComments(String key){
		// Keys match ignoring case and the first match wins. Each pair is split on every "=", so
		// only the text between the first and second "=" is returned, and a pair with nothing
		// after "=" is skipped. Example: "Transcript=NM_1###!!Gene=X" with key "gene" gives "X".
		if(getComments()!=null && !getComments().trim().isEmpty()){
			String[] list = getComments().split("###!!");
			for (String eachKeyVal : list) {
				if(eachKeyVal!=null && !eachKeyVal.isEmpty()){
					String[] keyval = eachKeyVal.split("=");
					if(keyval.length>1 && keyval[0].equalsIgnoreCase(key)){
						return keyval[1];
					}
				}
			}
		}
		return "";
	}
	
	/**
	 * Does nothing when key or value is null or blank. A pair whose key matches ignoring case is
	 * replaced in place, written with the key as passed; otherwise a new pair is appended.
	 */
	public void addUpdateValueInComments(String key, String value){
		if(key!=null && value!=null &&  !key.trim().isEmpty() && !value.trim().isEmpty()){
			if(getComments()==null){setComments("");}
			// Limit -1 keeps trailing empty pieces, so String.join rebuilds the untouched parts
			// exactly. Example: "a=1###!!b=2" with key "B" and value "3" becomes "a=1###!!B=3".
			String[] list = getComments().split("###!!", -1);
			for (int i = 0; i < list.length; i++) {
				String[] keyval = list[i].split("=");
				if(keyval.length>1 && keyval[0].equalsIgnoreCase(key)){
					list[i] = key+"="+value;
					setComments(String.join("###!!", list));
					return;
				}
			}
			StringBuilder sb = new StringBuilder(getComments());
			// Empty comments get no leading separator: "" plus key k and value v becomes "k=v".
			if(!getComments().isEmpty()){
				sb.append("###!!");
			}
			sb.append(key+"="+value);
			setComments(sb.toString());
		}
			
		
	}
	
	/**
	 * An entry whose ref and allele are each null or empty counts as CNV; equals, toString and
	 * RuleSet's container choice all branch on this.
	 */
	public boolean isCNVEntry(){
		try{
			return (getRef()==null || getRef().isEmpty()) && (getAllele()==null || getAllele().isEmpty());
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Both this and isAutoSuppressRule call equalsIgnoreCase on actionColumn directly, so it must
	 * be non-null when they run; HGVS_CODING entries are routed together with re-categorization
	 * ones.
	 */
	public boolean isReCategorizationRule(){
		return getActionColumn().equalsIgnoreCase(ActionName.RECATEGORIZATON.getActionName()) ||
				getActionColumn().equalsIgnoreCase(ActionName.HGVS_CODING.getActionName());
	}
	
	public boolean isAutoSuppressRule(){
		return getActionColumn().equalsIgnoreCase(ActionName.SUPPRESS.getActionName());
	}
	
	/**
	 * Sums the hashes of chr, start and stop, and adds the ref, allele and actionColumn hashes
	 * only when ref and allele are both non-null. Any exception, such as from a null chr, or from
	 * a null actionColumn once ref and allele are set, switches the result to super.hashCode().
	 */
	@Override
	public int hashCode() {
		int hashcode = 0;
		try{
			hashcode+=getChr().hashCode();
			hashcode+=getStart();
			hashcode+=getStop();
			if(getRef()!=null && getAllele()!=null){
				hashcode+=getRef().hashCode();
				hashcode+=getAllele().hashCode();
				hashcode+=getActionColumn().hashCode();
			}
		}catch (Exception e) {
			hashcode=super.hashCode();
		}
		return hashcode;
	}

	/**
	 * CNV entries match another CNV entry on action column, chr, start, stop and type. Other
	 * entries match only when ref and allele are non-null on this side and action column, chr,
	 * start, ref and allele agree; stop and type are not compared there.
	 */
	@Override
	public boolean equals(Object obj) {
		
		if(obj!=null && (obj instanceof RuleEntry)){
			RuleEntry entry = (RuleEntry)obj;
			if(isCNVEntry()){
				return entry.isCNVEntry() && getActionColumn().equals(entry.getActionColumn()) && getChr().equals(entry.getChr())
						&& getStart()==entry.getStart() && getStop()==entry.getStop() && java.util.Objects.equals(getType(), entry.getType());
			}
			if(getRef()!=null && getAllele()!=null){
				boolean isSameColumnAction = getActionColumn().equals(entry.getActionColumn());
				if(isSameColumnAction && getChr().equals(entry.getChr()) && (getStart()==entry.getStart())
						&& getRef().equals(entry.getRef()) && getAllele().equals(entry.getAllele())){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * HGVS_CODING entries print the coding value and any Transcript kept in comments; others print
	 * old and new category and type. Non-CNV positions show start+1 (start 99 prints
	 * Position=100), while CNV entries print start and stop as stored.
	 */
	@Override
	public String toString() {
		if(getActionColumn()!=null && getActionColumn().equalsIgnoreCase(ActionName.HGVS_CODING.getActionName())){
			String transcriptVal = getValueFromComments("Transcript");
			return "["+(getChr()==null?"":"Chrom="+getChr()+", ")+(isCNVEntry()?"Position="+getStart()+", Stop="+getStop():"Position="+(getStart()+1))+", "+
			   (getRef()==null?"":"Ref="+getRef()+", ")+(getAllele()==null?"":"ALT="+getAllele()+", ")+
			   (getNewValue()==null?"":" HGVS(Coding)="+getNewValue())+((transcriptVal!=null && !transcriptVal.isEmpty())?" Transcript="+transcriptVal:"")+"]";
		}else{
			return "["+(getChr()==null?"":"Chrom="+getChr()+", ")+(isCNVEntry()?"Position="+getStart()+", Stop="+getStop():"Position="+(getStart()+1))+", "+(getRef()==null?"":"Ref="+getRef()+", ")+
					  (getAllele()==null?"":"ALT="+(getAllele()==null?"":getAllele())+", ")+(getOldValue()==null?"":("Old Category="+getOldValue()+","+" "))+(getNewValue()==null?"":"New Category="+getNewValue())+
					  (getType()==null?"":"Type="+getType())+"]";
		}
		
	}

	
}
