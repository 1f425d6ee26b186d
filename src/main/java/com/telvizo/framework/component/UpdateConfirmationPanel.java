package com.telvizo.framework.component;

import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.constants.IMessageKeys;
import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.PipelineUtil;

import javax.swing.JOptionPane;

/**
 * Asks the user, at the first start, to confirm whether annotation updates are checked each time
 * the program starts, and keeps the answer in the local settings (CHECK_UPDATES_ON_APP_STARTUP),
 * which the program saves at exit. Once answered, it asks no more.
 */
public class UpdateConfirmationPanel implements IComponent {

	@Override
	public void init() {
		if (MainApp.getLocalUserSetting().get("CHECK_UPDATES_ON_APP_STARTUP") == null) {
			int answer = JOptionPane.showConfirmDialog(MainApp.mainFrame, Messages.getMessage(IMessageKeys.CONFIRM_UPDATE),
					Messages.getMessage(IMessageKeys.CONFIRM_TITLE), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			PipelineUtil.setCheckUpdatesOnAppStart(answer == JOptionPane.YES_OPTION);
		}
	}
}
