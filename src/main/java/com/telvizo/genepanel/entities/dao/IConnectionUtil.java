package com.telvizo.genepanel.entities.dao;

import java.util.Map;

/** Manage DB connections and holds DB Connection utility methods
 * 
 *
 */
public interface IConnectionUtil {
	
	/** Tests the DB connection and returns connection status 
	 * @param user
	 * @param url
	 * @param password
	 * @param altURL incase not able to connect through <b>url</b>
	 * @return
	 */
	public boolean testDBConnection(String user, String url, String password, String altURL);
		
	/** Gets the DB Properties
	 * @return
	 */
	public Map<Object,Object> getDBProperties();
	
	/**
	 * Runs a DB Script over a DB connection
	 * @param user
	 * @param url
	 */
	public boolean runDBScript(String user, String url);
	
	/**
	 * Gets the properties for the DB Script. 
	 */
	public Map<String,String> getScriptProperties();
	
	/**
	 * Gets the Timestamp of latest DB Schema apply
	 * @return
	 */
	public String getTimeStampFromDBSchema();
}
