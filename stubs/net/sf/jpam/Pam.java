/*
 * Stand-in for the PAM sign-in library (net.sf.jpam). The published jar needs a native library
 * that no package registry serves, so this plain replacement lets the program's login run: it
 * accepts the users listed in the file that the system property "signin.users.file" names, one
 * "name:password" line each ('#' starts a comment), and refuses everybody else.
 */
package net.sf.jpam;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Checks a user name and password against the sign-in users file.
 */
public class Pam {

	/** The system property that names the users file. */
	public static final String USERS_FILE_PROPERTY = "signin.users.file";

	/**
	 * Tells whether the users file lists this user with this password.
	 *
	 * @param userName the user's name, "domain\\name" for a domain user
	 * @param password the password
	 * @return true when the file holds the line "userName:password"
	 */
	public boolean authenticateSuccessful(String userName, String password) {
		String file = System.getProperty(USERS_FILE_PROPERTY);
		if (file == null || userName == null || password == null) {
			return false;
		}
		try {
			for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
				if (!line.startsWith("#") && line.equals(userName + ":" + password)) {
					return true;
				}
			}
		} catch (IOException e) {
			return false;
		}
		return false;
	}
}
