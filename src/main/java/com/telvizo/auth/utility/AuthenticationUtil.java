/*
 * Checks a user name and password against the host's login systems and returns a single yes or no.
 * The constructors fix the domain, name and password once. authenticate() then picks a chain by
 * operating system. On Windows it tries domain authentication and falls back to Shaj. Elsewhere it
 * tries domain authentication, then JPam, then the dscl tool. The first mechanism that accepts the
 * credentials wins.
 */
package com.telvizo.auth.utility;

import com.telvizo.auth.DomainAuthentication;
import com.telvizo.utils.ProcessUtil;
import com.cenqua.shaj.Shaj;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.sf.jpam.Pam;

import org.apache.log4j.Logger;

/**
 * Authentication class for AuthenticationUtil of whole project.
 */
public class AuthenticationUtil {
	/* list of fields */

	private String userDomain = null;
	private String userName = null;
	private String userPassword = null;
	private static Logger objLogger = Logger.getLogger(AuthenticationUtil.class.getName());
	
	/**
	 * Constructor for AuthenticationUtil
	 * 
	 * @param userName
	 * @param userPassword
	 */
	public AuthenticationUtil(String userName, String userPassword) {
		
		
			// The two-argument form uses an empty domain, so off Windows authenticate skips domain
			// authentication and JPam checks the bare user name.
			this.userDomain="";
		
		this.userName = userName;
		this.userPassword = userPassword;
	}

	/**
	 * Constructor for AuthenticationUtil
	 * 
	 * @param userDomain
	 * @param userName
	 * @param userPassword
	 */
	public AuthenticationUtil(String userDomain, String userName,
			String userPassword) {
		this.userDomain = userDomain;
		this.userName = userName;
		this.userPassword = userPassword;
	}

	/**
	 * This method is used to call the different authentication mechanisms.
	 * 
	 */
	public boolean authenticate() {
		if (AuthUtility.isWin32) {
			String userDNSDomain = AuthUtility.getUserDNSDomain();
			// Domain authentication runs on Windows only when AuthUtility yields a non-empty DNS
			// domain, from auth.properties or the USERDNSDOMAIN variable; a rejected attempt still
			// falls through to Shaj.
			if (userDNSDomain != null && !userDNSDomain.equals("")) {
				boolean authenticate = DomainAuthentication.authenticate(userDomain,
						userName, userPassword);
				if(authenticate)
					return true;
			}
			// Any exception from Shaj counts as a rejected login instead of propagating to the
			// caller.
			try {
				return shajAuthentication();
			} catch (Exception e) {
				return false;
			}

		} else if (!AuthUtility.isWin32) {
			boolean authenticate = false;
			if (userDomain != null && !userDomain.equals("")) {
				authenticate = DomainAuthentication.authenticate(userDomain,
						userName, userPassword);
				if (authenticate) // authenticated Against DNS Domain, no need to check WINS Domain
					return true;
			}
			// A null userDomain throws inside jPamAuthentication and is caught here as a failed
			// check, so dscl may still be tried.
			try {
				authenticate = jPamAuthentication();
			} catch (Exception e) {
				authenticate = false;
			}
			
			// dscl is the last resort and runs only with a non-empty name and password.
			if(!authenticate && userName != null && !userName.isEmpty() &&
					userPassword != null && !userPassword.isEmpty()) {
				authenticate = dsclAuthentication(); // for mac if username/password entered
			}

			return authenticate;
		}
		return false;
	}

	private boolean dsclAuthentication() {
		 
		boolean authenticate = false;
		String[] command = {"dscl",".","auth",userName};
		InputStream errorStream=null;
		Process p = null;
		String errorString = "";
		try {
			p = ProcessUtil.startProcess(command);
			errorStream = p.getErrorStream();
			OutputStream outStream = p.getOutputStream();
			// The password reaches dscl on standard input followed by a newline, so it is not part
			// of the command arguments.
			outStream.write((userPassword+"\n").getBytes());
			outStream.flush();
			
			p.waitFor();
			
			int oneByte = -1;
			while((oneByte = errorStream.read()) != -1) {
				errorString += (char) oneByte;
				errorString = errorString.toLowerCase();
			}
			// success when only the password prompt is left on the error stream
			errorString = errorString.replace("password:", "").trim();
			// For example, an error stream of "Password:" lowercases to "password:", strips to ""
			// and counts as success; any other text leaves authenticate false.
			if(errorString.isEmpty()) {
				authenticate = true;
			}
			errorStream.close();
			outStream.close();
			
		} catch (Exception e) {
			// A failure to start the process, write the password or read the output leaves the
			// result false.
			e.printStackTrace();
		} finally {
			// The process streams are closed here even after an exception; closeQuietly only logs
			// an IOException, so cleanup cannot change the result.
			if (p != null) {
				closeQuietly(p.getOutputStream());
				closeQuietly(p.getInputStream());
				closeQuietly(p.getErrorStream());
			}
		}
		return authenticate;
	}

	private static void closeQuietly(Closeable stream) {
		try {
			stream.close();
		} catch (IOException e) {
			objLogger.debug("Failed to close process stream.", e);
		}
	}
	
	private boolean jPamAuthentication() {
		objLogger.debug("Validating credentials using JPam Authentication.");
		Pam jpam = new Pam();
		// With domain "LAB" and user "ann", JPam checks "LAB\ann"; an empty domain, or one equal
		// to the user name, uses the bare name.
		if (!userDomain.equals("")) {
			if(!userDomain.equals(userName))
				return jpam.authenticateSuccessful(userDomain+"\\"+userName, userPassword);
		}
		
		return jpam.authenticateSuccessful(userName, userPassword);

	}

	private boolean shajAuthentication() {
		objLogger.debug("Validating credentials using Shaj Authentication.");

		// Shaj receives the stored domain unchanged, including the empty string set by the
		// two-argument constructor.
		return Shaj.checkPassword(userDomain, userName,
				userPassword);
	}

	

}
