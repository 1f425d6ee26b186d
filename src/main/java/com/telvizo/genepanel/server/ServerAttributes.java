/*
 * Holds string constants for server attribute keys, where each value is the same text as its
 * constant's name.
 */
package com.telvizo.genepanel.server;

public class ServerAttributes {
	public final static String DB_VERSION = "DB_VERSION";
	public final static String SERVER_VERSION = "SERVER_VERSION";
	public final static String COMMON_STORAGE_DIR = "COMMON_STORAGE_DIR";
	public final static String TIMESTAMP = "TIMESTAMP";
	public final static String INSTALLED_BY  = "INSTALLED_BY";
	public final static String COMMON_STORAGE_LOCAL = "COMMON_STORAGE_LOCAL";
	public static final String COMMON_STORAGE_DIR_MAC = "COMMON_STORAGE_DIR_MAC";
}
