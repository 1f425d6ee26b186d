package com.telvizo.framework.component;

import com.telvizo.genepanel.constants.IMessageKeys;
import com.telvizo.genepanel.utility.GenePanelUtility;
import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.SCDataNotAccessibleException;

import java.io.File;

/**
 * Checks at start that the common storage folder of the settings (COMMON_STORAGE_DIR) can be
 * reached, and tells the user in an error dialog when it cannot.
 */
public class CommonStorageAccessibility implements IComponent {

	@Override
	public void init() {
		String path = GenePanelUtility.getCommonStoragePath();
		try {
			GenePanelUtility.checkForSCFileNotFoundException(path == null ? null : new File(path),
					Messages.applyPattern(IMessageKeys.COMMON_STORAGE_NOT_ACCESSIBLE, new Object[] { path }));
		} catch (SCDataNotAccessibleException e) {
			// shows the message to the user
			e.printStackTrace();
		}
	}
}
