package com.telvizo.genepanel.constants;

/**
 * ApplicationConfig class is used, to retrieve application configuration file
 * which can configure through client
 * 
 */
public class ApplicationConfig {

	public static String applicationConfogFile = "/config/GenePanel.properties";

	/**
	 * getApplicationConfigFile returns application config files
	 * 
	 * @return - return application config file
	 */
	public static String getApplicationConfigFile() {
		return applicationConfogFile;
	}

	/**
	 * setApplicationConfigFile is used, to assign application config files.
	 * 
	 * @param appConfig
	 *            - need to pass application config files
	 */
	public static void setApplicationConfigFile(String appConfig) {
		applicationConfogFile = appConfig;
	}
}
