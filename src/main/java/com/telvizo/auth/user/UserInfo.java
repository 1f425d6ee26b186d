package com.telvizo.auth.user;

/**
 * Holds the logged-in user: the database id that becomes the owner of the
 * jobs the user submits, the login name, the Windows/LDAP domain and the
 * password that the directory search binds with. The application context
 * keeps one instance as the bean "USER_INFO".
 */
public class UserInfo {

	private String id;
	private String userName;
	private String domain;
	private String password;

	/**
	 * Creates an empty user; the login fills it.
	 */
	public UserInfo() {
	}

	/**
	 * @return the database id of the user
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id the database id of the user, e.g. "U000001"
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the login name
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param userName the login name
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * @return the domain the user logged in to, empty for a local login
	 */
	public String getDomain() {
		return domain;
	}

	/**
	 * @param domain the domain the user logged in to
	 */
	public void setDomain(String domain) {
		this.domain = domain;
	}

	/**
	 * @return the password given at login
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password the password given at login
	 */
	public void setPassword(String password) {
		this.password = password;
	}
}
