package com.telvizo.framework.component;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.telvizo.auth.user.UserInfo;
import com.telvizo.framework.main.MainApp;

import org.junit.jupiter.api.Test;

/**
 * The licence check keeps the licence invalid.
 */
class LicenseCheckingTest {

	/**
	 * Even a licence marked valid before is invalid after the check.
	 */
	@Test
	void licenceStaysInvalid() {
		MainApp.setValidLicense(true);
		new LicenseChecking(new UserInfo()).init();
		assertFalse(MainApp.isValidLicense());
	}
}
