/*
 * Carries a file's metadata read from JSON whose hyphenated names, such as "File-Id", map onto the
 * fields, and exposes them through getters.
 */
package com.telvizo.ibis.data.dms.client.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FileInfo {
	@JsonProperty("File-Id")
	private Long fileId;
	@JsonProperty("File-Hash")
	private String fileHash;
	@JsonProperty("File-Name")
	private String fileName;
	@JsonProperty("Last-Modified")
	private Date lastupdatedDate;
	@JsonProperty("Created-Date")
	private Date createdDate;
	@JsonProperty("Content-Length")
	private Long contentLength;
	@JsonProperty("File-Attributes")
	Map<String, String> attributes;
	
	/**
	 * Starts attributes as an empty map, so a response without File-Attributes still gives a
	 * usable map.
	 */
	public FileInfo(){
		attributes = new HashMap<String, String>();
	}
	
	/**
	 * Unboxes the Long, so the field must have been set; getContentLength has the same
	 * precondition.
	 */
	public long getFileId() {
		return fileId;
	}
	public String getFileHash() {
		return fileHash;
	}
	public String getFileName() {
		return fileName;
	}
	/**
	 * Returns a copy so callers cannot change the stored date; the date must be set first, and
	 * getCreatedDate works the same way.
	 */
	public Date getLastupdatedDate() {
		return new Date(lastupdatedDate.getTime());
	}
	public Date getCreatedDate() {
		return new Date(createdDate.getTime());
	}
	/**
	 * Returns the live map, so changes made by callers show up in this object.
	 */
	public Map<String, String> getAttributes() {
		return attributes;
	}
	public long getContentLength() {
		return contentLength;
	}

	@Override
	public String toString() {
		return "FileInfo [fileId=" + fileId + ", fileHash=" + fileHash
				+ ", fileName=" + fileName + ", lastupdatedDate="
				+ lastupdatedDate + ", createdDate=" + createdDate
				+ ", contentLength=" + contentLength + ", attributes="
				+ attributes + "]";
	}
	
}
