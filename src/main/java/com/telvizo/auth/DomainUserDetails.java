/*
 * Holds the results of a directory user search in two public collections. The getters return the
 * fields themselves, so callers can fill them directly.
 */
package com.telvizo.auth;

import java.util.ArrayList;
import java.util.HashMap;

public class DomainUserDetails {
	
	/**
	 * Maps a display name to its login name; a repeated display name overwrites the earlier entry.
	 */
	public HashMap<String,String> usrDetail = new HashMap<String, String>();
	public ArrayList<String []> userTableDetail = new ArrayList<String[]>();
	
	public HashMap<String, String> getUsrDetail() {
		return usrDetail;
	}
	public void setUsrDetail(HashMap<String, String> usrDetail) {
		this.usrDetail = usrDetail;
	}
	public ArrayList<String []> getUserTableDetail() {
		return userTableDetail;
	}
	public void setUserTableDetail(ArrayList<String []> userTableDetail) {
		this.userTableDetail = userTableDetail;
	}
	}
