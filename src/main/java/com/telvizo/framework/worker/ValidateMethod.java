package com.telvizo.framework.worker;

import com.telvizo.framework.command.Work;
import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.ui.paramPanels.IParameters;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.google.gson.JsonParseException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.chain.Context;

/**
 * Reads the analysis method of the JSON file named by ANALYSIS_METHOD_JSON_PATH, in the form the
 * program writes it, and accepts it only when it has a name and each of its parameters is one that
 * IParameters names, with a text value within the bounds or among the values IParameters gives for
 * it. The accepted method is handed on in the context under ANALYSIS_METHOD.
 */
public class ValidateMethod extends Work {

	/** Context key of the method's JSON file. */
	public static final String ANALYSIS_METHOD_JSON_PATH = "ANALYSIS_METHOD_JSON_PATH";

	/** Context key under which the accepted method is handed on. */
	public static final String ANALYSIS_METHOD = "ANALYSIS_METHOD";

	/** The constants of IParameters, by field name. */
	private static final Map<String, Object> CONSTANTS = new HashMap<String, Object>();

	/** The IParameters field name of each parameter name. */
	private static final Map<String, String> FIELDS = new HashMap<String, String>();

	static {
		for (Field field : IParameters.class.getFields()) {
			try {
				Object value = field.get(null);
				CONSTANTS.put(field.getName(), value);
				if (value instanceof String) {
					FIELDS.put((String) value, field.getName());
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * Reads and checks the method of the context's JSON file.
	 *
	 * @param context - holds ANALYSIS_METHOD_JSON_PATH; gets ANALYSIS_METHOD when accepted
	 * @return true if the method is accepted
	 */
	@Override
	public boolean doJob(Context context) {
		AnalysisMethod method;
		try (InputStreamReader reader = new InputStreamReader(
				new FileInputStream((String) context.get(ANALYSIS_METHOD_JSON_PATH)), StandardCharsets.UTF_8)) {
			method = (AnalysisMethod) PipelineUtil.createObjectFromJSON(reader, null, AnalysisMethod.class);
		} catch (IOException | JsonParseException e) {
			return false;
		}
		if (method == null || method.getName() == null || method.getName().trim().isEmpty()
				|| method.getParamMap() == null) {
			return false;
		}
		for (Map.Entry<Object, Object> entry : method.getParamMap().entrySet()) {
			// the program reads parameter values as text
			if (!(entry.getValue() instanceof String)
					|| !isValidParameter(String.valueOf(entry.getKey()), (String) entry.getValue())) {
				return false;
			}
		}
		context.put(ANALYSIS_METHOD, method);
		return true;
	}

	/**
	 * Checks a parameter against IParameters: the name must be one it gives, and each
	 * comma-separated part of the value (one per sample; blank parts are left unset) must lie within
	 * the NAME_MIN_VAL and NAME_MAX_VAL bounds, be whole where those are int, and be one of the
	 * NAME_VALUES where such a list exists.
	 *
	 * @param name - the parameter name
	 * @param value - the parameter value
	 * @return true if the parameter is accepted
	 */
	static boolean isValidParameter(String name, String value) {
		String field = FIELDS.get(name);
		if (field == null) {
			return false;
		}
		for (String part : value.split(",")) {
			if (!part.trim().isEmpty() && !isValidValue(field, part.trim())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks one value of the parameter of an IParameters field. The bounds of a few fields named
	 * ..._VALUE are named without that ending, or with ..._LENGTH in its place.
	 *
	 * @param field - the IParameters field name of the parameter
	 * @param value - one value
	 * @return true if the value is accepted
	 */
	private static boolean isValidValue(String field, String value) {
		Object allowed = CONSTANTS.get(field + "_VALUES");
		if (allowed instanceof String[]) {
			return Arrays.asList((String[]) allowed).contains(value);
		}
		for (String prefix : new String[] { field, field.replaceAll("_VALUE$", ""),
				field.replaceAll("_VALUE$", "_LENGTH") }) {
			Object min = CONSTANTS.get(prefix + "_MIN_VAL");
			Object max = CONSTANTS.get(prefix + "_MAX_VAL");
			if (min != null || max != null) {
				try {
					if (min instanceof Integer || max instanceof Integer) {
						Integer.parseInt(value);
					}
					// bounds are compared as written, so that 0.001f admits 0.001
					double number = Double.parseDouble(value);
					return (min == null || number >= Double.parseDouble(min.toString()))
							&& (max == null || number <= Double.parseDouble(max.toString()));
				} catch (NumberFormatException e) {
					return false;
				}
			}
		}
		return true;
	}
}
