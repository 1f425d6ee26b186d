package com.telvizo.auth.user.domain;

import com.telvizo.auth.DomainUserDetails;
import com.telvizo.auth.user.UserInfo;
import com.telvizo.auth.utility.AuthUtility;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.utility.Messages;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * This classes get the users list from LDAP server.
 *
 */
public class DomainUsersList {
	
	private static Logger objLogger =Logger.getLogger(DomainUsersList.class.getName());
	/**
	 * This methods returns users list from LDAP server
	 * @param searchName
	 * @param searchSN
	 * @return DomainUserDetails : users list
	 */
	public static DomainUserDetails getDomainUsers(String searchName, String searchSN) {
		
		InitialLdapContext ctxGC = null;		    /* Global Catalog */
		InitialLdapContext ctxDC = null;		    /* Domain Controller */
		DomainUserDetails allUsers = new DomainUserDetails();
		Hashtable env		=	null;				    /* Environment for Global Catalog */
		Hashtable env2		=	null;				    /* Environment for Domain Controller */

			
		/* Initialize the environment */
		
		env		= new Hashtable();
		env2	= new Hashtable();
		
		UserInfo userInfo = MostUsedBeans.getUserInfo();
		String adminName = userInfo.getUserName()+"@"+ userInfo.getDomain();
		String adminPassword = null;
		adminPassword = userInfo.getPassword();
		
		/* Retrieving the LDAP server from operating system environment variable */
		String ldapServer	=	AuthUtility.getLogonServer();
		if(ldapServer==null)
			return allUsers;
		String ldapDomain	=	AuthUtility.getUserDNSDomain();
		if(ldapDomain==null)
			return allUsers;
		/* Initialize the JNDI environment for Global Catalog */
		
		String urlGC =	"ldap://" + AuthUtility.getProperty("LDAP_SERVER",ldapServer)  + "." +
								AuthUtility.getProperty("USER_DNS_DOMAIN",ldapDomain)  + ":" +
								AuthUtility.getProperty("GLOBAL_CATLOG_SERVER_PORT","3268");
				
		/* Initialize the JNDI environment for Domain Controller */
		
		String urlDC =	"ldap://" + AuthUtility.getProperty("LDAP_SERVER",ldapServer)  + "." +
								AuthUtility.getProperty("USER_DNS_DOMAIN",ldapDomain)  + ":" +
								AuthUtility.getProperty("LDAP_PORT","389");
				
		/* Add a new context factory to the environment for GC */
		/* And another to support for the other context */
		
		env.put(Context.INITIAL_CONTEXT_FACTORY,"com.sun.jndi.ldap.LdapCtxFactory");
		env2.put(Context.INITIAL_CONTEXT_FACTORY,"com.sun.jndi.ldap.LdapCtxFactory");
		
		env.put(Context.SECURITY_AUTHENTICATION, "simple");		
		env.put(Context.SECURITY_PRINCIPAL, adminName); 	//bind DN
		env.put(Context.SECURITY_CREDENTIALS, adminPassword);	//password 
				
		/* Add a security authentication option to the environment for GC*/
		/* And add security to the the other context*/
		
		env2.put(Context.SECURITY_AUTHENTICATION, "simple");		
		env2.put(Context.SECURITY_PRINCIPAL, adminName); 	//bind DN
		env2.put(Context.SECURITY_CREDENTIALS, adminPassword);	//password 

		
		/* Add the URLs to the JNDI environment */
		
		env.put(Context.PROVIDER_URL, urlGC);
		env2.put(Context.PROVIDER_URL, urlDC);
	
		env2.put("java.naming.referral", "follow");
		
		/* Create the initial LDAP contexts */
			
		NamingEnumeration<SearchResult> answer = null;
		try
		{
			ctxGC = new InitialLdapContext(env, null);
			/* Here we try to connect and bind with Authenticated user as admin for Domain Controller*/
			
			ctxDC = new InitialLdapContext(env2,null);
			SearchControls searchCtls = new SearchControls();
			String objectClass = AuthUtility.getProperty("OBJECT_CLASS",
					"objectClass");
			String objectClassName = AuthUtility.getProperty(
					"OBJECT_CLASS_NAME", "user");
			String firstName = AuthUtility.getProperty("FIRST_NAME",
					"givenName");
			String lastName = AuthUtility.getProperty("LAST_NAME", "sn");
			String loginID = AuthUtility.getProperty("OS_LOGIN_ID",
					"sAMAccountName");
			String userEmail = AuthUtility.getProperty("USER_EMAIL",
					"mail");
			String distinguishedName = AuthUtility.getProperty(
					"DISTINGUISHED_NAME", "distinguishedName");
			String returnedAtts[] = { distinguishedName, lastName, firstName, userEmail, loginID };
			searchCtls.setReturningAttributes(returnedAtts);

			/*
			 * Specify the search scope
			 */
			searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);

			/*
			 * specify the LDAP search filter
			 */
			String filterName = escapeFilterValue(searchName);
			String filterSN = escapeFilterValue(searchSN);
			String searchFilter ;
			if(searchName.equals(searchSN)){
				searchFilter = "(&(" + objectClass + "=" + objectClassName + ")"; 
				searchFilter +="(|(" + firstName + "="+ filterName + "*)(" + lastName + "=" + filterSN + "*)(" +loginID+ "=" + filterName + "*)))" ;
			} else {
				searchFilter = "(&(" + objectClass + "=" + objectClassName + ")";  
				searchFilter += "(" + firstName + "="+ filterName + "*)(" + lastName + "=" + filterSN + "*))" ;
			}
			String base = "";
			/*
			 * Search for objects using the filter against all domains
			 */
			int totalResults = 0; 
			answer = ctxGC.search(base, 
					searchFilter, searchCtls);
			while (answer.hasMoreElements()) {
				SearchResult sr = answer.next();
				Attributes attrs = sr.getAttributes();
				if (attrs != null) {
					try {
						String givenName = "";
						String domain = "";
						String loginName = "";
						String givenEmail ="";
						try {
							givenName = (String) (attrs.get(firstName).get() == null ? "" : attrs.get(firstName).get() );
						} catch (NullPointerException e) {
						}
						try {
							givenName += " " + (attrs.get(lastName).get() == null ? "" : attrs.get(lastName).get() );
						} catch (NullPointerException e) {
						}						
						try {
							loginName = (String) (attrs.get(loginID).get() == null ? "" : attrs.get(loginID).get() );
						} catch (NullPointerException e) {
						}
						
						try {
							givenEmail = (String) (attrs.get(userEmail).get()== null ? "" : attrs.get(userEmail).get() );
						} catch (NullPointerException e) {
						}			
						
						try {
							/* The domain is the value of the first DC component of the distinguished name */
							domain = (String) attrs.get(distinguishedName).get();
							int dcStart = domain.indexOf("DC") + 3;
							int dcEnd = domain.indexOf("DC", dcStart);
							domain = domain.substring(dcStart, dcEnd == -1 ? domain.length() : dcEnd );
							if(domain.contains(","))
								domain = domain.substring(0, domain.indexOf(","));
						} catch (NullPointerException e) {
						}
						
						allUsers.usrDetail.put(givenName, loginName);
						
						allUsers.getUserTableDetail().add(new String[]{ new Integer(++totalResults).toString(), domain.toUpperCase(), givenName, loginName, givenEmail });
					} catch (NullPointerException e) {
						objLogger.error("NullPointerException while retriving user information... ");
					}
				}
			}
			ctxGC.close();
			ctxDC.close();
		}
			catch (NamingException e1)
			{
				String message = "";
				if(userInfo.getDomain() == null || userInfo.getDomain().isEmpty()){
			    	 message = Messages.getMessage(150865);
			    }else{
			    	 message = Messages.applyPattern(150258,new String[]{userInfo.getDomain()});
			     }
				JOptionPane.showMessageDialog(new JPanel(), message,
						Messages.getMessage(150594),JOptionPane.WARNING_MESSAGE);
				System.err.println("Problem searching users form LDAP.");
			}
			finally
			{
				try { if (answer != null) answer.close(); } catch (NamingException e) { }
				try { if (ctxDC != null) ctxDC.close(); } catch (NamingException e) { }
				try { if (ctxGC != null) ctxGC.close(); } catch (NamingException e) { }
			}
		return allUsers;
	 }

	/**
	 * Escapes the characters that have a special meaning in an LDAP search filter value.
	 */
	private static String escapeFilterValue(String value) {
		if (value == null)
			return null;
		StringBuilder escaped = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '\\':
					escaped.append("\\5c");
					break;
				case '*':
					escaped.append("\\2a");
					break;
				case '(':
					escaped.append("\\28");
					break;
				case ')':
					escaped.append("\\29");
					break;
				case '\0':
					escaped.append("\\00");
					break;
				default:
					escaped.append(c);
			}
		}
		return escaped.toString();
	}
}
