/*
 * Represents a genomic region bookmark: a chromosome name, start and stop positions, a display
 * name and the ID of its group. A blank display name falls back to a chr:start-stop label, and a
 * blank group ID falls back to the default group constant. Equality and hashing rest only on the
 * display name. The integer property codes pick which field Bookmarks extracts when it builds
 * per-field lists for lookups.
 */
package com.telvizo.genepanel.entities;

import com.telvizo.genepanel.utility.PipelineUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class Bookmark extends AbstractGPREntity implements Serializable {
	private static final long serialVersionUID = -7037946253291038262L;
	public static final int PROPERTY_ID = 0;
	public static final int PROPERTY_CHR_NAME = 1;
	public static final int PROPERTY_START = 2;
	public static final int PROPERTY_STOP = 3;
	public static final int PROPERTY_GROUP_NAME = 4;
	public static final int PROPERTY_DISPLAY_NAME = 5; 
	public static final int PROPERTY_CREATED_BY_USER = 6; 
	public static final String DEFAULT_BOOKMARK_GROUP = "DEFAULT_BOOKMARK_GROUP"; 
	
	private int start;
	private int stop;
	private String id;
	private String chrName;
	private String displayName;
	private String groupID;
	protected HashMap<String, Object> bookmarkAttributes;
	

	public Bookmark() {
		
		setId(PipelineUtil.getUniqueID(this));
	}

	public Bookmark(Date createTime, Date lastModifiedTime, String ownerID, int entityType) {
		super(createTime, lastModifiedTime, ownerID, entityType);
	}

	/**
	 * Coordinates are set before the display name because a blank name is replaced by
	 * chrName:start-stop at that moment. With chr7, 100, 200 and an empty name the label becomes
	 * chr7:100-200, while setting the name first would give null:0-0.
	 */
	public Bookmark(String chrName, int start, int stop, String displayName, String groupName) {
		
		//generate unique id for the bookmark.
		setId(PipelineUtil.getUniqueID(this));
		
		setChrName(chrName);
		setStart(start);
		setStop(stop);
		setDisplayName(displayName);
		setGroupID(groupName);
		
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getStop() {
		return stop;
	}

	public void setStop(int stop) {
		this.stop = stop;
	}
	
	public void setId(String id){
		this.id = id;
	}
	
	public String getId(){
		return id;
	}
	public String getChrName() {
		return chrName;
	}
	public void setChrName(String chrName) {
		this.chrName = chrName;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		// The default label is computed once, here, so later changes to the chromosome or
		// positions do not update it.
		if(displayName==null||displayName.trim().isEmpty()){
			this.displayName = getDefaultDisplayName();
		}
		else
		this.displayName = displayName;
	}
	
	private String getDefaultDisplayName() {
        	return getChrName() +":"+ getStart() + "-" + getStop();
	}

	public String getGroupID() {
		return groupID;
	}
	public void setGroupID(String groupName) {
		if(groupName==null||groupName.trim().isEmpty()){
			this.groupID = DEFAULT_BOOKMARK_GROUP;
		}
		else
		this.groupID = groupName;
	}

	public HashMap<String, Object> getBookmarkAttributes() {
		return bookmarkAttributes;
	}

	public void setBookmarkAttributes(HashMap<String, Object> bookmarkAttributes) {
		this.bookmarkAttributes = bookmarkAttributes;
	}
	@Override
	public String toString() {
		String str;
		if(getDisplayName()!=null&&!getDisplayName().trim().isEmpty()){
			return getDisplayName();
		}else{
			str = getDefaultDisplayName();
			return str;
		}
	}
	
	/**
	 * Two bookmarks are equal when their display names match, whatever their coordinates or IDs.
	 * hashCode uses the same field, so HashSet and HashMap lookups stay consistent with equals.
	 */
	@Override
		public boolean equals(Object bookmark){
			if(bookmark!=null&&bookmark instanceof Bookmark){
				String displayName2 = ((Bookmark)bookmark).getDisplayName();
				return getDisplayName() == null ? displayName2 == null : getDisplayName().equals(displayName2);
			}
			return super.equals(bookmark);
	}

	@Override
	public int hashCode() {
		return getDisplayName() == null ? 0 : getDisplayName().hashCode();
	}

	
}
