package com.telvizo.auth.utility;

import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.genepanel.utility.PropertyFileReaderWriter;

import java.util.ArrayList;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * This class use for common use to get getUserDomain & getLogonServer of
 * the machine...
 */
public class AuthUtility {
	
	public static Properties prop = PropertyFileReaderWriter.readFile("/config/auth.properties");
	private static Logger objLogger = Logger.getLogger(AuthUtility.class.getName());

	public static boolean isMacOS = System.getProperty("os.name").toLowerCase().startsWith("mac");
	public static boolean isMacLeopard = System.getProperty("os.version").toLowerCase().startsWith("10.5");
	public static boolean isMacSnowLeopard = System.getProperty("os.version").toLowerCase().startsWith("10.6");

	public static boolean isWin32 = System.getProperty("os.name").toLowerCase().startsWith("windows");

	public static boolean isLinux=System.getProperty("os.name").toLowerCase().startsWith("linux");
	/**
	 * This method used to get userDomain of the machine
	 * 
	 */
	public static String getUserDomain() {

		String sUserDomain = null;
		try {
			String systemUserDomain = System.getenv().get(
					"USERDOMAIN");
			sUserDomain = prop.getProperty("USER_DOMAIN");

			if (systemUserDomain == null && sUserDomain == null) {
				throw new NullPointerException();
			} else if (systemUserDomain != null && sUserDomain == null) {
				sUserDomain = System.getenv().get("USERDOMAIN")
						.toLowerCase();
			}

		} catch (NullPointerException e) {
			return null;
		}
		return sUserDomain;
	}
	
	/**
	 * This method used to get getUserDNSDomain of the machine
	 * 
	 */
	public static String getUserDNSDomain() {

		String sUserDomain = null;
		try {
			String systemUserDomain = System.getenv().get(
					"USERDNSDOMAIN");
			sUserDomain = prop.getProperty("USER_DNS_DOMAIN");

			if (systemUserDomain == null && sUserDomain == null) {
				throw new NullPointerException();
			} else if (systemUserDomain != null && sUserDomain == null) {
				sUserDomain = System.getenv().get("USERDNSDOMAIN")
						.toLowerCase();
			}

		} catch (NullPointerException e) {
			objLogger.error("Could not get USER_DNS_DOMAIN.");
			return null;
		}
		return sUserDomain;
	}
	
	
	/*
	 * This method returns network domain list
	 */
	public static Object[] getDomainList(){
		String userDNSDomain = System.getenv().get("USERDNSDOMAIN");
		String userDomain = System.getenv().get("USERDOMAIN");
		
		ArrayList<String> domainList = new ArrayList<String>();
		domainList.add(userDomain.toUpperCase());
		
		String hostName = PipelineUtil.getLocalHostName();
		hostName = hostName.toUpperCase();
		if(!domainList.contains(hostName))
			domainList.add(hostName);
				
		if(userDNSDomain != null){
			String[] split = userDNSDomain.split("\\.");
			if(split != null){
				String upperCase = split[0].toUpperCase();
				if(!userDomain.toUpperCase().equals(upperCase))
					domainList.add(upperCase);
				
			}
		}
			
		return domainList.toArray();
	}
	
	/**
	 * This method used to get the logon server of the machine
	 * 
	 */
	public static String getLogonServer() {
		String ldapDomain = null;

		try {
			String systemUserDNSDomain = System.getenv().get(
					"LOGONSERVER");
			ldapDomain = getProperty("LDAP_SERVER");
			if (systemUserDNSDomain == null && ldapDomain == null) {
				throw new NullPointerException();
			} else if (systemUserDNSDomain != null && ldapDomain == null) {
				ldapDomain = System.getenv().get("LOGONSERVER")
						.toLowerCase().substring(2);
			}

		} catch (NullPointerException e) {
			objLogger.error("Could not get LDAP_SERVER.");
			return null;
		}
		return ldapDomain;
	}
	
	/**
	 * This method used to get property value of given property name
	 * 
	 * @param key
	 *            Name of the property
	 * @param val
	 *            default value used when the property is not set
	 */
	public static String getProperty(String key, String val) {
		String value = prop.getProperty(key);
		if (value == null) {
			value = val;
		}
		return value;
	}

	/**
	 * To get the property value of a particular property.
	 * @param key
	 */
	public static String getProperty(String key){
	    return prop.getProperty(key);
	}
	
	/**
	 * Returns true if os is mac
	 */
	public static boolean isMac(){
		if(!isMacOS && !isMacLeopard && !isMacSnowLeopard)
			return false;
		
		return true;
	}
}
