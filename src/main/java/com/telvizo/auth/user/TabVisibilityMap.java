/*
 * Maps each user role to the titles of the tabs disabled for it, using the tab-title constants
 * below. The map starts empty, so init must run before lookups, or every role lookup returns null.
 */
package com.telvizo.auth.user;

import java.util.ArrayList;
import java.util.HashMap;

public class TabVisibilityMap{

	private HashMap<String,ArrayList<String>> roleAndTabMap = new HashMap<String,ArrayList<String>>();
	public static String ADMIN_TAB = "Admin";
	public static String CONFIGURE_SETTINGS_TAB = "Configure Settings";
	public static String SUPPORTING_FILES_TAB = "Supporting Files";
	public static String ANALYSIS_WORKFLOW_TAB = "Analysis Workflow";
	public static String SAMPLE_REVIEW_TAB = "Sample Review";


	/**
	 * @return the roleAndTabMap
	 */
	public HashMap<String, ArrayList<String>> getRoleAndTabMap() {
		return roleAndTabMap;
	}
	/**
	 * @param roleTabMap the roleAndTabMap to set
	 */
	public void setRoleAndTabMap(HashMap<String, ArrayList<String>> roleTabMap) {
		// Replaces the map object; a later init call puts the four role entries into the new map,
		// overwriting any existing entries with those keys.
		this.roleAndTabMap = roleTabMap;
	}
	
	/**
	 * this method initialize the map
	 */
	
	public void init()
	{
		ArrayList<String> notEnabledTabList = new ArrayList<String>();
		notEnabledTabList.add(ADMIN_TAB);
		notEnabledTabList.add(CONFIGURE_SETTINGS_TAB);
		notEnabledTabList.add(SUPPORTING_FILES_TAB);
		roleAndTabMap.put(IUserRole.TECHNICIAN,notEnabledTabList);
		// Each role needs a new list because put stores the list reference; reusing one list would
		// give every role the same contents.
		notEnabledTabList = new ArrayList<String>();
		notEnabledTabList.add(ADMIN_TAB);
		roleAndTabMap.put(IUserRole.SCIENTIST,notEnabledTabList);
		notEnabledTabList = new ArrayList<String>();
		// The Administrator list holds only an empty string, which matches none of the tab-title
		// constants.
		notEnabledTabList.add("");
		roleAndTabMap.put(IUserRole.ADMINISTRATOR,notEnabledTabList);
		
		//With an invalid license all of the tabs listed here are disabled.
		notEnabledTabList = new ArrayList<String>();
		notEnabledTabList.add(ADMIN_TAB);
		notEnabledTabList.add(CONFIGURE_SETTINGS_TAB);
		notEnabledTabList.add(SUPPORTING_FILES_TAB);
		notEnabledTabList.add(ANALYSIS_WORKFLOW_TAB);
		notEnabledTabList.add(SAMPLE_REVIEW_TAB);
		roleAndTabMap.put(IUserRole.INVALIDELICENSE,notEnabledTabList);
	}
	
	

}
