package com.telvizo.genepanel.utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.log4j.Logger;

/**
 * File Sharing Utility
 * 
 * 
 */

public class FileSharingUtil {

	private static Logger objLogger = Logger.getLogger(FileSharingUtil.class.getName());
	private static final String PATH_SEPARATOR_STRING = "\"";

	private static String COMMON_STORAGE_DIR = PipelineUtil
			.getProperty("COMMON_STORAGE_DIR");
	private String linkPath;
	private boolean linkCreated;

	/**
	 * Used for creating a link.
	 * 
	 * @param linkPath Path of the location where file need to be linked.
	 */
	public FileSharingUtil(String linkPath) {
		this.linkPath = linkPath;
		this.linkCreated = true;
	}

	/**
	 * Creates Link for given file at target location.
	 * 
	 * @param appender sub-directory of the common storage directory in which the link is created
	 * 
	 * @return Target Location
	 */
	public String createLink(String appender) {
		String targetLoc = null;
		if (!checkIfPathIsUNC(this.linkPath)) {
			File targetFile = null;
			try {
				Runtime rt = Runtime.getRuntime();
				String commandStr = "cmd /c mklink ";

				targetFile = new File(COMMON_STORAGE_DIR, appender);
				if (!targetFile.exists()) {
					targetFile.mkdirs();
				}
				File linkFile = new File(this.linkPath);
				targetFile = new File(targetFile.getAbsolutePath(),
						linkFile.getName());
				if (linkFile.exists()) {
					commandStr = commandStr.concat(PATH_SEPARATOR_STRING)
							.concat(targetFile.getAbsolutePath())
							.concat(PATH_SEPARATOR_STRING).concat(" ")
							.concat(PATH_SEPARATOR_STRING).concat(this.linkPath)
							.concat(PATH_SEPARATOR_STRING);
					Process proc = rt.exec(commandStr);
					byte buffer[] = new byte[1024];
					int read = 0;
					InputStream errorStream = proc.getErrorStream();
					if ((read = errorStream.read(buffer)) != -1) {
						String str = new String(buffer);
						System.out.println(str);
					}
					try {
						proc.waitFor();
					} catch (InterruptedException ie) {
						Thread.currentThread().interrupt();
					}
					errorStream.close();
					proc.getInputStream().close();
					proc.getOutputStream().close();
					proc.destroy();
					if (read > 0) {
						this.linkCreated = false;
					}
				} else {
					System.out.println("Link file does not exist.");
					this.linkCreated = false;
				}
				targetLoc = targetFile.getAbsolutePath();

			} catch (IOException e) {
				e.printStackTrace();
				this.linkCreated = false;
				System.out
						.println("ERROR: Cannot link file. Link path is UNC path.");
			}
		} else {
			System.out
					.println("ERROR: Cannot link file. Link path is UNC path.");
			targetLoc = null;
		}
		return targetLoc;
	}

	/**
	 * Checks boolean flag for finding if link has been created.
	 * 
	 * @return TRUE if succeed else FALSE
	 */
	public boolean isLinkCreated() {
		return this.linkCreated;
	}

	/**
	 * Check if path is a path of a shared folder.
	 * 
	 * @param targetPath Path to be checked
	 * @return boolean flag for UNC path
	 */
	private static boolean checkIfPathIsUNC(String targetPath) {
		boolean ret = false;
		if (targetPath.startsWith("\\\\")) {
			ret = true;
		}
		return ret;
	}

	/**
	 * Creates a buffered reader for reading file(URI Compatible)
	 * 
	 * @param inputFile uri input file
	 * @return uri reader for reading contents from file
	 * 
	 */
	public static BufferedReader getReader(String inputFile) {

		BufferedReader reader = null;
		InputStream UriStream = getStreamReader(inputFile);
		if (UriStream != null) {
			reader = new BufferedReader(new InputStreamReader(UriStream));
		}
		return reader;
	}

	/**
	 * Returns input stream reader for passed URI.
	 * 
	 * @param inputFile uri input file
	 * @return input stream
	 */
	public static InputStream getStreamReader(String inputFile) {
		InputStream UriStream = null;
		try {
			UriStream = new URI(inputFile).toURL().openStream();
		} catch (IllegalArgumentException e) {
			try {
				UriStream = new File(inputFile).toURI().toURL().openStream();
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

		} catch (URISyntaxException e) {
			try {
				UriStream = new FileInputStream(new File((inputFile)));
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
		} catch (IOException e) {
			// an unreadable URI yields a null stream
			objLogger.error("Cannot open stream for " + inputFile, e);
		}
		return UriStream;
	}
}
