/*
 * Loads database query templates from the file named by DB_QUERIES_FILE and fills them with
 * MessageFormat, using a locale taken from the "locale" bean of a Spring context. The templates
 * and the single formatter are shared static state set up once.
 */
package com.telvizo.genepanel.utility;

import java.text.Format;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Properties;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class QueryProperties {
	private static Properties qryProperties = new Properties();
	private static MessageFormat formatter;
	
	static{
		qryProperties = PropertyFileReaderWriter.readFile("DB_QUERIES_FILE");
		formatter = new MessageFormat("");
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("MessageBundle-config.xml");
		Locale locale = (Locale) context.getBean("locale");
		formatter.setLocale(locale);
	}
	
	public static String getQuery(String key) {
			return qryProperties.getProperty(key);
	}
	
	/**
	 * The pattern is applied to the shared formatter and then used for formatting: template "...
	 * WHERE id = {0}" with data {1234} gives "... WHERE id = 1234", because numbers in plain
	 * placeholders are written without locale grouping; placeholders with an explicit format
	 * still follow the locale.
	 */
	public static String applyPattern(String key, Object[] data) {
		formatter.applyPattern(qryProperties.getProperty(key));
		Object[] args = data == null ? null : data.clone();
		Format[] formats = formatter.getFormatsByArgumentIndex();
		for (int i = 0; args != null && i < args.length && i < formats.length; i++) {
			if (formats[i] == null && args[i] instanceof Number) {
				args[i] = args[i].toString();
			}
		}
		return formatter.format(args);
	}
}
