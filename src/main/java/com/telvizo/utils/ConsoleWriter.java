/*
 * Appends lines to a UTF-8 console log file kept in the folder given to setFolderPath. When
 * response messages are enabled, each written line is also sent as JSON through the static
 * IMessageSubmitter. All state is static, so setConsoleFile must run before setFolderPath, which
 * fixes the file. The submitter, job message and sample id must be set before sendResponseMessage
 * is turned on. A line equal to message 151405 is sent with state "Aborted" and every other line
 * with "intermediate". A line reporting completed QC metric calculations, or a skipped QC step,
 * also makes every *_QCMetrics.properties file in the log folder go out as a "qcStatus" message.
 */
package com.telvizo.utils;

import com.telvizo.genepanel.utility.GenePanelDateUtil;
import com.telvizo.genepanel.utility.Messages;
import com.telvizo.msgsubmitter.submitter.IMessageSubmitter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.json.Json;
import javax.json.JsonObject;

import org.apache.log4j.Logger;

/**
 * This class is used to write logs to the console file and it also sends
 * response messages to the queue, based on the boolean variable
 * sendResponseMessage set through ConsoleWriter.setSendResponseMessage(true).
 */
public class ConsoleWriter {

	/**
	 * The file name for console log
	 */
	public static String file = "jobConsole.txt";

	/**
	 * Stays null until setFolderPath is called, and writeToFile opens this file.
	 */
	static File filePath = null;

	static Logger objLogger = Logger.getLogger(ConsoleWriter.class.getName());
	/**
	 * Defaults to false, so writes only go to the file until this is enabled.
	 */
	private static boolean sendResponseMessage = false;
	private static JsonObject jobMsg;
	private static String sampleId;
	private static IMessageSubmitter messageSubmitter;

	public static void setJobMsg(JsonObject jobMsg) {
		ConsoleWriter.jobMsg = jobMsg;
	}

	public static IMessageSubmitter getMessageSubmitter() {
		return messageSubmitter;
	}

	public static void setMessageSubmitter(IMessageSubmitter messageSubmitter) {
		ConsoleWriter.messageSubmitter = messageSubmitter;
	}

	public static void setSampleId(String sampleId) {
		ConsoleWriter.sampleId = sampleId;
	}

	public static void setSendResponseMessage(boolean sendResponseMessage) {
		ConsoleWriter.sendResponseMessage = sendResponseMessage;
	}

	/**
	 * public convenience method to append a dated line to the console file
	 * 
	 * @param text
	 *            - the text to write
	 */
	public static void writeToFile(boolean isVisibleInConsole, String text) {
		writeToFile(isVisibleInConsole, text, true);
	}

	public static void sendMessageToQueue(String message) {
		// Needs setMessageSubmitter to have been called first.
		messageSubmitter.submitMessage(message);
	}

	/**
	 * public convenience method to append a line to the console file
	 * 
	 * @param text
	 *            - the text to write
	 */
	public static void writeToFile(boolean isVisibleInConsole, String text, boolean appendDate) {

		String actualString = "";
		try {
			boolean jobAborted = false;
			// The text is trimmed and compared without case to message 151405 to detect an aborted
			// job.
			if (text.trim().equalsIgnoreCase(
					Messages.getMessage(151405)
							.trim())) {
				jobAborted = true;
			}
			// Append to the console file in UTF-8.
			OutputStreamWriter writer = new OutputStreamWriter(
					new FileOutputStream(ConsoleWriter.getFolderPath(), true), "UTF-8");

			SimpleDateFormat dateFormat = GenePanelDateUtil.getDefaultDateFormat();
			String date = dateFormat.format(new Date());
			String line = date + " " + text + "\n";
			// Example: text "Started" with appendDate gives "<date> Started\n" and without it
			// gives "Started\n"; isVisibleInConsole then adds the prefix "@ ".
			if (!appendDate) {
				line = text + "\n";
			}
			actualString = isVisibleInConsole ? "@ " + line : line;
			try {
				writer.write(actualString);
				writer.flush();
			} finally {
				writer.close();
			}
			// The message carries the same prefixed, dated line that went to the file.
			if (sendResponseMessage) {
				String status = "intermediate";
				if (jobAborted) {
					status = "Aborted";
				}
				String responseMessage = getResponseMessage(status, actualString,
						sampleId, jobMsg);
				sendMessageToQueue(responseMessage);
				// Either trigger causes all QC metrics files next to the console file to be sent.
				if (((actualString.contains("QC Metric Calculations") && actualString.contains("Completed")) || actualString
						.contains("Re-analysis job will skip QC step"))) {
					readQCMetricsLog(filePath.getParentFile().getAbsolutePath());

				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static File getFolderPath() {
		return ConsoleWriter.filePath;
	}

	public static void setFolderPath(String folderPath) {
		// The file name is read now, so a later setConsoleFile does not move an already chosen
		// file.
		ConsoleWriter.filePath = new File(folderPath, ConsoleWriter.file);
		System.out.println("Console filepath : " + ConsoleWriter.filePath);
		if (!ConsoleWriter.filePath.exists()) {
			try {
				ConsoleWriter.filePath.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sets the console file name when a non-empty one is given.
	 * 
	 * @param file
	 */
	public static void setConsoleFile(String file) {
		System.out.println("Console filepath : "+ file);
		// A null or empty name keeps the current name.
		if(file != null && !file.isEmpty()) {
			ConsoleWriter.file = file;
		}
	}

	private static String getResponseMessage(String responseType,
			String actualMsg, String sampleId, JsonObject jobMessage) {
		// The JSON builder rejects null values, so the job message and sample id must be set
		// before a message is built.
		JsonObject response = Json.createObjectBuilder()
				.add("JOB_MESSAGE", jobMessage)
				.add("state", responseType)
				.add("SAMPLE_ID", sampleId)
				.add("message", actualMsg)
				.build();

		return response.toString();
	}

	private static void readQCMetricsLog(String actualJobFolder) {
		// Local to one call, so duplicate checking covers only the files listed in this call.
		List<String> qcReadSampleList = new ArrayList<String>();
		File jobFolder = new File(actualJobFolder);
		// List all the QC properties files.
		File[] listFiles = jobFolder.listFiles(new FilenameFilter() {

			@Override
			public boolean accept(File dir, String name) {
				if (name.endsWith("_QCMetrics.properties")) {
					return true;
				} else {
					return false;
				}
			}
		});
		// For each of the QC files, read the content.
		for (File qcMetricsFile : listFiles) {
			String fileName = qcMetricsFile.getName();
			// Example: "S1_QCMetrics.properties" gives sample id "S1".
			String sampleID = fileName.replace("_QCMetrics.properties", "");
			String currentLine = null;
			StringBuffer fileContent = new StringBuffer();
			if (qcMetricsFile.exists()
					&& qcMetricsFile.length() > 0
					&& !(qcReadSampleList.contains(sampleID))) {
				try {
					BufferedReader br = new BufferedReader(new FileReader(
							qcMetricsFile));

					try {
						while ((currentLine = br.readLine()) != null) {
							// Lines starting with "#" are skipped and the rest are joined with ";", so
							// "a=1" and "b=2" become "a=1;b=2;".
							if (!currentLine.startsWith("#")) {
								fileContent.append(currentLine + ";");
							}
						}
						String responseMessage = getResponseMessage("qcStatus",
								fileContent.toString(), sampleID, jobMsg);
						sendMessageToQueue(responseMessage);
					} finally {
						br.close();
					}

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The sample is recorded even when reading the file failed.
				qcReadSampleList.add(sampleID);
			} else {
				// Empty files also land here, as do missing ones.
				System.out.println("QCMetrics file " + fileName
						+ " does not exist.");
			}

		}
	}
}
