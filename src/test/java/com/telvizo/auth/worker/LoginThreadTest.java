package com.telvizo.auth.worker;

import static com.telvizo.utils.automate.AutomateTestSupport.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.telvizo.auth.user.UserInfo;
import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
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
 * Runs the login thread against the PAM sign-in stand-in, with the dialog's answers given in turn,
 * and the users of gpr_users in the PostgreSQL database that .ci/run starts.
 */
class LoginThreadTest {

	/**
	 * A wrong password is refused and asked again with the reason; a blank password likewise; the
	 * listed user with the right password is accepted and fills the user bean, with the id that
	 * gpr_users holds for a local user of that name; a listed user who is not stored there logs in
	 * with no id.
	 */
	@Test
	void refusesWrongPasswordThenAcceptsListedUser(@TempDir Path folder) throws Exception {
		new File("log").mkdirs();
		MainApp.initContext("GenePanel-context.xml");
		MostUsedBeans.resetAllBeans();
		String alice = "alice" + System.nanoTime();
		String bob = "bob" + System.nanoTime();
		Path users = folder.resolve("users.txt");
		Files.write(users, Arrays.asList(alice + ":Alice-pw1", bob + ":Bob-pw1"));
		System.setProperty(Pam.USERS_FILE_PROPERTY, users.toString());
		MainApp.contextLoaded = true;
		try {
			sql("INSERT INTO gpr_users (user_id, user_name, user_domain) VALUES (?, ?, 'OTHER'), (?, ?, '')", alice + "_other",
					alice, alice + "_id", alice);
			UserInfo userInfo = new UserInfo();
			assertEquals(Arrays.asList(null, Messages.getMessage(IMessageKeys.USERNAME_OR_PWD_INCORRECT),
					Messages.getMessage(IMessageKeys.USERNAME_OR_PWD_BLANK)), login(userInfo, new String[] { "", alice, "wrong" },
							new String[] { "", alice, "" }, new String[] { "", alice, "Alice-pw1" }));
			assertEquals(alice, userInfo.getUserName());
			assertEquals("Alice-pw1", userInfo.getPassword());
			assertEquals("", userInfo.getDomain());
			assertEquals(alice + "_id", userInfo.getId());

			UserInfo unknown = new UserInfo();
			login(unknown, new String[] { "", bob, "Bob-pw1" });
			assertEquals(bob, unknown.getUserName());
			assertNull(unknown.getId());
		} finally {
			sql("DELETE FROM gpr_users WHERE user_name = ?", alice);
		}
	}

	/**
	 * Runs a login that gets the answers in turn, and returns the messages that it asked with.
	 */
	private static List<String> login(UserInfo userInfo, String[]... answers) throws InterruptedException {
		Deque<String[]> left = new ArrayDeque<>(Arrays.asList(answers));
		List<String> messages = new ArrayList<>();
		LoginThread login = new LoginThread(userInfo) {
			@Override
			protected String[] askLogin(String message) {
				messages.add(message);
				return left.poll();
			}
		};
		login.start();
		login.join(20000);
		assertFalse(login.isAlive());
		return messages;
	}
}
