package com.telvizo.genepanel.entities;

import com.telvizo.auth.user.UserInfo;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.util.Date;

/**
 * AuditTrailEntry class extends AbstractGPREntity
 *
 */
public class AuditTrailEntry extends AbstractGPREntity{
	
	private static final long serialVersionUID = 5472205832283726446L;
	@Expose private String id;
	@Expose private String action;
    @Expose private String newEntry;
    @Expose private String oldEntry;
    @Expose private Timestamp timestamp;
    
    public AuditTrailEntry() {
    }

    public AuditTrailEntry(String id, String action, String newEntry, String oldEntry) {
        this.id = id;
        this.action = action;
        this.newEntry = newEntry;
        this.oldEntry = oldEntry;
        timestamp = new Timestamp((new Date()).getTime());
        UserInfo userInfo = MostUsedBeans.getUserInfo();
        ownerID = userInfo.getDomain() + "\\" + userInfo.getUserName();
    }
    public AuditTrailEntry(String id, String action, String newEntry, String oldEntry,Timestamp timestamp,String ownerID) {
        this.id = id;
        this.action = action;
        this.newEntry = newEntry;
        this.oldEntry = oldEntry;
        this.timestamp=timestamp;
        this.ownerID=ownerID;
    }


    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("");
        			buffer.append(timestamp + " " + ownerID + " " + action + " "
				+ oldEntry +" "+"to"+" "+newEntry);
        return buffer.toString();
    }

	/**
	 * getId returns the audit trail entry id
	 * 
	 * @return audit trail entry id
	 */
	public String getId() {
		return id;
	}
	
	/**
	 * setId used set id to the audit trial
	 * 
	 * @param id - need to pass id to set 
	 */
	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * getAction returns action value
	 * 
	 * @return action value
	 */
	public String getAction() {
		return action;
	}
	
	/**
	 * setAction used set action to the audit trial
	 * 
	 * @param action - need to pass action to set 
	 */
	public void setAction(String action) {
		this.action = action;
	}
	
	/**
	 * getNewEntry returns new entry value
	 * 
	 * @return new entry
	 */
	public String getNewEntry() {
		return newEntry;
	}
	
	/**
	 * setNewEntry used set new entry to Audit trail
	 * 
	 * @param newEntry - need to pass newEntry to set.
	 */
	public void setNewEntry(String newEntry) {
		this.newEntry = newEntry;
	}
	
	/**
	 * getOldEntry returns old entry value.
	 * 
	 * @return old entry
	 */
	public String getOldEntry() {
		return oldEntry;
	}
	
	/**
	 * setOldEntry used set old entry to Audit trial
	 * 
	 * @param oldEntry - need to pass old entry to set.
	 */
	public void setOldEntry(String oldEntry) {
		this.oldEntry = oldEntry;
	}
	
	
	 /**
     *  getTimestamp method is used to retrieve timestamp for the particular record.
     *  
     * @return timestamp
     */
	
	public Timestamp getTimestamp() {
		return timestamp;
	}
	
	/**
     *  setTimestamp method is used to set timestamp for the particular record.
     *  
     * @param timestamp
     */

	public void setTimestamp(Timestamp timestamp) {
		this.timestamp = timestamp;
	}
	
	
}
