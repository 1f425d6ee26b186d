package com.telvizo.auth.worker;

import com.telvizo.auth.user.UserInfo;
import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.constants.IMessageKeys;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.PipelineUtil;

import java.awt.GridLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The login that MainApp waits for before it shows the window (MainApp.loginThread). It waits on
 * MainApp.lock until the context is loaded, then asks for domain, user name and password until
 * LoginWorkerModule.validate accepts them, and fills the user bean with them and with the user's id
 * in gpr_users (none for a user who is not stored there). Cancel ends the program. Interrupted
 * before it asks (MainApp does so when the database does not answer), it ends without a login.
 */
public class LoginThread extends Thread {

	private final UserInfo userInfo;

	/**
	 * @param userInfo the user bean to fill
	 */
	public LoginThread(UserInfo userInfo) {
		super("login");
		this.userInfo = userInfo;
	}

	@Override
	public void run() {
		try {
			synchronized (MainApp.lock) {
				while (!MainApp.contextLoaded) {
					MainApp.lock.wait();
				}
			}
		} catch (InterruptedException e) {
			return;
		}
		if (isInterrupted()) {
			return;
		}
		String message = null;
		while (true) {
			String[] login = askLogin(message);
			if (login == null) {
				System.exit(0);
				return;
			}
			if (login[1].trim().isEmpty() || login[2].isEmpty()) {
				message = Messages.getMessage(IMessageKeys.USERNAME_OR_PWD_BLANK);
			} else if (LoginWorkerModule.validate(login[0].trim(), login[1].trim(), login[2])) {
				userInfo.setDomain(login[0].trim());
				userInfo.setUserName(login[1].trim());
				userInfo.setPassword(login[2]);
				userInfo.setId(PipelineUtil.getUserId(userInfo.getUserName(), userInfo.getDomain(),
						MostUsedBeans.getIgprFactoryInstance().getGPREntityDao(IGPRFactory.USER_DAO)));
				return;
			} else {
				message = Messages.getMessage(IMessageKeys.USERNAME_OR_PWD_INCORRECT);
			}
		}
	}

	/**
	 * Asks the user for a login in a dialog.
	 *
	 * @param message what went wrong with the last try, or null
	 * @return domain, user name and password, or null when the user cancels
	 */
	protected String[] askLogin(String message) {
		JTextField domain = new JTextField(20);
		JTextField userName = new JTextField(20);
		JPasswordField password = new JPasswordField(20);
		JPanel panel = new JPanel(new GridLayout(0, 2, 5, 5));
		if (message != null) {
			panel.add(new JLabel(message));
			panel.add(new JLabel());
		}
		panel.add(new JLabel(Messages.getMessage(IMessageKeys.DOMAIN)));
		panel.add(domain);
		panel.add(new JLabel(Messages.getMessage(IMessageKeys.USER_NAME)));
		panel.add(userName);
		panel.add(new JLabel(Messages.getMessage(IMessageKeys.PASSWORD)));
		panel.add(password);
		JOptionPane pane = new JOptionPane(panel, JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION) {
			private static final long serialVersionUID = 1L;

			@Override
			public void selectInitialValue() {
				userName.requestFocusInWindow();
			}
		};
		JDialog dialog = pane.createDialog(Messages.getMessage(IMessageKeys.LOGIN));
		dialog.setVisible(true);
		dialog.dispose();
		if (!Integer.valueOf(JOptionPane.OK_OPTION).equals(pane.getValue())) {
			return null;
		}
		return new String[] { domain.getText(), userName.getText(), new String(password.getPassword()) };
	}
}
