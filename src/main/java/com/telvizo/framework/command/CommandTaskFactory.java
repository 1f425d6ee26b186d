package com.telvizo.framework.command;

import java.util.HashMap;

import org.jdesktop.application.Application;

/**
 * This factory produces all instances of CommandTask which are used in the 
 * background threads that run on the UI.
 */
public class CommandTaskFactory {
    public CommandTask getCommandTask(String cmd,HashMap map ,PostCommandAction action){        
        CommandTask commandTask = new CommandTask(getApplication(),cmd,map);
        if(action != null){
        	commandTask.setPostCommandAction(action);
        }
        return commandTask;
    }
    
    public CommandTask getCommandTask(String cmd,HashMap map){        
    	return getCommandTask(cmd, map, null);
    }
    
    private Application getApplication(){
        return Application.getInstance();
    }
}
