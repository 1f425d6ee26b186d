/*
 * Supplies background command tasks through an injected factory, and command objects by looking
 * them up in the Spring application context.
 */
package com.telvizo.framework.command;

import com.telvizo.framework.main.MainApp;

import java.util.HashMap;

import org.apache.commons.chain.Command;

/**
 * This class acts as data source providing access to all commands and 
 * command tasks.
 */
public class CommandManager {
    private CommandTaskFactory factory;

    public CommandTaskFactory getFactory() {
        return factory;
    }

    public void setFactory(CommandTaskFactory factory) {
        this.factory = factory;
    }

    /**
     * setFactory must run first; without a factory this call throws NullPointerException.
     */
    public CommandTask getCommandTask(String cmd, HashMap map){
        CommandTask task = factory.getCommandTask(cmd, map);
        return task;
    }
    
    public Command getCommand(String commandName
    		){
        // The command name is used directly as the Spring bean name, and the cast fails unless
        // that bean implements Command.
        return (Command)MainApp.getSpringAppContext().getBean(commandName);        
    }
}
