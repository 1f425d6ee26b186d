/*
 * Describes a storage location: network path, host, local path, drive letter, sizes, selection
 * flag and type. It can be sorted by name and flattened into a row of values. The size getters and
 * toList put the "Updating..." marker in place of a size that is still null, so callers can show a
 * placeholder until the sizes are set.
 */
package com.telvizo.genepanel.entities;

import com.telvizo.genepanel.utility.PipelineUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;

public class CommonStorage extends AbstractGPREntity implements Comparator<CommonStorage>, Comparable<CommonStorage>, Serializable {

	private static final long serialVersionUID = 9205692993431858085L;
	/**
	 * Placeholder returned for commonStorageSize and freeDiskSize while they are null; the literal
	 * also appears in toString.
	 */
	private final String UPDATING = "Updating..."; // NOSONAR
    private String id;
    private String name;
    private String networkPath;
    private String localPath;
    private String hostName;
    private String driveLetter;
    private String commonStorageSize;
    private String freeDiskSize;
    private boolean isSelected;
    private int type;
    
    /**
     * Leaves id null; only the no-argument constructor assigns a generated id.
     */
    public CommonStorage(Date createTime, Date lastModifiedTime, String ownerID, int entityType) {
    	super(createTime, lastModifiedTime, ownerID, entityType);
    }

    /**
     * Assigns a generated id from PipelineUtil.getUniqueID for this instance.
     */
    public CommonStorage() {
        this.id = PipelineUtil.getUniqueID(this);
    }
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNetworkPath() {
        return networkPath;
    }

    public void setNetworkPath(String networkPath) {
        this.networkPath = networkPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getDriveLetter() {
        return driveLetter;
    }

    public void setDriveLetter(String driveLetter) {
        this.driveLetter = driveLetter;
    }

    public String getCommonStorageSize() {
    	return (commonStorageSize == null) ? UPDATING : commonStorageSize;
    }

    public void setCommonStorageSize(String commonStorageSize) {
        this.commonStorageSize = commonStorageSize;
    }

    public String getFreeDiskSize() {
    	return (freeDiskSize == null) ? UPDATING : freeDiskSize;
    }

    public void setFreeDiskSize(String freeDiskSize) {
        this.freeDiskSize = freeDiskSize;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

	/**
	 * Builds a row in fixed order: selected flag, network path, host name, local path, storage
	 * size, free size. Id, name, drive letter and type are left out. Null sizes become
	 * "Updating..."; other nulls stay null.
	 */
	public LinkedList<Object> toList() {
		LinkedList<Object> list = new LinkedList<Object>(Arrays.asList(this.isSelected, this.networkPath, this.hostName, this.localPath,
				(this.commonStorageSize == null) ? UPDATING : this.commonStorageSize,
				(this.freeDiskSize == null) ? UPDATING : this.freeDiskSize));
		return list;
	}
    
    /**
     * Orders by name alone, the same order compare uses. Both need non-null names on each side, or
     * a NullPointerException is thrown.
     */
    @Override
	public int compareTo(CommonStorage cs1) {
    	int cmp = 0;
    	cmp = this.name.compareTo(cs1.name);
		return cmp;
	} // end of compareTo

	/**
	 * Ignores this instance and compares the two arguments by name, so any CommonStorage can serve
	 * as a name comparator.
	 */
	@Override
	public int compare(CommonStorage cs1, CommonStorage cs2) {
		int cmp = 0;
		cmp = cs1.name.compareTo(cs2.name);
		return cmp;
	} // end of compare

	/**
	 * Prints the raw size fields, so a null size shows as null here rather than as the
	 * placeholder.
	 */
	@Override
	public String toString() {
		return "CommonStorage [UPDATING=" + UPDATING + ", id=" + id + ", name=" + name + ", networkPath=" + networkPath + ", localPath=" + localPath
				+ ", hostName=" + hostName + ", driveLetter=" + driveLetter + ", commonStorageSize=" + commonStorageSize + ", freeDiskSize="
				+ freeDiskSize + ", isSelected=" + isSelected + ", type=" + type + "]";
	}

} // end of class
