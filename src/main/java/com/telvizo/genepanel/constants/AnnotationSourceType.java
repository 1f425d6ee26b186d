/*
 * Lists the annotation sources, each with a localized type key and a description taken from
 * Messages. The lookup methods turn a stored type text into a constant and back. getMessage turns
 * a semicolon-separated list of type texts into one formatted description. UNKNOWN and NONE use
 * the same message for both their type and their description.
 */
package com.telvizo.genepanel.constants;

import com.telvizo.genepanel.utility.Messages;

import java.util.Arrays;
import java.util.LinkedHashSet;

public enum AnnotationSourceType {
	 CLINVAR(Messages.getMessage(151347), Messages.getMessage(151348)),NCBI_VARIATION_REPORTER(Messages.getMessage(151351), Messages.getMessage(151352)), NCBI_EUTILS(Messages.getMessage(151349), Messages.getMessage(151350)), UNKNOWN(Messages.getMessage(150933), Messages.getMessage(150933)), NONE(Messages.getMessage(150124), Messages.getMessage(150124)),AGILENT_ANNOTATION_SERVER(Messages.getMessage(152668), Messages.getMessage(152669));

	private String type;
	private String description;

	AnnotationSourceType(String type, String desc) {
		this.type = type;
		description = desc;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * A null value gives NONE's formatted text. Text that contains ';', or any call with the
	 * console flag, goes through getMessage. Any other value must be a String, because it is cast
	 * before the single lookup.
	 */
	public static String getAnnotationType(Object type, boolean consoleMsg) {
		if (type == null) {
			return getAnnotationType(null).toString();
		} else if (type.toString().contains(";") || consoleMsg) {
			return AnnotationSourceType.getMessage(type, consoleMsg);
		} else {
			return getAnnotationType((String) type).toString();
		}

	}

	/**
	 * Matching compares the type text exactly. Null maps to NONE, and any other text that matches
	 * no source maps to UNKNOWN.
	 */
	public static AnnotationSourceType getAnnotationType(String type) {
		if (type != null) {
			if (type.equals(CLINVAR.type))
				return CLINVAR;
			else if (type.equals(NCBI_VARIATION_REPORTER.type))
				return NCBI_VARIATION_REPORTER;
			else if (type.equals(NCBI_EUTILS.type))
				return NCBI_EUTILS;
			else if (type.equals(AGILENT_ANNOTATION_SERVER.type))
				return AGILENT_ANNOTATION_SERVER;
			else {
				return UNKNOWN;

			}
		} else
			return NONE;
	}

	/**
	 * This is the reverse of the lookup. Both UNKNOWN and NONE fall through to UNKNOWN's type
	 * text, and a null argument fails in the switch.
	 */
	public static String getAnnotationIndex(AnnotationSourceType type) {
		switch (type) {
		case CLINVAR:
			return CLINVAR.type;
		case NCBI_VARIATION_REPORTER:
			return NCBI_VARIATION_REPORTER.type;
		case NCBI_EUTILS:
			return NCBI_EUTILS.type;
		case AGILENT_ANNOTATION_SERVER:
			return AGILENT_ANNOTATION_SERVER.type;

		}

		return UNKNOWN.type;
	}

	@Override
	public String toString() {
		return Messages.applyPattern(151353, new String[]{description});
	}

	/**
	 * The text is split on ';' and put into a LinkedHashSet, which drops duplicates and keeps the
	 * first-seen order. Each entry's description is then joined with ", ". For example, "A;B;A"
	 * gives "descA, descB". The console flag picks pattern 151569 instead of 151353.
	 */
	public static String getMessage(Object type, boolean consoleMsg) {
		String msg = "";
		LinkedHashSet<String> temp = new LinkedHashSet<String>(Arrays.asList(type.toString().split(";")));

		// UNKNOWN's entry is dropped when other sources are present, so it only shows up when it
		// is the sole entry.
		if (temp.contains(Messages.getMessage(150933)) && temp.size() > 1)
			temp.remove(Messages.getMessage(150933));
		String[] split = temp.toArray(new String[temp.size()]);
		for (int i = 0; i < split.length - 1; i++) {
			AnnotationSourceType annotationType = getAnnotationType(split[i]);
			msg += annotationType.description + "," + " ";
		}
		AnnotationSourceType annotationType = getAnnotationType(split[split.length - 1]);
		msg += annotationType.description;
		if(consoleMsg){
			return Messages.applyPattern(151569, new String[]{msg});
		}
		return Messages.applyPattern(151353, new String[]{msg});
	}
}
