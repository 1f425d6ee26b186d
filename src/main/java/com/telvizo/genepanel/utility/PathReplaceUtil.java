package com.telvizo.genepanel.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * This is a util class to get value of key defined in properties file
 * 
 *
 */
public class PathReplaceUtil 
{
	private static Properties pathProperties;
	private static String filePath = "/config/path_changes.properties";
	
	static
	{
		try (InputStream inputStream = PathReplaceUtil.class.getResourceAsStream(filePath))
		{
			pathProperties = new Properties();
			pathProperties.load(inputStream);
		} 
		catch (IOException e) 
		{
			System.out.println("Keys for path change are not loaded");
			e.printStackTrace();
		}
	}
	
	public static String getPathProperty(String key)
	{
		return pathProperties.getProperty(key);
	}
}
