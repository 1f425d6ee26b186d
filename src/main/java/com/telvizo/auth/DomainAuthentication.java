package com.telvizo.auth;

import com.telvizo.auth.utility.AuthUtility;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.ldap.InitialLdapContext;

import org.apache.log4j.Logger;

public class DomainAuthentication 
{

	private static Logger objLogger =Logger.getLogger(DomainAuthentication.class.getName());
	
	public static boolean authenticate(String domain,String userName, String password) 
	{
		
		try {
			
			Hashtable 	envGC = new Hashtable(); 		/* Global Catalog JNDI Environment */
			Hashtable 	envDC = new Hashtable(); 		/* Domain Controller JNDI Environment */
			
			 /* 1) ldap connection in GC (Global Catalog) mode:
			 * 		Search in the full subtree of the Active Directory.
			 * 2) ldap connection in DC (Domain Controller) mode:
			 * 		Search in the subtree of the initial DN bind.
			 */
			if(domain==null)
				return false;
			/* An empty password would make a simple bind unauthenticated and always succeed */
			if(password!=null && password.isEmpty())
				return false;
			String newUserName = userName+"@"+domain.toLowerCase();
			/* Retrieving the LDAP server from operating system environment variable */
			String ldapServer	=	AuthUtility.getLogonServer();
			if(ldapServer==null){
				objLogger.error("LDAP_SERVER is null");
				return false;
			}
			String ldapDomain	=	AuthUtility.getUserDNSDomain();
			if(null==ldapDomain)
			{
				objLogger.error("USER_DNS_DOMAIN is null");
				return false;
			}
			
			/* Initialize the JNDI environment for Global Catalog */
			
			String urlGC =	"ldap://" + ldapServer  + "." +
									ldapDomain  + ":" +
									AuthUtility.getProperty("GLOBAL_CATLOG_SERVER_PORT","3268");
					
			/* Initialize the JNDI environment for Domain Controller */
			
			String urlDC =	"ldap://" + ldapServer  + "." +
									ldapDomain  + ":" +
									AuthUtility.getProperty("LDAP_PORT","389");
					
			envGC.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
			envDC.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
			envGC.put(Context.SECURITY_AUTHENTICATION, "simple");
			envGC.put(Context.SECURITY_PRINCIPAL, newUserName);
			envGC.put(Context.SECURITY_CREDENTIALS, password);
			envDC.put(Context.SECURITY_AUTHENTICATION, "simple");
			envDC.put(Context.SECURITY_PRINCIPAL, newUserName);
			envDC.put(Context.SECURITY_CREDENTIALS, password);

			/* Add the URLs to the JNDI environment */
			
			envGC.put (Context.PROVIDER_URL, urlGC);
			envDC.put (Context.PROVIDER_URL, urlDC);
			envDC.put("java.naming.referral", "follow");
			
			/* Create the initial LDAP contexts */

			try
			{
				new InitialLdapContext(envGC,null).close();
				new InitialLdapContext(envDC,null).close();
				
			}
			catch(NamingException e)
			{
				objLogger.fatal(e.getMessage());
				return false;
			}
				
		}

		catch (Exception e)
		{
			objLogger.fatal(e.getMessage());
			return false;
		}
		
		return true;
	}
	
	
}
