package com.telvizo.framework.main;

import com.telvizo.auth.user.UserInfo;
import com.telvizo.framework.command.CommandContext;
import com.telvizo.framework.command.CommandTask;
import com.telvizo.framework.command.Work;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.utility.AbstractSureCallDataFile;
import com.telvizo.genepanel.utility.DBUtil;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.genepanel.utility.SampleWizardDataMapper;
import com.telvizo.utils.automate.RunAllJobs;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import javax.swing.SwingUtilities;

import org.jdesktop.application.Application;
import org.jdesktop.application.TaskService;

/**
 * Runs the desktop program in a JVM of its own for DesktopProgramTest, on the display that DISPLAY
 * names, and then one of the test's cases in it. Arguments: the case, the file that gets what the
 * test checks, the common storage folder, the broker's port, the case's own arguments. The start
 * is that of MainApp.main (context, initDB, the login thread, which is interrupted and whose user is
 * filled as a login would, Application.launch) up to the shown main window.
 */
public final class DesktopProgramDriver {

	private DesktopProgramDriver() {
	}

	public static void main(String[] args) throws Exception {
		PipelineUtil.setProperty("COMMON_STORAGE_DIR", args[2], false);
		DBUtil.setProperty(DBUtil.hornetQPort, args[3]);
		synchronized (MainApp.lock) {
			MainApp.initContext("MainApp-context.xml");
			MainApp.initDB();
			MainApp.loginThread.interrupt();
			MainApp.contextLoaded = true;
			MainApp.lock.notifyAll();
		}
		MainApp.loginThread.join();
		UserInfo user = (UserInfo) MainApp.getSpringAppContext().getBean("USER_INFO");
		user.setDomain("");
		user.setUserName("alice");
		Application.launch(MainApp.class, new String[] { "MainApp-context.xml", "1.0.0" });
		while (MainApp.mainFrame == null || !MainApp.mainFrame.isShowing()) {
			Thread.sleep(100);
		}
		try {
			String result;
			switch (args[0]) {
			case "submit":
				result = submit(args);
				break;
			case "command":
				result = command(args);
				break;
			default:
				SwingUtilities.invokeLater(MainApp::close);
				Thread.sleep(60000);
				System.exit(3);
				return;
			}
			Files.write(Paths.get(args[1]), result.getBytes(StandardCharsets.UTF_8));
			System.exit(0);
		} catch (Throwable t) {
			t.printStackTrace();
			System.exit(2);
		}
	}

	/**
	 * Puts the data files of the RunAllJobs lines (arguments from the fifth on) in the sample
	 * wizard's mapper and submits them with the NewWSubmitJobs work.
	 */
	private static String submit(String[] args) throws Exception {
		SampleWizardDataMapper mapper = (SampleWizardDataMapper) MainApp.getSpringAppContext().getBean("sampleWizardDataMapper");
		Method dataFile = RunAllJobs.class.getDeclaredMethod("getSureCallDataFile", String.class);
		dataFile.setAccessible(true);
		for (int i = 4; i < args.length; i++) {
			mapper.addDataFile((AbstractSureCallDataFile) dataFile.invoke(null, args[i]));
		}
		CommandContext context = new CommandContext();
		context.put("JOB_NAME_IN_UI", "DesktopTest");
		context.put("JOB_DEC", "");
		boolean submitted = ((Work) MainApp.getSpringAppContext().getBean("newWSubmitJobsWorkerRef")).doJob(context);
		waitForTasks();
		return "submitted=" + submitted + "\nleft=" + SampleWizardDataMapper.getInstance().getDataSize() + "\n";
	}

	/**
	 * Runs the rule-set export work by its id as a task, for the rule set named by the fifth argument
	 * and the build hg19, into the common storage folder.
	 */
	private static String command(String[] args) throws Exception {
		HashMap<Object, Object> map = new HashMap<>();
		map.put("SELECTED_RULE_SET", args[4]);
		map.put("GENOME_BUILD", "hg19");
		map.put("RULE_SET_EXPORT_FILE_SELECTED", args[2]);
		CommandTask task = MostUsedBeans.getCommandManager().getCommandTask("createRuleSetExportFileWorkerRef", map);
		Application.getInstance().getContext().getTaskService().execute(task);
		task.get();
		waitForTasks();
		CommandContext context = task.getCommandContext();
		return "successful=" + context.isSuccessful() + "\nERROR_MSG=" + context.get("ERROR_MSG") + "\n";
	}

	/**
	 * Waits until the tasks of the program have ended and the window has handled their ends.
	 */
	private static void waitForTasks() throws Exception {
		TaskService tasks = Application.getInstance().getContext().getTaskService();
		while (!tasks.getTasks().isEmpty()) {
			Thread.sleep(100);
		}
		SwingUtilities.invokeAndWait(() -> {
		});
	}
}
