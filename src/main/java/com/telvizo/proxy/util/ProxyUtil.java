package com.telvizo.proxy.util;

import com.telvizo.genepanel.utility.PropertyFileReaderWriter;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.HashMap;
import java.util.Properties;

/**
 * Utility class to handle the Proxy Configuration with property file /config/proxyConfig.properties
 * Need to add configuration key/value in the property file (/config/proxyConfig.properties) as below to give proxy setting:
 * proxyHost=proxy.example
 * proxyPort=8080
 * proxyUser=DOMAIN/user
 * proxyPassword=Encoded_xxxxxxxx
 * useProxy=true    (set this property as Boolean (true/false) value to turn on/off proxy configuration)
 * Property Details:
 * proxyHost           : Proxy host name
 * proxyPort           : Proxy port number
 * proxyUser           : Proxy connection username
 * proxyPassword       : Proxy connection password
 * useProxy            : Acceptable boolean values true=to set the proxy configuration false=to disable the proxy configuration
 * n.b: For proxyPassword enter the encoded value
 */
public class ProxyUtil 
{
	/** Proxy domain property key "proxyDomain". */
	final static public String PROXY_DOMAIN_VALUE_KEY = "proxyDomain";

	/**  Proxy host property key "proxyHost". */
	final static public String PROXY_HOST_VALUE_KEY = "proxyHost";
	
	/**  Proxy port property key "proxyPort". */
	final static public String PROXY_PORT_VALUE_KEY = "proxyPort";
	
	/**  Proxy user property key "proxyUser". */
	final static public String PROXY_USER_VALUE_KEY = "proxyUser";
	
	/**  Proxy password property key "proxyPassword". */
	final static public String PROXY_PWD_VALUE_KEY = "proxyPassword";
	
	/**  Proxy workstation property key "proxyWorkstation". */
	final static public String PROXY_WORKSTATION_VALUE_KEY = "proxyWorkstation";
	
	/** Use proxy setting value key "useProxy" to turn on/off proxy settings
	 * acceptable boolean values true=to set the proxy configuration,
	 * false=to disable the proxy configuration
	 * */
	final static public String USE_PROXY_KEY = "useProxy";
	
	/**  Proxy host system property java key. */
	final static public String HOSTKEY = "hostKey";
	
	/**  Proxy port system property java key. */
	final static public String PORTKEY = "portKey";
	
	/**  Proxy user system property java key. */
	final static public String USERKEY = "proxyUserKey";
	
	/**  Proxy password system property java key. */
	final static public String PWDKEY = "proxyPasswordkey";
	
	/**  Proxy host property java key "http.proxyHost". */
	final static public String HTTP_PROXY_HOSTKEY = "http.proxyHost";
	
	/**  Proxy port property java key "http.proxyPort". */
	final static public String HTTP_PROXY_PORTKEY = "http.proxyPort";
	
	/**  Proxy user java key "http.proxyUser". */
	final static public String HTTP_PROXY_USERKEY = "http.proxyUser";
	
	/**  Proxy password java key "http.proxyPassword". */
	final static public String HTTP_PROXY_PWKEY = "http.proxyPassword";
	
	/**
     * Proxy set system property key.
     */
    final static public String PROXY_SETKEY = "proxySet";
    
	/**  Proxy enable flag http java system property key "http.proxySet". */
	final static public String HTTP_PROXYSETKEY = "http.proxySet";
	
	/**  Proxy enable flag https java system property key "https.proxySet". */
	final static public String HTTPS_PROXYSETKEY = "https.proxySet";
	
	/**  java system property key, true string constant. */
	final static public String TRUE_VAL = "true";
	
	/** false string constant. */
	final static public String FALSE_VAL= "false";
	
	/** localhost string constant. */
	final static public String LOCALHOST= "localhost";
	
	/** Proxy config file. */
	public final static String PROXY_CONFIG_FILE = "/config/proxyConfig.properties";
	
	/** string constant used to reset the property. */
	public final static String EMPTY_STRING = "";
	
	/** Proxy Properties. */
	private static Properties clientConfig = new Properties();

	
	/**
	 * The method is used to retrieve the proxy set in /config/proxyConfig.properties.
	 * @return HashMap<proxy key, corresponding proxy value>
	 */
	public static HashMap<String,String> getSetProxySetting()
	{
		if(clientConfig.isEmpty())
		   clientConfig = PropertyFileReaderWriter.readFile(PROXY_CONFIG_FILE);
		
		return getSetProxySetting(clientConfig);
	}
	
	/**
	 * The method is used to retrieve the proxy set in /config/proxyConfig.properties.
	 * @param proxyProp Proxy configurations properties
	 * @return HashMap<proxy key, corresponding proxy value>
	 */
	public static HashMap<String,String> getSetProxySetting(Properties proxyProp)
	{
		  clientConfig = proxyProp;
		   // fetch values
		  HashMap<String, String> proxySettingMap = new HashMap<String, String>();
		   boolean useProxyVal = false;
		   String useProxy = clientConfig.getProperty(USE_PROXY_KEY);
		  
		   if (useProxy != null && useProxy.trim().length() > 0)
		   {
			   useProxyVal = Boolean.valueOf(useProxy);
		   }
		   
		   proxySettingMap.put(USE_PROXY_KEY, useProxyVal+EMPTY_STRING);
		   
		   String domain = clientConfig.getProperty(PROXY_DOMAIN_VALUE_KEY);
		   
		   String hostKey = clientConfig.getProperty(HOSTKEY);
		   String host = clientConfig.getProperty(PROXY_HOST_VALUE_KEY);
		   
		   String portKey = clientConfig.getProperty(PORTKEY);
		   String port = clientConfig.getProperty(PROXY_PORT_VALUE_KEY);
		   
		   String proxyUserKey = clientConfig.getProperty(USERKEY);
		   String proxyUser = clientConfig.getProperty(PROXY_USER_VALUE_KEY);
		   
		   String proxyPassWordKey = clientConfig.getProperty(PWDKEY);
		   String proxyPassword = clientConfig.getProperty(PROXY_PWD_VALUE_KEY);
		   
		   if (domain != null && domain.trim().length() > 0)
		   {
			   domain = domain.trim();
			   proxySettingMap.put(PROXY_DOMAIN_VALUE_KEY, domain);
		   }
		   
		   if (host != null && host.trim().length() > 0)
		   {
			   host = host.trim();
			   proxySettingMap.put(PROXY_HOST_VALUE_KEY, host);
		   }
		   
		   if (port != null && port.trim().length() > 0)
		   {
			   port = port.trim();
			   proxySettingMap.put(PROXY_PORT_VALUE_KEY, port);
		   }
		   
		   if (proxyUser != null && proxyUser.trim().length() > 0)
		   {
			   proxyUser = proxyUser.trim();
			   proxySettingMap.put(PROXY_USER_VALUE_KEY, proxyUser);
		   }
		   
		   if (proxyPassword != null && proxyPassword.trim().length() > 0)
		   {
			   proxyPassword = com.telvizo.genepanel.proxy.ProxyUtil.decryptPass(proxyPassword.trim());
		   }
		   
		   if (proxyPassword != null && proxyPassword.trim().length() > 0)
		   {
			   proxyPassword = proxyPassword.trim();
			   proxySettingMap.put(PROXY_PWD_VALUE_KEY, proxyPassword);
		   }
		   
		   if (hostKey != null && hostKey.trim().length() > 0)
		   {
			   hostKey = hostKey.trim();
			   proxySettingMap.put(HOSTKEY, hostKey);
		   }
		   
		   if (portKey != null && portKey.trim().length() > 0)
		   {
			   portKey = portKey.trim();
			   proxySettingMap.put(PORTKEY, portKey);
		   }
		   
		   if (proxyPassWordKey != null && proxyPassWordKey.trim().length() > 0)
		   {
			   proxyPassWordKey = proxyPassWordKey.trim();
			   proxySettingMap.put(PWDKEY, proxyPassWordKey);
		   }
		   
		   if (proxyUserKey != null && proxyUserKey.trim().length() > 0)
		   {
			   proxyUserKey = proxyUserKey.trim();
			   proxySettingMap.put(USERKEY, proxyUserKey);
		   }
		   
		   if(!useProxyVal)
		   {

			   System.setProperty(PROXY_SETKEY, FALSE_VAL);
			   if(hostKey != null && hostKey.length() > 0)
			   {
				   System.setProperty(hostKey, EMPTY_STRING);
			   }
			   if(portKey != null && portKey.length() > 0)
			   {
				   System.setProperty(portKey, EMPTY_STRING);
			   }
			   System.setProperty(HTTP_PROXY_HOSTKEY, EMPTY_STRING);
			   System.setProperty(HTTP_PROXY_PORTKEY, EMPTY_STRING);
			   System.setProperty(HTTP_PROXYSETKEY, FALSE_VAL);
			   System.setProperty(HTTPS_PROXYSETKEY, FALSE_VAL);
			   if(proxyUserKey != null && proxyUserKey.length() > 0)
			   {
				   System.setProperty(proxyUserKey, EMPTY_STRING);
			   }
			   if(proxyPassWordKey != null && proxyPassWordKey.length() > 0)
			   {
				   System.setProperty(proxyPassWordKey, EMPTY_STRING);
			   }
			   System.setProperty(HTTP_PROXY_USERKEY, EMPTY_STRING);
			   System.setProperty(HTTP_PROXY_PWKEY, EMPTY_STRING);
			   Authenticator.setDefault(null);
			   
			}
		   else
		   {
			   System.setProperty(PROXY_SETKEY, TRUE_VAL);
			   System.setProperty(HTTP_PROXYSETKEY, Boolean.TRUE.toString());
			   System.setProperty(HTTPS_PROXYSETKEY, Boolean.TRUE.toString());
			   
			   if(host != null && host.length() > 0)
			   {
				   if(hostKey != null && hostKey.length() > 0) 
				   {
					   System.setProperty(hostKey, host);
				   }
				   
				   System.setProperty(HTTP_PROXY_HOSTKEY, host);
			   }
			   
			   if(port != null && port.length() > 0)
			   {  
				   if(portKey != null && portKey.length() > 0)
				   {
				      System.setProperty(portKey, port);
				   }
				   
				   System.setProperty(HTTP_PROXY_PORTKEY, port);
			   }
			   
			   if(proxyUser != null && proxyUser.length() > 0)
			   {
				   if(proxyUserKey != null && proxyUserKey.length() > 0)
				   {
					  System.setProperty(proxyUserKey, proxyUser);
				   }
				   
				   System.setProperty(HTTP_PROXY_USERKEY, proxyUser);
			   }
			   
			   if(proxyPassword != null && proxyPassword.length() > 0)
			   {
				   if(proxyPassWordKey != null && proxyPassWordKey.length() > 0)
				   {
					   System.setProperty(proxyPassWordKey, proxyPassword);
				   }
				   
				   System.setProperty(HTTP_PROXY_PWKEY, proxyPassword);
			   }
			   
			   if(domain != null && proxyUser !=null && proxyPassword !=null)
			   {
				   // To set authentication for the proxy
				   final String domainValue = domain;
				   final String userValue = proxyUser;
				   final String passwordValue;
				   if (proxyPassword != null)
				   {
					   passwordValue = proxyPassword;
					   Authenticator.setDefault(new Authenticator()
					   {
					      @Override
					      protected PasswordAuthentication getPasswordAuthentication() 
					      {
					    	 return new PasswordAuthentication(
					    	 domainValue + "\\" + userValue, passwordValue.toCharArray());
					      }
				      });
				   }
			   }
		   }
		
		return proxySettingMap;
	}
}
