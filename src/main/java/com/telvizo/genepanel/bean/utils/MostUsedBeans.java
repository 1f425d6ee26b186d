/*
 * Caches three application beans that are fetched by name from the Spring application context held
 * by MainApp. Each getter looks its bean up on the first call and reuses it afterwards. The
 * setters replace a cached instance directly, and resetAllBeans clears all three so the next
 * getter call fetches them again. getConfigurationProperties is never cached and looks its bean up
 * on every call.
 */
package com.telvizo.genepanel.bean.utils;

import com.telvizo.auth.user.UserInfo;
import com.telvizo.framework.command.CommandManager;
import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.entities.factory.IGPRFactory;

import java.util.Properties;

public class MostUsedBeans {

	private static UserInfo userInfo;
	
	private static IGPRFactory igprFactoryInstance;
	
	private static CommandManager commandManager;
	
	private static final String GPR_ENTITY_FACTORY_STRING = "GPREntityFactory";
	
	private static final String USER_INFO_STRING = "USER_INFO";
	
	private static final String COMMAND_MANAGER_STRING = "CommandMannager";
	
	/**
	 * This is the only getter that holds the class lock while checking and filling its cache.
	 */
	public synchronized static UserInfo getUserInfo() {
		if (userInfo == null) {
			userInfo = (UserInfo) MainApp.getSpringAppContext().getBean(
					USER_INFO_STRING);
		}
		return userInfo;
	}
	
	
	public static void setUserInfo(UserInfo userInfo) {
		MostUsedBeans.userInfo = userInfo;
	}
	
	public static IGPRFactory getIgprFactoryInstance() {
		// The factory is looked up only once the context exists. Until then the getter returns
		// null and leaves the cache empty, so a later call retries the lookup.
		if(igprFactoryInstance == null && MainApp.getSpringAppContext()!=null) {
			igprFactoryInstance = (IGPRFactory) MainApp.getSpringAppContext().getBean(GPR_ENTITY_FACTORY_STRING);
		}
		return igprFactoryInstance;
	}
	
	public static void setIgprFactoryInstance(IGPRFactory igprFactoryInstance) {
		MostUsedBeans.igprFactoryInstance = igprFactoryInstance;
	}
	
	public static CommandManager getCommandManager() {
		if(commandManager == null) {
			commandManager = (CommandManager) MainApp.getSpringAppContext().getBean(COMMAND_MANAGER_STRING);
		}
		return commandManager;
	}
	
	public static void setCommandManager(CommandManager commandManager) {
		MostUsedBeans.commandManager = commandManager;
	}
	
	/**
	 * A bean of any other type yields null instead of a cast failure, so callers must handle null.
	 */
	public static Properties getConfigurationProperties(String configName) {
		Object obj = MainApp.getSpringAppContext().getBean(configName);
		if (obj != null && obj instanceof Properties) {
			Properties prop = (Properties) obj;
			return prop;
		}
		return null;
	}
	
	/**
	 * Clearing the cache makes the getters re-read the context, for example after the user or the
	 * context changes.
	 */
	public static void resetAllBeans(){
		userInfo = null;
		igprFactoryInstance = null;
		commandManager = null;
	}
}
