/*
 * Loads database query templates from the file named by DB_QUERIES_FILE and fills them with
 * MessageFormat, using a locale taken from the "locale" bean of a Spring context. The templates
 * and the single formatter are shared static state set up once.
 */
package com.telvizo.genepanel.utility;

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
	 * WHERE id = {0}" with data {1234} gives "... WHERE id = 1,234" under an English locale,
	 * because numbers are formatted by locale.
	 */
	public static String applyPattern(String key, Object[] data) {
		formatter.applyPattern(qryProperties.getProperty(key));
		return formatter.format(data);
	}
}
