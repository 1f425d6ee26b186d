/*
 * Builds command lines for child JVMs and other programs, and launches them. Most launchers start
 * from the java executable held in processConfig. They add space-split JVM options and the current
 * JVM's own classpath through appendJvmArgsAndClasspath, then a main class from the config and
 * job-specific arguments, and hand the list to startProcess. processConfig is loaded once in the
 * static initializer, and createWorkflowProcessArgs reloads it on every call so edits to that file
 * take effect for later launches. startProcess returns whether the child started and, when the
 * caller waits, whether it exited with code 0.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.job.SampleInfo;
import com.telvizo.utils.ExtendedHashMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ProcessCreator {

	private static Logger objLogger = Logger
			.getLogger(ProcessCreator.class.getName());

	/**
	 * Shared by every launcher; holds keys such as JAVA, CLASSPATH_SWITCH, the *_JVM_ARGS and
	 * *_MAIN_CLASS entries and the working-directory entries.
	 */
	static Properties processConfig = new Properties();

	static {
		reloadJobExectorProperties();
	}

	/**
	 * Reads the classpath resource whose path is stored under JOB_EXECUTOR_PROPERTY_FILE in the
	 * application properties. The map is cleared before loading, so keys removed from the file
	 * disappear after a reload. An IOException is only logged, so a failed load after the clear
	 * leaves processConfig empty.
	 */
	private static void reloadJobExectorProperties() {
		try {
			String propertyFilePath = PropertyFileReaderWriter.getApplicationProperty("JOB_EXECUTOR_PROPERTY_FILE");
			InputStream inStream = ProcessCreator.class.getResourceAsStream(propertyFilePath);
			processConfig.clear();
			processConfig.load(inStream);
			inStream.close();
		} catch (FileNotFoundException e) {
			GPRException gprException = new GPRException(e);
			objLogger.error(gprException);
		} catch (IOException e) {
			GPRException gprException = new GPRException(e);
			objLogger.error(gprException);
		}
	}
	
	/**
	 * Returns null when the key is not in the loaded job executor properties.
	 */
	public static String getProcessProperty(String key) {
		return processConfig.getProperty(key);
	}

	/**
	 * Argument order after the main class is the job name, then KEY=value pairs; for example,
	 * jobID "42" becomes "JOB_ID=42". The BED and VCF key names come from PipelineUtil properties,
	 * not literals.
	 */
	public static void startDesignVCFProcess(String jobName,
			String bedFilePath, String vcfFilepath, String jobID,
			boolean waitForComplete, String designFolder) {
		ArrayList<String> processArguments = createDesignVCFGenerationProcessArgs();
		processArguments.add(jobName);
		processArguments.add("DESIGN_FOLDER_PATH=" + designFolder);
		processArguments.add(PipelineUtil.getProperty("BED_FILE_PATH_STRING")
				+ "=" + bedFilePath);
		processArguments.add(PipelineUtil
				.getProperty("DESIGN_VCF_FILE_PATH_STRING") + "=" + vcfFilepath);
		processArguments.add("JOB_ID=" + jobID);
		String jobOutPutFolderPath = PipelineUtil
				.getDesignJobOutPutFolderPathFor(jobID, true, designFolder);
		processArguments.add("jobOutputDir=" + jobOutPutFolderPath);
		String workingDirectory = processConfig.getProperty("WORKING_DIRECTORY");
		startProcess(processArguments, workingDirectory, waitForComplete);
	}

	/**
	 * Same as the shorter overload but also passes DESIGN_NAME and DESIGN_ID, placed before the
	 * BED and VCF entries.
	 */
	public static void startDesignVCFProcess(String jobName,
			String designFolder, String designName, String designID,
			String jobID, String bedFilePath, String vcfFilepath,
			boolean waitForComplete) {
		ArrayList<String> processArguments = createDesignVCFGenerationProcessArgs();
		processArguments.add(jobName);
		processArguments.add("DESIGN_FOLDER_PATH=" + designFolder);
		processArguments.add("DESIGN_NAME=" + designName);
		processArguments.add("DESIGN_ID=" + designID);
		processArguments.add(PipelineUtil.getProperty("BED_FILE_PATH_STRING")
				+ "=" + bedFilePath);
		processArguments.add(PipelineUtil
				.getProperty("DESIGN_VCF_FILE_PATH_STRING") + "=" + vcfFilepath);
		processArguments.add("JOB_ID=" + jobID);
		String jobOutPutFolderPath = PipelineUtil
				.getDesignJobOutPutFolderPathFor(jobID, true, designFolder);
		processArguments.add("jobOutputDir=" + jobOutPutFolderPath);
		String workingDirectory = processConfig.getProperty("WORKING_DIRECTORY");
		startProcess(processArguments, workingDirectory, waitForComplete);
	}

	/**
	 * A new list is returned on each call, so callers can append freely; the java executable must
	 * be the first element because ProcessBuilder runs element 0 as the program.
	 */
	private static ArrayList<String> getProcessArguments() {
		ArrayList<String> processArgs = new ArrayList<String>();
		processArgs.add(processConfig.getProperty("JAVA"));
		return processArgs;
	}

	/**
	 * Resulting order is java, JVM options, classpath switch, classpath, main class; the main
	 * class has to come after every JVM option, because the JVM treats the first non-option as the
	 * class and everything after it as program arguments.
	 */
	public static ArrayList<String> createDesignVCFGenerationProcessArgs() {
		ArrayList<String> processArgs = getProcessArguments();
		String jvmArgs = processConfig.getProperty("DESIGN_VCF_JOB_JVM_ARGS");
		appendJvmArgsAndClasspath(processArgs, jvmArgs);
		processArgs.add(processConfig.getProperty("DESIGN_VCF_MAIN_CLASS"));
		return processArgs;
	}

	/**
	 * The current time in milliseconds becomes the first program argument, so each launch gets a
	 * different value.
	 */
	public static ArrayList<String> createPipeLineMgrProcessArgs() {
		ArrayList<String> processArgs = getProcessArguments();
		String jvmArgs = processConfig.getProperty("PIPELINE_MGR_JVM_ARGS");
		appendJvmArgsAndClasspath(processArgs, jvmArgs);
		processArgs.add(processConfig.getProperty("PIPELINE_MGR_MAIN_CLASS"));
		processArgs.add(System.currentTimeMillis() + "");
		return processArgs;
	}

	/**
	 * Reloads processConfig before reading it, so this path always sees the current file contents;
	 * the job arguments from PipelineUtil follow the main class.
	 */
	public static ArrayList<String> createWorkflowProcessArgs(
			JobArguments jobArgument) {
		reloadJobExectorProperties();
		ArrayList<String> processArgs = getProcessArguments();
		String jvmArgs = processConfig.getProperty("WORKFLOW_MGR_JVM_ARGS");
		System.out.println("jvmArgs :: " + jvmArgs);
		appendJvmArgsAndClasspath(processArgs, jvmArgs);
		processArgs.add(processConfig.getProperty("MAIN_CLASS"));
		ArrayList<String> jobArgumnemts = PipelineUtil
				.getJobArguments(jobArgument);
		processArgs.addAll(jobArgumnemts);
		return processArgs;
	}

	/**
	 * Splits on single spaces: "-Xms512m -Xmx2g" gives two entries, but a double space yields an
	 * empty string that is passed as an empty argument. jvmArgs must not be null, since split is
	 * called on it. The child is given the parent JVM's own classpath from java.class.path.
	 */
	private static void appendJvmArgsAndClasspath(ArrayList<String> processArgs,
			String jvmArgs) {
		String[] split = jvmArgs.split(" ");
		for (int i = 0; i < split.length; i++) {
			processArgs.add(split[i]);
		}
		// The switch and the path are added as two separate list elements, which is how
		// ProcessBuilder expects an option and its value.
		processArgs.add(processConfig.getProperty("CLASSPATH_SWITCH"));
		processArgs.add(System.getProperty("java.class.path"));
	}

	/**
	 * Passing null means no job type name is appended.
	 */
	public static void startPipelineMGRProcess() {
		startPipelineMGRProcess(null);
	}

	/**
	 * Fire-and-forget: waitToComplete is false, so the child's exit code is never checked. The job
	 * type name, if any, comes after the timestamp.
	 */
	public static void startPipelineMGRProcess(JobArguments jobArgument) {
		ArrayList<String> processArguments = createPipeLineMgrProcessArgs();
		String workingDirectory = processConfig.getProperty("PIPELINE_MGR_WORKING_DIR");
		setJobTypeName(jobArgument, processArguments);
		startProcess(processArguments, workingDirectory, false);
	}

	/**
	 * Waits for the child and returns false on a nonzero exit code or a launch failure.
	 */
	public static boolean startWorkflowProcess(JobArguments jobArgument) {
		ArrayList<String> processArguments = createWorkflowProcessArgs(jobArgument);
		String workingDirectory = processConfig.getProperty("WORKING_DIRECTORY");
		setJobTypeName(jobArgument, processArguments);
		return startProcess(processArguments, workingDirectory, true);
	}

	/**
	 * Appends the data file's job type name as the last argument; getSureCallDataFile must return
	 * an AbstractSureCallDataFile or the cast throws. A null jobArgument leaves the list
	 * unchanged.
	 */
	private static void setJobTypeName(JobArguments jobArgument,
			ArrayList<String> processArguments) {
		if (jobArgument != null) {
			AbstractSureCallDataFile datafile = (AbstractSureCallDataFile) jobArgument
					.getSureCallDataFile();
			String jobTypeName = datafile.getJobTypeName();
			processArguments.add(jobTypeName);
		}
	}

	/**
	 * Unlike the single-argument overload, this one does not reload processConfig. The job type
	 * name is added to the job-argument list before that list is merged, so it still ends up last.
	 */
	public static boolean startWorkflowProcess(String jobID,
			boolean waitToComplete, ArrayList<SampleInfo> sampleInfoList,
			JobArguments jobArgument) {

		ArrayList<String> processArgs = getProcessArguments();
		String jvmArgs = processConfig.getProperty("WORKFLOW_MGR_JVM_ARGS");
		appendJvmArgsAndClasspath(processArgs, jvmArgs);
		processArgs.add(processConfig.getProperty("MAIN_CLASS"));
		ArrayList<String> processArguments = PipelineUtil.getJobArguments(jobID,
				sampleInfoList, jobArgument);
		setJobTypeName(jobArgument, processArguments);
		processArgs.addAll(processArguments);
		String workingDirectory = processConfig.getProperty("WORKING_DIRECTORY");
		return startProcess(processArgs, workingDirectory, waitToComplete);
	}

	/**
	 * Null arguments return false without launching. result becomes true once the process starts;
	 * two threads echo the child's stdout and stderr with "OutPut >" and "Error >" prefixes, and
	 * when waiting a nonzero exit code turns result back to false. Any exception is logged: a
	 * failed start keeps false, and an interrupt during waitFor also gives false.
	 */
	public static boolean startProcess(ArrayList<String> processArguments,
			String workingDirectory, boolean waitToComplete) {
		String str = processArguments != null ? processArguments.toString() : "null";
		System.out.println("startProcess() started with processArguments: " + str);
		System.out.println("workingDirectory: " + workingDirectory);
		System.out.println("waitToComplete: " + waitToComplete);
		boolean result = false;
		try {
			if (processArguments != null) {
				final String[] arguments = processArguments
						.toArray(new String[processArguments.size()]);
				final ProcessBuilder processBuilder = new ProcessBuilder(arguments);
				// A null or blank working directory falls back to the parent's user.dir.
				if (workingDirectory != null && workingDirectory.trim().length() > 0) {
					final File directory = new File(workingDirectory);
					processBuilder.directory(directory);
				} else {
					processBuilder.directory(new File(System.getProperty("user.dir")));
				}
				final Process process = processBuilder.start();
				// Callers that do not wait get true here without any knowledge of how the child
				// ends.
				result = true;
				{
					// drain stdout and stderr of the child so it cannot block on full pipes
					InputStream inputStream = process.getInputStream();
					// The final copy lets the anonymous Runnable capture the stream.
					final InputStream inputStream2 = inputStream;
					Thread outThread = new Thread(new Runnable() {
						public void run() {
							InputStreamReader inputStream = new InputStreamReader(inputStream2);
							BufferedReader brInPutReader = new BufferedReader(inputStream);
							String line = null;
							try {
								while ((line = brInPutReader.readLine()) != null) {
									System.out.println("OutPut >" + line);
								}
							} catch (IOException e) {
								e.printStackTrace();
							} finally {
								try {
									if (brInPutReader != null) {
										brInPutReader.close();
									}
									// This inputStream is the reader declared inside run, which
									// shadows the outer stream variable.
									if (inputStream != null) {
										inputStream.close();
									}
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
					});
					// a child left running must not keep this program from ending
					outThread.setDaemon(!waitToComplete);
					outThread.start();

					InputStream errorStream = process.getErrorStream();
					final InputStream errorStream2 = errorStream;
					Thread errThread = new Thread(new Runnable() {
						public void run() {
							InputStreamReader errorStream = new InputStreamReader(errorStream2);
							BufferedReader brErrorReader = new BufferedReader(errorStream);
							String line = null;
							try {
								while ((line = brErrorReader.readLine()) != null) {
									System.out.println("Error >" + line);
								}
							} catch (IOException e) {
								e.printStackTrace();
							} finally {
								try {
									if (brErrorReader != null) {
										brErrorReader.close();
									}
									if (errorStream != null) {
										errorStream.close();
									}
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
					});
					errThread.setDaemon(!waitToComplete);
					errThread.start();

					// Blocks until the child exits; the drain threads run independently, so some
					// output may still print after this returns.
					if (waitToComplete) {
						int exitValue = process.waitFor();
						if (exitValue != 0) {
							result = false;
						}
					}
				}
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			GPRException gprException = new GPRException(e);
			objLogger.error(gprException);
			result = false;
		} catch (Exception e) {
			GPRException gprException = new GPRException(e);
			objLogger.error(gprException);
		}

		return result;
	}

	/**
	 * Reads the job's stored execution context JSON through JobDao, takes the design values from
	 * its job properties and delegates to the eight-argument overload. A missing key yields null,
	 * which becomes text such as "DESIGN_NAME=null".
	 */
	public static void startDesignVCFProcess(String jobName, String jobID,
			boolean waitForComplete) {
		IGPRFactory instance = MostUsedBeans.getIgprFactoryInstance();
		IGPREntityDao jobDao = instance.getGPREntityDao("JobDao");
		String jsonStr = (String) jobDao.getEntityData(jobID,
				"SELECT_EXECUTION_CONTEXT_FROM_JOB_SUMMARY_TABLE_WHERE_JOB_ID", null);
		JobArguments generateJobArguments = JobArguments
				.generateJobArguments(jsonStr);
		ExtendedHashMap convertStringToObjectMap = generateJobArguments
				.getJobProperties();
		// The map is read with the literal key names, while the argument builder writes keys from
		// PipelineUtil.getProperty of the same names.
		String copyFile = (String) convertStringToObjectMap.get("BED_FILE_PATH_STRING");
		String vcfFile = (String) convertStringToObjectMap
				.get("DESIGN_VCF_FILE_PATH_STRING");
		String designFolderPath = (String) convertStringToObjectMap
				.get("DESIGN_FOLDER_PATH");
		String designName = (String) convertStringToObjectMap.get("DESIGN_NAME");
		String designID = (String) convertStringToObjectMap.get("DESIGN_ID");
		startDesignVCFProcess(jobName, designFolderPath, designName, designID,
				jobID, copyFile, vcfFile, waitForComplete);
	}

	/**
	 * Waits for completion and throws when startProcess reports failure, either a launch error or
	 * a nonzero exit code.
	 */
	public static void startLocateItProcess(List<String> argListForSamToBam)
			throws Exception {
		System.out.println("startLocateItProcess started(): " + argListForSamToBam);
		ArrayList<String> processArgs = getProcessArguments();
		String jvmArgs = processConfig.getProperty("WORKFLOW_MGR_JVM_ARGS");
		appendJvmArgsAndClasspath(processArgs, jvmArgs);
		processArgs.add(processConfig.getProperty("LOCATIT_MAIN_CLASS"));
		processArgs.addAll(argListForSamToBam);
		System.out.println("processArgs: " + processArgs);
		String workingDirectory = processConfig.getProperty("WORKING_DIRECTORY");
		boolean success = ProcessCreator.startProcess(processArgs,
				workingDirectory, true);
		if (success == false) {
			throw new Exception("LocatIt process failed");
		}
		System.out.println("startLocateItProcess end");
	}

	/**
	 * Waits for the child, but the boolean result is discarded, so a failed run is not reported to
	 * the caller.
	 */
	public static void startTransLocation(List<String> argsList) {
		System.out.println("startTransLocation started :" + argsList);
		ArrayList<String> processArgs = getProcessArguments();
		String jvmArgs = processConfig.getProperty("WORKFLOW_MGR_JVM_ARGS");

		appendJvmArgsAndClasspath(processArgs, jvmArgs);
		processArgs.add(processConfig.getProperty("TRANSLOCATION_MAIN_CLASS"));
		processArgs.addAll(argsList);
		System.out.println("processArgs: " + processArgs);
		String workingDirectory = processConfig.getProperty("WORKING_DIRECTORY");
		ProcessCreator.startProcess(processArgs, workingDirectory, true);
		System.out.println("startTransLocation end");

	}

	/**
	 * Same flow as startTransLocation with TRANSLOCATION_REALIGN_MAIN_CLASS; the result is also
	 * discarded.
	 */
	public static void startTransLocationRealign(List<String> argsList) {
		System.out.println("startTransLocationRealign started :" + argsList);
		ArrayList<String> processArgs = getProcessArguments();
		String jvmArgs = processConfig.getProperty("WORKFLOW_MGR_JVM_ARGS");

		appendJvmArgsAndClasspath(processArgs, jvmArgs);
		processArgs.add(processConfig
				.getProperty("TRANSLOCATION_REALIGN_MAIN_CLASS"));
		processArgs.addAll(argsList);
		System.out.println("processArgs: " + processArgs);
		String workingDirectory = processConfig.getProperty("WORKING_DIRECTORY");
		ProcessCreator.startProcess(processArgs, workingDirectory, true);
		System.out.println("startTransLocation end");
	}
	
	/**
	 * Runs a jar instead of a main class: PIPELINE_MGR_JVM_ARGS options, then "-jar" and the
	 * classpath parameter as the jar path, so the entry point comes from the jar manifest and no
	 * CLASSPATH_SWITCH is added.
	 */
	public static void startTransLocationRealign(List<String> argsList,
			String main, String classpath) {
		System.out.println("startTransLocationRealign started :" + argsList);
		ArrayList<String> processArgs = getProcessArguments();
		String jvmArgs = processConfig.getProperty("PIPELINE_MGR_JVM_ARGS");

		String[] split = jvmArgs.split(" ");
		for (int i = 0; i < split.length; i++) {
			processArgs.add(split[i]);
		}

		processArgs.add("-jar");
		processArgs.add(classpath);
		processArgs.addAll(argsList);
		System.out.println("processArgs: " + processArgs);
		String workingDirectory = processConfig.getProperty("WORKING_DIRECTORY");
		ProcessCreator.startProcess(processArgs, workingDirectory, true);
		System.out.println("startTransLocation end");
	}

	/**
	 * Runtime.exec splits the string on whitespace with no quote handling, so an argument
	 * containing spaces breaks apart. The readers are returned under STD_INPUT and STD_ERROR, and
	 * the caller must read and close them. Null input or any exception gives an empty map.
	 */
	public static Map<String, Object> startCommonStorageProcess(String arguments) {
		Map<String, Object> result = new HashMap<String, Object>();

		try {

			if (arguments == null) {
				return result;
			}
			Process process = Runtime.getRuntime().exec(arguments);

			BufferedReader stdInput = new BufferedReader(new InputStreamReader(
					process.getInputStream()));

			BufferedReader stdError = new BufferedReader(new InputStreamReader(
					process.getErrorStream()));

			result.put("STD_INPUT", stdInput);
			result.put("STD_ERROR", stdError);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

}
