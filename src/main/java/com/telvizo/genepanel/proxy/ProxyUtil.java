/*
 * Moves proxy settings between the PROXY_CONFIG_FILE properties, a String map and the JVM-wide
 * system properties and default Authenticator. getSetProxySetting reads the file, decrypts the
 * stored password, returns the trimmed non-blank values, and also applies or clears the proxy
 * system properties as a side effect. setProxySetting validates a map from the caller, encrypts
 * its password and writes the file back; the new values take effect only after getSetProxySetting
 * runs again. checkNetworkConnection tests a URL, with or without an explicit Proxy, and reports
 * the outcome as a message.
 */
package com.telvizo.genepanel.proxy;

import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.PropertyFileReaderWriter;

import java.io.IOException;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Properties;
import java.util.Set;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
 * This class is used for setting, getting, encrypting and decrypting proxy settings.
 * 
 *
 */
public class ProxyUtil {	
	
    /**
     * Property names used both as keys in PROXY_CONFIG_FILE and as keys in the settings map.
     */
    public static final String PROXY_DOMAIN_VALUE_KEY = "proxyDomain";
	public static final String PROXY_HOST_VALUE_KEY = "proxyHost";
	public static final String PROXY_PORT_VALUE_KEY = "proxyPort";
	public static final String PROXY_USER_VALUE_KEY = "proxyUser";
	public static final String PROXY_PWD_VALUE_KEY = "proxyPassword";
	public static final String PROXY_WORKSTATION_VALUE_KEY = "proxyWorkstation";
	public static final String USE_PROXY_KEY = "useProxy";   
	/**
	 * Their file values are themselves system property names; the proxy host, port, user and
	 * password are also stored under those names, in addition to the fixed http.* names.
	 */
	public static final String HOSTKEY = "hostKey"; 
	public static final String PORTKEY = "portKey"; 
	public static final String USERKEY = "proxyUserKey"; 
	public static final String PWDKEY = "proxyPasswordkey"; 
	
	/**
	 * Standard java.net system property names, set and cleared alongside the names read from the
	 * file.
	 */
	public static final String HTTP_PROXY_HOSTKEY = "http.proxyHost"; 
	public static final String HTTP_PROXY_PORTKEY = "http.proxyPort";
	public static final String HTTP_PROXY_USERKEY = "http.proxyUser";
	public static final String HTTP_PROXY_PWKEY = "http.proxyPassword";
	public static final String PROXY_SETKEY = "proxySet";
	public static final String HTTP_PROXYSETKEY = "http.proxySet";
	public static final String HTTPS_PROXYSETKEY = "https.proxySet";
		  
	public static final String TRUE_VAL = "true"; 
	public static final String FALSE_VAL = "false"; 
	
	public static final String LOCALHOST = "localhost"; 
  
  	private static final Logger logger = Logger.getLogger(ProxyUtil.class.getName());	

	/**
	 * This method is used for getting proxy settings.
	 * @return Proxy map
	 */
	public static HashMap<String, String> getSetProxySetting() {
		HashMap<String, String> proxySettingMap = new HashMap<String, String>();
		Properties clientConfig = PropertyFileReaderWriter.readFile("PROXY_CONFIG_FILE");
		// Boolean.valueOf yields true only for "true" in any letter case; a missing, blank or
		// other value leaves the proxy off.
		String useProxy = clientConfig.getProperty(USE_PROXY_KEY);
		boolean useProxyVal = false;
		
		if (useProxy != null && useProxy.trim().length() > 0) {
			useProxyVal = Boolean.valueOf(useProxy);
		}
 
		// The map always carries useProxy, as "true" or "false", even when the file has no such
		// entry.
		proxySettingMap.put(USE_PROXY_KEY, useProxyVal + "");

		String domain = clientConfig.getProperty(PROXY_DOMAIN_VALUE_KEY);
		String hostKey = clientConfig.getProperty(HOSTKEY);
		String host = clientConfig.getProperty(PROXY_HOST_VALUE_KEY);
		String portKey = clientConfig.getProperty(PORTKEY);
		String port = clientConfig.getProperty(PROXY_PORT_VALUE_KEY);
		String proxyUserKey = clientConfig.getProperty(USERKEY);
		String proxyUser = clientConfig.getProperty(PROXY_USER_VALUE_KEY);
		String proxyPassWordKey = clientConfig.getProperty(PWDKEY);
		String proxyPassword = clientConfig.getProperty(PROXY_PWD_VALUE_KEY);
	    
		if (domain != null && domain.trim().length() > 0) {
			domain = domain.trim();
			proxySettingMap.put(PROXY_DOMAIN_VALUE_KEY, domain);
		}

		if (host != null && host.trim().length() > 0) {
			host = host.trim();
			proxySettingMap.put(PROXY_HOST_VALUE_KEY, host);
		}

		if (port != null && port.trim().length() > 0) {
			port = port.trim();
			proxySettingMap.put(PROXY_PORT_VALUE_KEY, port);
		}

		if (proxyUser != null && proxyUser.trim().length() > 0) {
			proxyUser = proxyUser.trim();
			proxySettingMap.put(PROXY_USER_VALUE_KEY, proxyUser);
		}

		// The password is stored encrypted; decryptPass returns its input unchanged when
		// decryption fails, so the map then holds the stored text.
		if (proxyPassword != null && proxyPassword.trim().length() > 0) {
			proxyPassword = decryptPass(proxyPassword.trim());
		}

		if (proxyPassword != null && proxyPassword.trim().length() > 0) {
			proxyPassword = proxyPassword.trim();
			proxySettingMap.put(PROXY_PWD_VALUE_KEY, proxyPassword);
		}

		if (hostKey != null && hostKey.trim().length() > 0) {
			hostKey = hostKey.trim();
			proxySettingMap.put(HOSTKEY, hostKey);
		}

		if (portKey != null && portKey.trim().length() > 0) {
			portKey = portKey.trim();
			proxySettingMap.put(PORTKEY, portKey);
		}
 
		if (proxyPassWordKey != null && proxyPassWordKey.trim().length() > 0) {
			proxyPassWordKey = proxyPassWordKey.trim();
			proxySettingMap.put(PWDKEY, proxyPassWordKey);
		}
 
		if (proxyUserKey != null && proxyUserKey.trim().length() > 0) {
			proxyUserKey = proxyUserKey.trim();
			proxySettingMap.put(USERKEY, proxyUserKey);
		}

		// With the proxy off, every related system property is blanked and the default
		// Authenticator is removed, so a proxy set by an earlier call stops being used.
		if (!useProxyVal) {						
			System.setProperty(PROXY_SETKEY, FALSE_VAL);				
			if( hostKey != null && hostKey.length() > 0 ) {
				System.setProperty(hostKey, "");
			}
			if( portKey != null && portKey.length() > 0 ) {
				System.setProperty( portKey, "" ); 
			}
			System.setProperty( HTTP_PROXY_HOSTKEY, "" );			 
			System.setProperty( HTTP_PROXY_PORTKEY, "" );	 
			System.setProperty( HTTP_PROXYSETKEY, FALSE_VAL );
			System.setProperty( HTTPS_PROXYSETKEY, FALSE_VAL );
			if( proxyUserKey != null && proxyUserKey.length() > 0 ) {
				System.setProperty( proxyUserKey, "" );
			}
			if( proxyPassWordKey != null && proxyPassWordKey.length() > 0 ) {
				System.setProperty( proxyPassWordKey, "" );
			}
			System.setProperty( HTTP_PROXY_USERKEY, "" );
			System.setProperty( HTTP_PROXY_PWKEY, "" );
			Authenticator.setDefault(null);
		} else {					 
			// With the proxy on, a property is set only when its value is non-empty; a value
			// missing from the file leaves any earlier system property in place.
			System.setProperty( PROXY_SETKEY, TRUE_VAL );
			
			System.setProperty( HTTP_PROXYSETKEY, Boolean.TRUE.toString() );
			System.setProperty( HTTPS_PROXYSETKEY, Boolean.TRUE.toString() );				
		 	
			if (host != null && host.length() > 0) { 
				if( hostKey != null && hostKey.length() > 0 ) {
					System.setProperty(hostKey, host);
				}
				System.setProperty(HTTP_PROXY_HOSTKEY, host);
			}
			if (port != null && port.length() > 0) {
				if( portKey != null && portKey.length() > 0 ) {
					System.setProperty( portKey, port ); 
				}
				System.setProperty( HTTP_PROXY_PORTKEY, port );
			}       
			if (proxyUser != null && proxyUser.length() > 0 ) {
				if( proxyUserKey != null && proxyUserKey.length() > 0 ) {
					System.setProperty( proxyUserKey, proxyUser );
				}
				System.setProperty(HTTP_PROXY_USERKEY, proxyUser);
			}
			if (proxyPassword != null && proxyPassword.length() > 0 ) {
				if( proxyPassWordKey != null && proxyPassWordKey.length() > 0 ) {
					System.setProperty( proxyPassWordKey, proxyPassword );
				}
				System.setProperty(HTTP_PROXY_PWKEY, proxyPassword);
			}	 
		  	 
			// The Authenticator is replaced only when domain, user and password are all present;
			// otherwise the earlier default stays installed.
			if( domain != null && proxyUser != null ) { 
				final String domain1 =  domain;
				final String proxyUser1 =  proxyUser;				
				if( proxyPassword != null ) {
					final String proxyPassword1 =  proxyPassword;
					Authenticator.setDefault(new java.net.Authenticator() {
						protected PasswordAuthentication getPasswordAuthentication() {
							return new PasswordAuthentication(domain1+"\\"+proxyUser1, proxyPassword1.toCharArray());
						}
					});
				}
			}
		}
		 
		return proxySettingMap;
 	}
    
	/**
	 * This method is used for set the proxy settings.
	 * @param proxySettingMap
	 * @return True/False.
	 */
      	public static boolean setProxySetting(HashMap<String, String> proxySettingMap) {

		boolean updated = true;
		// A null or empty map writes nothing and still returns true.
		if (proxySettingMap != null && proxySettingMap.size() > 0) {
			Properties proxyConfig = null;
			try {
				proxyConfig = PropertyFileReaderWriter.readFile("PROXY_CONFIG_FILE");
				Set<String> keySet = proxySettingMap.keySet();
				 
				String useProxy = proxySettingMap.get( USE_PROXY_KEY );
				// Only "true" in any letter case enables the proxy checks below.
				boolean useProxyVal = Boolean.valueOf( useProxy ); 
				
				if ( useProxyVal ) {
					try {
						// A missing port reaches Integer.valueOf as null and throws
						// NumberFormatException, so it fails here like a non-number such as "80a"
						// or an out-of-range value such as 70000.
						Integer proxyport = Integer.valueOf(proxySettingMap.get( PROXY_PORT_VALUE_KEY ) );  
						if (proxyport < 0 || proxyport > 65535){
							throw new NumberFormatException();
						}
					}catch(NumberFormatException e){
						JOptionPane.showMessageDialog(null, Messages.getMessage(151484));
						return false;
					}
				}
				
				// Each return false inside this loop leaves before writeFile, so the file keeps
				// its old contents.
				for (String key : keySet) {
					String value = null;
					if (key != null) {
						value = proxySettingMap.get(key);
						if (value != null && value.trim().length() > 0) {
							// Only the password is encrypted before storage; its key is compared
							// ignoring case.
							if (key.equalsIgnoreCase(PROXY_PWD_VALUE_KEY)) {
								value = encryptPass(value);
								// encryptPass returns "" when encryption throws, so an empty
								// result counts as failure.
								if (value.length() == 0) {
									return false;
								}
							}
							proxyConfig.setProperty(key, value);

						} else {

							// With the proxy on, every key in the map needs a non-blank value;
							// with it off, blank values are skipped and the file keeps its earlier
							// value for that key.
							if ( useProxyVal ) {
								return false;
							}
						}
					}
				}

				// Keys already in the file but absent from the map are written back unchanged,
				// because the loaded Properties object is updated in place.
				PropertyFileReaderWriter.writeFile(proxyConfig, "PROXY_CONFIG_FILE");
 			} catch (Exception e) { 			
				// A failure while reading or writing the file, or any other exception, is reported
				// only through this false result.
				updated = false;
			}
		}
		return updated;
	}

	/**
	 * This method is used for decrypting a password.
	 * @param encryptedPassword
	 * @return Decrypted password.
	 */    
       	public static String decryptPass(String encryptedPassword) {
		// If Crypto.decrypt throws, the encrypted text itself is returned.
		String decryptedPassword = encryptedPassword;
		try {
			// getBytes uses the platform default charset, as encryptPass does.
			decryptedPassword = Crypto.decrypt(encryptedPassword.getBytes());			
		} catch (Exception e) {
			e.printStackTrace();
		}  
		return decryptedPassword;
	}

       	/**
   	 * This method is used for encrypting a password.
   	 * @param password
   	 * @return Encrpted password.
   	 */ 
	public static String encryptPass(String password) {
		String encrptedPassword = "";
		try {
			// Blank input gives "" without calling Crypto.encrypt.
			if (password == null || password.trim().length() == 0) {
				encrptedPassword = "";			
			} else {
				encrptedPassword = Crypto.encrypt(password.getBytes());		
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return encrptedPassword;
	}
	
	/**
	 * This method is used for checking /validating network setting.
	 * @param proxy
	 * @param urlString
	 * @return Empty string if the connection succeeds, otherwise an error message.
	 */
	public static String checkNetworkConnection(Proxy proxy,String urlString)	{

	    // Starts out as the failure message, and is cleared only when the server answers with HTTP
	    // 200.
	    String connectionStatusMsg = Messages.getMessage(151054);
		URL url = null;
		URLConnection conn = null;

		try {
			
			url = new URL(urlString);
			if(proxy  != null) {
				conn = url.openConnection(proxy);
			}else{
				conn = url.openConnection();
			}
			conn.connect();
			// The cast requires an http or https URL; any other status, such as a redirect or 404,
			// keeps the failure message.
			if(((HttpURLConnection)conn).getResponseCode() == HttpURLConnection.HTTP_OK){
				connectionStatusMsg = "";
			}
            
		} catch (MalformedURLException e) {
			if(proxy != null) { 
				logger.error("MalformedURLException thrown in checkNetworkConnection, where url = "+urlString+ " ,host = " + ((InetSocketAddress)proxy.address()).getHostName() +  " & port = " + ((InetSocketAddress)proxy.address()).getPort());	
			}else{
				logger.error("MalformedURLException thrown in checkNetworkConnection, where url = "+urlString);	
			}
			e.printStackTrace();
		} catch (SocketException e) {
			e.printStackTrace();
			// SocketException and UnknownHostException are caught before the broader IOException,
			// which they extend, so they get their own message.
			connectionStatusMsg = Messages.getMessage(150679);
        } catch (UnknownHostException e) {
        	e.printStackTrace();
        	connectionStatusMsg = Messages.getMessage(150679);
        } catch (IOException e) {
			// A malformed URL or another IOException is logged and returns the initial failure
			// message.
			if(proxy != null) { 
				logger.error("IOException thrown in checkNetWorkConnection, where url = "+urlString+ " ,host = " + ((InetSocketAddress)proxy.address()).getHostName() +  " & port = " + ((InetSocketAddress)proxy.address()).getPort());
			}else{
				logger.error("IOException thrown in checkNetWorkConnection, where url = "+urlString);
			}
			e.printStackTrace();
		} finally {
			// Runs on both success and failure, releasing the connection whenever one was opened.
			if (conn instanceof HttpURLConnection) {
				((HttpURLConnection)conn).disconnect();
			}
		}

		return connectionStatusMsg;
		
	}
	  
}
