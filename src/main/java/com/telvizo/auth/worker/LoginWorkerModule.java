package com.telvizo.auth.worker;

import com.telvizo.auth.utility.AuthenticationUtil;

import org.apache.log4j.Logger;

/**
 * This class is used to call Authentication.
 * 
 */
public class LoginWorkerModule {
	/* List of fields. */

	private static Logger objLogger = Logger.getLogger(LoginWorkerModule.class
			.getName());

	/**
	 * This static method used to call Authentication of the
	 * Application...
	 */
	public static boolean validate(String domain, String userName, String pwd) {
		objLogger.debug("Calling for Authentication");

		AuthenticationUtil auth = new AuthenticationUtil(domain, userName, pwd);
		boolean authenticate = auth.authenticate();
		objLogger.debug("Authentication status :" + authenticate);
		return authenticate;
	}

}
