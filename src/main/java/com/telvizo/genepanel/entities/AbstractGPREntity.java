package com.telvizo.genepanel.entities;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/**
 * AbstractGPREntity is the base of the entities and holds their common
 * members.
 * 
 */

public abstract class AbstractGPREntity implements Serializable{
	private static final long serialVersionUID = -7407227193713828886L;
	protected Date createTime;
	protected Date lastModifiedTime;
	@Expose
	protected String ownerID;
	@Expose
	protected int entityType =0;
	/**
	 * entityAttributes will store entity specific attributes.
	 */@Expose
	protected HashMap<String,Object> entityAttributes;
	

	public AbstractGPREntity(Date createTime, Date lastModifiedTime, String ownerID, int entityType) {
		this.createTime = createTime;
		this.lastModifiedTime = lastModifiedTime;
		this.ownerID = ownerID;
		this.entityType = entityType;
	}

	/**
	 * Getter method for entity creation time.
	 * 
	 * @return - create time.
	 */

	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * Setter method for entity creation time.
	 * 
	 * @param createTime
	 *            - create time.
	 */

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * Getter method for entity last modification time.
	 *
	 * @return - last modified Time.
	 */

	public Date getLastModifiedTime() {
		return lastModifiedTime;
	}

	/**
	 * Setter method for entity last modification time.
	 *
	 * @param lastModifiedTime
	 *            - last modified time.
	 */

	public void setLastModifiedTime(Date lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}

	/**
	 * Getter method for entity ownerID.
	 *
	 * @return - the unique Owner ID.
	 */

	public String getOwnerID() {
		return ownerID;
	}

	/**
	 * Setter method for entity ownerID.
	 *
	 * @param ownerID
	 *            - the uniqueID.
	 */

	public void setOwnerID(String ownerID) {
		this.ownerID = ownerID;
	}

	/**
	 * getEntityType returns the entity type constant.
	 * 
	 * @return entity type
	 */
	public int getEntityType() {
		return entityType;
	}

	/**
	 * setEntityType set the entity type constant.
	 * 
	 * @param entityType  -  need to pass entity type constant
	 */
	public void setEntityType(int entityType) {
		this.entityType = entityType;
	}
	
	
	/**
	 * getSavedFolderPath returns entity saved folder path
	 * 
	 * @return  return entity saved folder path
	 */
	public String getSavedFolderPath() {
		if(entityAttributes!=null){
		String savedFolderPath = (String) entityAttributes.get("SAVED_FOLDER_PATH");
		if(savedFolderPath!=null&&!savedFolderPath.isEmpty()){
			return savedFolderPath.toString();
		}
		}else{
			return "";
		}
		return null;
	}
	
	/**
	 * setSavedFolderPath sets entity saved folder path
	 * 
	 * @param savedFolderPath - need to pass entity saved folder path
	 */
	public void setSavedFolderPath(String savedFolderPath) {
		if(entityAttributes==null){
			entityAttributes = new HashMap<String,Object>();
		}
			entityAttributes.put("SAVED_FOLDER_PATH", savedFolderPath);
	}
	/**
	 * getEntityAttributes will return attributes specific to the entity.
	 * 
	 * @return HashMap<String, Object>
	 */
	public HashMap<String,Object> getEntityAttributes() {
		return entityAttributes;
	}

	/**
	 * setEntityAttributes() is used to set entity specific attributes.
	 * 
	 * @param entityAttributes
	 *            - need to pass HashMap<String,Object>
	 */
	public void setEntityAttributes(HashMap<String,Object> entityAttributes) {
		if(this.entityAttributes==null){
			this.entityAttributes = entityAttributes;
		}else{
			this.entityAttributes.putAll(entityAttributes);
		}
	
	}
	/**
	 * Constructor for AbstractGPREntity.
	 */
	public AbstractGPREntity() {
		this.createTime = new Date();
	}
}
