/*
 * Console tool that prints the LDAP settings the authentication code would use. It combines the
 * /config/auth.properties file with the USERDOMAIN, USERDNSDOMAIN and LOGONSERVER environment
 * variables. Each of the three static getters resolves one value, with the property taking
 * priority over the environment variable. main builds the global catalog and domain controller
 * URLs from these values and prints everything through a MyPrintStreamForInfo wrapped around
 * System.out.
 */
package com.telvizo.genepanel.utility;

import java.util.Properties;

public class AuthLDAPInfo {
	
	/**
	 * Loaded once when the class is initialized and shared by main and all three getters.
	 */
	private static Properties prop = PropertyFileReaderWriter.readFile("/config/auth.properties");
	private static MyPrintStreamForInfo p =  new MyPrintStreamForInfo(System.out);

	public static void main(String[] args) {
		
		// The lookups run in this order. getLogonServer and getUserDomain end the process if their
		// value is found in neither place, so nothing below runs in that case.
		String ldapServer = getLogonServer();
		String ldapDomain = getUserDNSDomain();
		String sUserDomain = getUserDomain();
		
		p.print("\n\nLDAP Properties : \n");
		
		// null means neither USERDNSDOMAIN nor USER_DNS_DOMAIN was set. An empty string can only
		// come from a property or variable that is set but empty.
		if ( ldapDomain == null){
			p.print("\nSystem cannot find any LDAP server. \n");
		}
		else if( ldapDomain.isEmpty() ){
			p.print("\nSystem is probably connected to a WorkGroup computer. Cannot find LDAP server.");
		}
		else{
			p.print("\nSystem is connected to a LDAP server.");
		}
		
		//Build global catalog and domain controller addresses, properties override system values
		String urlGC = "ldap://" + prop.getProperty("LDAP_SERVER", ldapServer) + "." + prop.getProperty("USER_DNS_DOMAIN", ldapDomain)+ ":" +prop.getProperty("GLOBAL_CATLOG_SERVER_PORT", "3268");					            
	    String urlDC = "ldap://" + prop.getProperty("LDAP_SERVER", ldapServer) + "." + prop.getProperty("USER_DNS_DOMAIN", ldapDomain)+ ":" +prop.getProperty("LDAP_PORT", "389");
		
	    //print the LDAP properties
		if(sUserDomain!=null){
			p.print("\nUSER_DOMAIN                    : "+ prop.getProperty("USER_DOMAIN", sUserDomain));
		}
		else{
			p.print("\nUSER_DOMAIN                    : ");
		}
		
		if(ldapServer!=null){
			p.print("\nLDAP_SERVER                    : "+prop.getProperty("LDAP_SERVER", ldapServer));
		}
		else{
			p.print("\nLDAP_SERVER                    : ");
		}
		
		if(ldapDomain!=null){
			p.print("\nUSER_DNS_DOMAIN \t       : "+ prop.getProperty("USER_DNS_DOMAIN", ldapDomain));
		}
		else{
			p.print("\nUSER_DNS_DOMAIN \t       : ");
		}
		
		p.print("\nGLOBAL_CATLOG_SERVER_PORT      : "+ prop.getProperty("GLOBAL_CATLOG_SERVER_PORT", "3268"));
		p.print("\nLDAP_PORT                      : "+ prop.getProperty("LDAP_PORT", "389")); 
		
		// The URLs are shown only when both parts were resolved, because a null part would be
		// joined in as the text "null".
		if((ldapDomain != null) && (ldapServer != null) ){
			p.print("\nGlobal context LDAP address is : "+urlGC);
			p.print("\nDomain context LDAP address is : "+urlDC);
		}
		p.print("\nNote : To override these address add property LDAP_SERVER, USER_DOMAIN, USER_DNS_DOMAIN in auth.properties");

	}
	
	/**
	 * Returns USER_DOMAIN from the properties, unchanged, if it is present; otherwise it returns
	 * the USERDOMAIN variable in lowercase. When both are missing, the thrown NullPointerException
	 * is caught to print a hint, and the process exits with status 0.
	 */
	static public String getUserDomain(){
		//get Domain name from system
		String sUserDomain=null;
		try{
			String systemUserDomain = System.getenv().get("USERDOMAIN");
			sUserDomain = prop.getProperty("USER_DOMAIN");
			
			if(systemUserDomain==null && sUserDomain==null){
				throw new NullPointerException();
			}
			else if(systemUserDomain!=null && sUserDomain==null){
				sUserDomain =  System.getenv().get("USERDOMAIN").toLowerCase();				
			}
		}catch(NullPointerException e){
			p.print("\n\nCannot get USER_DOMAIN information from the system. Add This Property in auth.properties\n");
			System.exit(0);
		}
		return sUserDomain;
		
	}
	/**
	 * Uses the same lookup order for USER_DNS_DOMAIN and USERDNSDOMAIN, but a missing value only
	 * prints a hint and returns null, so the process keeps running.
	 */
	static public String getUserDNSDomain(){
		
		//get Domain name from system
		String sUserDomain=null;
		try{
		String systemUserDomain = System.getenv().get("USERDNSDOMAIN");
		sUserDomain = prop.getProperty("USER_DNS_DOMAIN");
		
		if(systemUserDomain==null && sUserDomain==null){
			throw new NullPointerException();
		}
		else if(systemUserDomain!=null && sUserDomain==null){
			sUserDomain =  System.getenv().get("USERDNSDOMAIN").toLowerCase();				
		}
		}catch(NullPointerException e){
			p.print("\n\nCannot get USER_DNS_DOMAIN information from the system. Add This Property in auth.properties. Ignore it if you wish to authenticate only local user\n");
		}
		return sUserDomain;
		
	}

	/**
	 * Takes LDAP_SERVER from the properties or, failing that, LOGONSERVER lowercased with its
	 * first two characters removed, so "XYDC1" becomes "dc1". Like getUserDomain, it exits when
	 * both are missing.
	 */
	static public String getLogonServer(){		
		//get LDAP server name

		String ldapDomain=null;
		try{
			String systemUserDNSDomain = System.getenv().get("LOGONSERVER");
			ldapDomain = prop.getProperty("LDAP_SERVER");
			
			if(systemUserDNSDomain==null && ldapDomain==null){
				throw new NullPointerException();
			}
			else if(systemUserDNSDomain!=null && ldapDomain==null){
				ldapDomain =  System.getenv().get("LOGONSERVER").toLowerCase().substring(2);				
			}
		}catch(NullPointerException e){
			p.print("\n\nCannot get LDAP_SERVER information from the system. Add This Property in auth.properties\n");
			System.exit(0);
		}
		return ldapDomain;
	}	
}
