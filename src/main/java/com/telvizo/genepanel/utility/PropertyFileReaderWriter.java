/*
 * Loads the application properties once from the classpath resource named by ApplicationConfig and
 * resolves file references for reading and writing. getStream and getPath share one lookup order:
 * the name is first tried as a key in the application properties, whose value is a classpath
 * resource; otherwise an existing file-system path is used; otherwise the name itself is treated
 * as a classpath resource. readFile and writeFile build on these two.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.genepanel.constants.ApplicationConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.Properties;

public class PropertyFileReaderWriter {

	private static Properties genePanelProperties = new Properties();

	static {
		InputStream fileInputStream = PropertyFileReaderWriter.class
				.getResourceAsStream(ApplicationConfig
						.getApplicationConfigFile());
		try {
			genePanelProperties.load(fileInputStream);
			fileInputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns null when the resource lookup finds nothing.
	 */
	public static InputStream getStream(String filePath) {
		InputStream stream = null;
		if (getApplicationProperty(filePath) != null) {
			stream = PropertyFileReaderWriter.class
					.getResourceAsStream(getApplicationProperty(filePath));
		} else {
			if (new File(filePath).exists()) {
				try {
					stream = new FileInputStream(filePath);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				stream = PropertyFileReaderWriter.class
						.getResourceAsStream(filePath);
			}
		}
		return stream;
	}

	/**
	 * Errors while reading are printed and the Properties gathered so far, possibly empty, are
	 * returned; the stream is closed by try-with-resources.
	 */
	public static Properties readFile(String filePath) {
		Properties properties = new Properties();
		try {
			try (InputStream inputStream = getStream(filePath)) {
				if (inputStream == null) {
					throw new FileNotFoundException(filePath);
				}
				properties.load(inputStream);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return properties;
	}

	/**
	 * Overwrites the file found by getPath; Properties.store writes an empty comment line and a
	 * timestamp header before the entries.
	 */
	public static void writeFile(Properties prop, String filePath) {
		FileOutputStream fileOutputStream = null;
		try {

			fileOutputStream = new FileOutputStream(getPath(filePath));
			prop.store(fileOutputStream, "");

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.flush();
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * For a key such as "DB_QUERIES_FILE", the resource URL is converted to a URI so its path is
	 * percent-decoded, for example a space in a directory name.
	 */
	public static String getPath(String filePath) {
		String path = null;
		if (getApplicationProperty(filePath) != null) {
			try {
				path = PropertyFileReaderWriter.class
						.getResource(getApplicationProperty(filePath)).toURI()
						.getPath();
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		} else {
			if (new File(filePath).exists()) {
				path = filePath;
			} else {
				try {
					path = PropertyFileReaderWriter.class
							.getResource(filePath).toURI().getPath();
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
			}

		}
		return path;
	}

	public static String getApplicationProperty(String key) {
		final String propertyValue = genePanelProperties.getProperty(key);
		return propertyValue;
	}

}
