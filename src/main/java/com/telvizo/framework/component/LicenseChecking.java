package com.telvizo.framework.component;

import com.telvizo.auth.user.UserInfo;
import com.telvizo.auth.worker.LoginThread;
import com.telvizo.framework.main.MainApp;

import org.apache.log4j.Logger;

/**
 * The licence-validation component of the desktop program. When the context creates it, it makes
 * and starts the login thread (MainApp.loginThread), which fills the user bean. Its licence check
 * keeps the licence invalid: nothing in this program validates a licence, so no key, setting or
 * date passes it, and the main window's tabs are disabled (the IUserRole.INVALIDELICENSE row of
 * TabVisibilityMap).
 */
public class LicenseChecking implements IComponent {

	private static Logger objLogger = Logger.getLogger(LicenseChecking.class.getName());

	private final UserInfo userInfo;

	/**
	 * @param userInfo the user bean that the login fills
	 */
	public LicenseChecking(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * Makes and starts the login thread.
	 */
	public void startLogin() {
		MainApp.loginThread = new LoginThread(userInfo);
		MainApp.loginThread.start();
	}

	/**
	 * Runs the licence check: the licence is invalid.
	 */
	@Override
	public void init() {
		MainApp.setValidLicense(false);
		objLogger.info("No valid licence: the tabs of the main window are disabled.");
	}
}
