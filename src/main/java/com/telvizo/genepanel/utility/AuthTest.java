/*
 * Interactive check that reads a domain or machine name, a user name and a password from the
 * console and reports which authentication methods accept them. main prints system details and
 * checks whether the entered name matches the resolved user domain or the local host name. It then
 * prints the resolved LDAP settings and tries an LDAP simple bind through authenticate. After that
 * it tries Shaj on Windows or JPam on other systems. The static getters share the properties
 * loaded from /config/auth.properties, and getUserDomain or getLogonServer end the process when
 * their value cannot be found.
 */
package com.telvizo.genepanel.utility;

import com.cenqua.shaj.Shaj;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Console;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.ldap.InitialLdapContext;

import net.sf.jpam.Pam;

public class AuthTest {
	
	/**
	 * Loaded once when the class is initialized and read by authenticate and every getter; a
	 * property set here always takes priority over the matching environment variable.
	 */
	private static Properties prop = PropertyFileReaderWriter.readFile("/config/auth.properties");
	private static MyPrintStream p =  new MyPrintStream(System.out);

	public static void main(String[] args) {
		
		//reading user parameters from command prompt		
		BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
		String userDomain=null,userName = null,userPassword = null;
		Boolean domainTest = null, shajTest = null, jPamTest = null;
		
		try{
			//User can either press <enter>, type his domain name (if it is not local) 
			//or type in local machine name
			//user cannot test local authentication with domain,testing will fail, use 
			//local machine name instead
			p.print("\nEnter user domain/machine : ");
			userDomain = br.readLine();
			p.printRead(userDomain);			
			p.print("Enter user name           : ");
			userName = br.readLine();
			p.printRead(userName);
			// System.console() is null when input or output is redirected, so the password is then
			// read as an ordinary, visible line from the same reader. readPassword returning null
			// at end of input becomes an empty password.
			Console c = System.console();
	        if (c != null) {
	            // read password into the char array
	            p.print("Enter user password       : ");
	            char[] passChars = c.readPassword();
	            userPassword = (passChars == null) ? "" : new String(passChars);
	        }
	        else{
	            // read password without console. 
	        	p.print("Enter user password       : ");
				userPassword = br.readLine();
	        }
		}
		catch(IOException e){
			p.print("\nIO Exception");
			System.exit(-1);
		}
		
		boolean isMacOS = System.getProperty("os.name").toLowerCase().startsWith("mac");
		// Only Windows selects the Shaj check below; every other OS, macOS included, goes to the
		// JPam branch.
		boolean isWin32 = System.getProperty("os.name").toLowerCase().startsWith("windows");		
		p.print("\n\nSystem details : \n");
		p.print("Operating System \t\t\t:" +System.getProperty("os.name"));
		p.print("Operating Version \t\t\t:" +System.getProperty("os.version"));
		p.print("\nOS Architecture\t\t\t:" +System.getProperty("os.arch"));
		p.print("\nProcessor Architecture \t:" +System.getenv().get("PROCESSOR_ARCHITECTURE"));
		
		//checking accessibility
		p.print("\n\nChecking accessibility of "+userDomain+" ...");
		
		// getUserDomain can end the process here before anything else is checked. On a match, the
		// domain is reported as accessible only if a DNS domain can also be resolved.
		if(getUserDomain().equalsIgnoreCase(userDomain)){
			if(getUserDNSDomain()==null){
				p.print("\n"+userDomain+" is inaccessible.");
			}
			else{
				p.print("\n"+userDomain+" is accessible.");
			}
			
		}		
		else{
			try {
				// A name other than the user domain is accepted only if it equals the local host
				// name, ignoring case.
				if(userDomain.equalsIgnoreCase(InetAddress.getLocalHost().getHostName())){
					p.print(userDomain+" is a local machine.");
					p.print(userDomain+" is accessible.");
				}
				else{
					p.print(userDomain+" is inaccessible.");
				}
			} catch (UnknownHostException e) {
				p.print("Error getting host information");
			}	
				
		}	
		
		// The same lookups run again in this order, and the first two can still end the process
		// when their value is missing.
		String ldapServer = getLogonServer();
		String ldapDomain = getUserDNSDomain();
		String sUserDomain = getUserDomain();
		
		p.print("\n\nLDAP Properties : \n");
		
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
		
		if((ldapDomain != null) && (ldapServer != null) ){
			p.print("\nGlobal context LDAP address is : "+urlGC);
			p.print("\nDomain context LDAP address is : "+urlDC);
		}
		p.print("\nNote : To override these address add property LDAP_SERVER, USER_DOMAIN, USER_DNS_DOMAIN in auth.properties");
		
		p.print("\n\nDomain Authentication : ");
		// authenticate returns a primitive boolean, which is boxed here, and it prints its own
		// failure line before returning false.
		domainTest = authenticate(userName, userPassword);
		if(domainTest!=null && domainTest){
			p.println(userDomain+"\\" +userName + " : Domain Authentication returned true");
		}
		else{
			p.println(userDomain+"\\" +userName + " : Domain Authentication returned false");
			// These hints only cover a missing or empty DNS domain; a rejected password under a
			// valid domain gets no reason line.
			if ( ldapDomain == null){
				p.print("\nPossible reason    : Could not find any LDAP server for Domain Authentication");
			}
			else if( ldapDomain.isEmpty() ){
				p.print("\nPossible reason    : User credentials belong to a WorkGroup");
			}
		}
		if(domainTest==null){
			p.print("\nCould not Authenticate user with Domain Authentication");
		}
			
		
		//Checking OS architecture and using corresponding authentication method
		if(isWin32){
			p.print("\n\nShaj Authentication : ");			
			try{
				// Shaj takes the domain, user and password separately. If its native library
				// cannot be linked, shajTest stays null and the false message below is printed.
				shajTest = Shaj.checkPassword(userDomain, userName, userPassword);
			}catch(UnsatisfiedLinkError e){
				p.print("Unsatisfied Link Error. Invalid Shaj dll.");
			}
			if(shajTest!=null && shajTest){
				p.println(userDomain+"\\" +userName+ " : Shaj Authentication returned true");
			}
			else{
				p.println(userDomain+"\\" +userName+ " Shaj Authentication returned false");
			}
		
		}
		else{
			p.print("\n\nShaj Authentication : not available on " + System.getProperty("os.name"));
			//check if net-sf files are there are not
			p.print("\n\nJPam Authentication : ");			
			p.print("Checking for net-sf-jpam file in /etc/pam.d");
	        // The JPam configuration is looked up only at this fixed path, and if it exists it is
	        // printed line by line.
	        File jFile=new File("/etc/pam.d/net-sf-jpam");
	        if(jFile.exists()){
				p.print("net-sf-jpam file exists in /etc/pam.d");
				FileInputStream fis=null;
			     BufferedInputStream bis=null;
			     DataInputStream dis=null;

			     try{
			    	 fis=new FileInputStream(jFile);
					 bis=new BufferedInputStream(fis);
					 dis=new DataInputStream(bis);

					 // available() reports the bytes still readable from the buffered file, so the
					 // loop ends once the whole file has been read.
					 while(dis.available()!=0)
					 {
						p.print(dis.readLine());
					 }
			     }
			     catch(FileNotFoundException e){
			    	 p.print("File Not Found Exception while reading net-sf-jpam : "+e.getMessage());
			     }
			     catch(IOException e){
			    	 p.print("IO Exception while reading net-sf-jpam : "+e.getMessage());
			    }
			     finally{
			    	 // Closing the underlying FileInputStream releases the file handle; any error
			    	 // while closing is ignored.
			    	 if(fis!=null){
			    		 try{ fis.close(); }catch(IOException e){ }
			    	 }
			     }
			}	

			else{
				p.print("\nnet-sf-jpam file does not exist in /etc/pam.d");
			}

			try{				
				Pam jpam = new Pam();
				if(!userDomain.equals("")&& !userDomain.equals(userName)){
					jPamTest = jpam.authenticateSuccessful(userDomain+"\\"+userName, userPassword);
				}
				else{
					jPamTest = jpam.authenticateSuccessful(userName, userPassword);
				}
			}catch(UnsatisfiedLinkError e){
				p.print("Unsatisfied Link Error. Invalid JPam jnilib file.");
			}
		
			if(jPamTest!=null && jPamTest){
				p.println(userDomain+"\\" +userName+ " : JPam Authentication returned true");
			}
			else{
				p.println(userDomain+"\\" +userName+ " JPam Authentication returned false");
			}
			
		}

	}
	
	/**
	 * Checks credentials by opening, then at once closing, two LDAP contexts with a simple bind:
	 * one against the global catalog URL and one against the domain controller URL. It returns
	 * true only if both succeed. The user name becomes user@domain in lowercase, so "user1" with
	 * domain "LAB" becomes "user1@lab". A NamingException from either context prints a failure
	 * line and gives false, and the domain controller is not tried when the global catalog fails.
	 */
	static public boolean authenticate(String userName, String password){

		Hashtable<String, String> envGC = new Hashtable<>(); 	//used for global catalog LDAP search
		Hashtable<String, String> envDC = new Hashtable<>();	//used for a particular domain LDAP search
		// Can end the process if no user domain can be found.
		String userDomain = getUserDomain();
		userName = userName + "@" +userDomain.toLowerCase();
		String ldapServer = getLogonServer();
		String ldapDomain = getUserDNSDomain();

		String urlGC = "ldap://" + prop.getProperty("LDAP_SERVER", ldapServer) + "." + prop.getProperty("USER_DNS_DOMAIN", ldapDomain)+ ":" +prop.getProperty("GLOBAL_CATLOG_SERVER_PORT", "3268");					            
	    String urlDC = "ldap://" + prop.getProperty("LDAP_SERVER", ldapServer) + "." + prop.getProperty("USER_DNS_DOMAIN", ldapDomain)+ ":" +prop.getProperty("LDAP_PORT", "389");

		//setting parameters for first context, i.e. global catalog LDAP
		envGC.put(Context.INITIAL_CONTEXT_FACTORY,	//standard LDAP sun provided factory class parameter
				"com.sun.jndi.ldap.LdapCtxFactory");
		
		//setting parameters for second context, i.e. domain specific LDAP
		envDC.put(Context.INITIAL_CONTEXT_FACTORY,	//standard LDAP sun provided factory class parameter
				"com.sun.jndi.ldap.LdapCtxFactory");
		
		//setting authentication type and user credential is same for both context
		envGC.put(Context.SECURITY_AUTHENTICATION, 	//standard LDAP authentication mechanism to use
				"simple");
		envGC.put(Context.SECURITY_PRINCIPAL,		//user identity 
				userName);
		envGC.put(Context.SECURITY_CREDENTIALS,		//user credentials
				password);
		
		//setting authentication type and user credential is same for both context
		envDC.put(Context.SECURITY_AUTHENTICATION, 	//standard LDAP authentication mechanism to use
				"simple");
		envDC.put(Context.SECURITY_PRINCIPAL,		//user identity 
				userName);
		envDC.put(Context.SECURITY_CREDENTIALS,		//user credentials
				password);
		
		//set provider url for first context
		envGC.put(Context.PROVIDER_URL,				//LDAP server address
				urlGC);
		
		//set provider url for second context
		envDC.put(Context.PROVIDER_URL,				//LDAP server address
				urlDC);	
		
		//Enabling referral (searching referrals if any) helps in searching user's DC
		envDC.put(Context.REFERRAL, "follow");
		
		// An empty password is refused before any bind. An LDAP simple bind with a name and an
		// empty password counts as an unauthenticated bind, which a server may accept without
		// checking any credential.
		if(password.isEmpty()){
			p.print("\nFailure in Domain Authentication ");
			return false;
		}
		try {
			// Creating the context performs the bind, so getting past this line means the server
			// accepted the credentials. Each context is closed right away because nothing is
			// searched.
			new InitialLdapContext(envGC,null).close();
			new InitialLdapContext(envDC,null).close();
			return true;
		}catch (NamingException e) {
			// report failure and return false
			p.print("\nFailure in Domain Authentication ");

			return false;
		}
		
	}
	
	/**
	 * Prefers USER_DOMAIN from the properties, unchanged. Otherwise it uses USERDOMAIN in
	 * lowercase, and it prints a hint and exits with status 0 when both are absent.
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
	 * Resolves USER_DNS_DOMAIN before USERDNSDOMAIN but returns null instead of exiting when
	 * neither is set, which main reports as having no LDAP server.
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
	 * Prefers LDAP_SERVER; otherwise it uses LOGONSERVER lowercased without its first two
	 * characters, so "XYDC1" gives "dc1". It exits when both are absent.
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
