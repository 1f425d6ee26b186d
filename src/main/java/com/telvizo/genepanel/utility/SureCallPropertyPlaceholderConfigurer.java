/*
 * Spring placeholder resolver that picks the source by prefix: database, hornetQ and elasticSearch
 * keys come from the loaded properties, and any other key is looked up as a message text.
 */
package com.telvizo.genepanel.utility;

import java.util.Properties;

import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

/**
 * Resolves database, HornetQ and Elasticsearch placeholders from the
 * properties and all other placeholders from the messages.
 */
public class SureCallPropertyPlaceholderConfigurer extends PropertyPlaceholderConfigurer {

	private String postgresDB = "database";
	private String hornetQ = "hornetQ";
	private String elasticSearch = "elasticSearch";
	private String lastPlaceHolder = null;

	@Override
	protected String resolvePlaceholder(String placeholder, Properties props) {
		if (placeholder.startsWith(postgresDB) || placeholder.startsWith(hornetQ) || placeholder.startsWith(elasticSearch)) {
			String property = props.getProperty(placeholder);
			/** Elasticsearch placeholders may be overridden by system properties */
			if (placeholder.startsWith(elasticSearch) &&  !placeholder.equalsIgnoreCase(lastPlaceHolder)) {
				// Recording the placeholder before the call matters: the three-argument Spring
				// overload falls back to the two-argument one, which is this method, and the match
				// on lastPlaceHolder then returns the plain property instead of recursing.
				lastPlaceHolder = placeholder;
				property = resolvePlaceholder(placeholder, props, SYSTEM_PROPERTIES_MODE_OVERRIDE);
				lastPlaceHolder = null;
			}

			return property;
		} else {
			return Messages.getMessage(placeholder);
		}

	}
}
