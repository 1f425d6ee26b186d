/*
 * Looks up annotation index names in a properties resource that is loaded on first use into one
 * shared static Properties. Each lookup reloads the resource while that table is still empty, so a
 * missing or empty resource is retried on every call and the lookup returns null.
 */
package com.telvizo.genepanel.ui.utils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ElasticSearchAnnotationUtil {
	private static Properties annotationIndexProperties;

	static {
		annotationIndexProperties = new Properties();
	}

	public static String getAnnotationIndex(String genomeBuild, String version) {
		return getAnnotationIndex(genomeBuild, version, false);
	}

	public static String getAnnotationIndex(String genomeBuild, String version, boolean isLocalDBAnnotation) {
		String annotationIndex = null;
		// The key is the build, a dot and the upper-cased version: build "b" with version "v1"
		// gives "b.V1". A null version throws here, before any loading.
		String key = genomeBuild + "." + version.toUpperCase();

		if (annotationIndexProperties == null || annotationIndexProperties.isEmpty()) {
			loadAnnotationIndexProperties();
		}
		// A key that is absent from the resource yields null, not an empty string.
		if (annotationIndexProperties.get(key) != null) {
			annotationIndex = (String) annotationIndexProperties.get(key);
		}
		return annotationIndex;
	}

	/**
	 * Loads the AnnotationVersionFiles.properties resource into the properties
	 * 
	 */
	private static void loadAnnotationIndexProperties() {
		// Only a missing resource is skipped silently. A read error is printed, leaving whatever
		// was loaded so far.
		try (InputStream resource = ElasticSearchAnnotationUtil.class.getResourceAsStream("/config/AnnotationVersionFiles.properties")) {
			if (resource != null) {
				annotationIndexProperties.load(resource);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gets the latest Elastic search Index available for input genome build
	 * 
	 * @param genomeBuild
	 * @return
	 */
	public static String getLatestAnnotationVersion(String genomeBuild) {
		// load property file if required
		if (annotationIndexProperties == null || annotationIndexProperties.isEmpty()) {
			loadAnnotationIndexProperties();
		}
		// Latest-version keys use a fixed "latest." prefix and the build as given, without
		// changing its case.
		String key = "latest" + "." + genomeBuild;

		if (annotationIndexProperties.get(key) != null) {
			return (String) annotationIndexProperties.get(key);
		} else {
			return null;
		}
	}
}
