package com.telvizo.auth.worker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.telvizo.auth.user.UserInfo;
import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.constants.IMessageKeys;
import com.telvizo.genepanel.utility.Messages;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.sf.jpam.Pam;

/**
 * Runs the login thread against the PAM sign-in stand-in, with the dialog's answers given in turn.
 */
class LoginThreadTest {

	/**
	 * A wrong password is refused and asked again with the reason; a blank password likewise; the
	 * listed user with the right password is accepted and fills the user bean.
	 */
	@Test
	void refusesWrongPasswordThenAcceptsListedUser(@TempDir Path folder) throws Exception {
		new File("log").mkdirs();
		Path users = folder.resolve("users.txt");
		Files.write(users, Arrays.asList("alice:Alice-pw1"));
		System.setProperty(Pam.USERS_FILE_PROPERTY, users.toString());
		Deque<String[]> answers = new ArrayDeque<>(Arrays.asList(new String[] { "", "alice", "wrong" },
				new String[] { "", "alice", "" }, new String[] { "", "alice", "Alice-pw1" }));
		List<String> messages = new ArrayList<>();
		UserInfo userInfo = new UserInfo();
		LoginThread login = new LoginThread(userInfo) {
			@Override
			protected String[] askLogin(String message) {
				messages.add(message);
				return answers.poll();
			}
		};
		MainApp.contextLoaded = true;
		login.start();
		login.join(20000);

		assertFalse(login.isAlive());
		assertEquals(Arrays.asList(null, Messages.getMessage(IMessageKeys.USERNAME_OR_PWD_INCORRECT),
				Messages.getMessage(IMessageKeys.USERNAME_OR_PWD_BLANK)), messages);
		assertEquals("alice", userInfo.getUserName());
		assertEquals("Alice-pw1", userInfo.getPassword());
		assertEquals("", userInfo.getDomain());
	}
}
