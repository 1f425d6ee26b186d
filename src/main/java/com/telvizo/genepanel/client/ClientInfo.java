/*
 * Holds the settings of one client: its name, a common storage path, a status flag and a flag that
 * allows others' text. It inherits the shared entity fields. The constructors fill only the fields
 * they take, and every other field keeps its Java default.
 */
package com.telvizo.genepanel.client;

import com.telvizo.genepanel.entities.AbstractGPREntity;

public class ClientInfo extends AbstractGPREntity{

	protected String ClientName;
	/**
	 * Status stays false unless a constructor or setStatus sets it.
	 */
	protected boolean Status = false;
	protected String CommonStoragePath;
	
	/**
	 * The three-argument constructor leaves this flag false, and only the four-argument
	 * constructor or the setter sets it.
	 */
	protected boolean allowOthersText;
	
	public boolean isAllowOthersText() {
		return allowOthersText;
	}


	public void setAllowOthersText(boolean allowOthersText) {
		this.allowOthersText = allowOthersText;
	}


	public ClientInfo() {
		
	}
	
	public ClientInfo(String clientName, String commonStoragePath, boolean status){
		this.ClientName = clientName;
		this.CommonStoragePath = commonStoragePath;
		this.Status = status;
	}
	
	public ClientInfo(String clientName, String commonStoragePath, boolean status,boolean allowOthersText){
		this.ClientName = clientName;
		this.CommonStoragePath = commonStoragePath;
		this.Status = status;
		this.allowOthersText = allowOthersText;
	}
	
	public String getClientName() {
		return ClientName;
	}
	public void setClientName(String clientName) {
		ClientName = clientName;
	}
	public String getCommonStoragePath() {
		return CommonStoragePath;
	}
	public void setCommonStoragePath(String commonStoragePath) {
		CommonStoragePath = commonStoragePath;
	}
	/**
	 * A boolean getter named get rather than is, returning the status flag as stored.
	 */
	public boolean getStatus() {
		return Status;
	}
	public void setStatus(boolean status) {
		Status = status;
	}
	
	
}
