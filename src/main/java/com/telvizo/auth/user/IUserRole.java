package com.telvizo.auth.user;

/**
 * This interface contains list of constants for user role.
 *
 */
public interface IUserRole {
	/** 
	 * Constant for finding Administrator userRole
	 */
	public String ADMINISTRATOR = "Administrator"; 
	/** 
	 * Constant for finding Technician userRole
	 */
	public String TECHNICIAN = "Technician"; 
	
	/** 
	 * Constant for finding Scientist userRole
	 */
	public String SCIENTIST = "Scientist"; 
	
	/** 
	 * Constant for the userRole used in case of an invalid license
	 */
	public String INVALIDELICENSE = "InvalideLicense"; 
}
