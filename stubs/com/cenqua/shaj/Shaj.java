/*
 * Stand-in for the native Windows sign-in library (com.cenqua.shaj), which no package registry
 * serves. Like the PAM stand-in beside it, it accepts the users listed in the file that the system
 * property "signin.users.file" names ("domain\name:password" lines, or "name:password" for an
 * empty domain) and refuses everybody else.
 */
package com.cenqua.shaj;

import net.sf.jpam.Pam;

/**
 * Checks a domain user's password against the sign-in users file.
 */
public class Shaj {

	/**
	 * Tells whether the users file lists this user with this password.
	 *
	 * @param domain the user's domain, may be empty
	 * @param userName the user's name
	 * @param password the password
	 * @return true for a listed user with the right password
	 */
	public static boolean checkPassword(String domain, String userName, String password) {
		String name = domain == null || domain.isEmpty() ? userName : domain + "\\" + userName;
		return new Pam().authenticateSuccessful(name, password);
	}
}
