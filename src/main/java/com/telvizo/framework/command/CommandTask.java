package com.telvizo.framework.command;

import com.telvizo.framework.component.IGPRBaseComponent;
import com.telvizo.framework.component.IRefreshComponent;
import com.telvizo.framework.main.MainApp;
import com.telvizo.framework.messages.Messages;

import java.awt.Component;
import java.awt.Cursor;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.apache.commons.chain.Command;
import org.jdesktop.application.Application;
import org.jdesktop.application.Task;

/**
 * This task is used when a command needs to be executed in the background as a task. This
 * task must be configured with the name of the command that needs to be executed along with the
 * context that needs to be passed to the command for successful execution.
 * 
 * Depending on the result of the execution of the command, the UI components or the error
 * component of the command are loaded and displayed, or an error message is shown.
 */
public class CommandTask extends Task{
    
    /**
     * Name of the command that needs to be executed 
     */
    String cmdName;
    
    PostCommandAction postCommandAction;
    
    CommandContext ctx;
    
    Command cmd;
    
    public CommandTask(Application application, String cmd) {
        super(application);
        this.cmdName = cmd;
        ctx = new CommandContext();
        ctx.setCmdName(cmdName);
    }
    
    public CommandTask(Application application, String cmd,Map map) {
        super(application);
        this.cmdName = cmd;
        ctx = new CommandContext(map);
        ctx.setCmdName(cmdName);
    }
     
    @Override
    protected Object doInBackground() throws Exception {
        Command command = getCommand();
        ctx = getCommandContext();
        MainApp.mainFrame.getContentPane().setCursor(new Cursor(Cursor.WAIT_CURSOR));
        return command.execute(ctx);
        
    }
    
    public CommandContext getCommandContext(){
        return ctx;
    }
    
    private Command getCommand() {
    	if(cmd == null){
    		CommandManager cmdMgr = (CommandManager)MainApp.getSpringAppContext().getBean("CommandMannager");
    		cmd = cmdMgr.getCommand(cmdName);
    	}
		return cmd;
	}


    @Override
    protected void finished() {
        Command command = getCommand();
        if(ctx.getErrorType() != 1){
        	if(command instanceof CommandWithUI){
        		ArrayList<Component> uiComponents = ((CommandWithUI)command).getUiComponents();
        		if(uiComponents!= null && uiComponents.size() > 0){
                    for(Component cmp : uiComponents){
                        loadAndDisplayComponent(cmp);
                    }
        		}
        	}
        	if(postCommandAction != null){
        		postCommandAction.execute();
        	}
        }else{
            if(command instanceof CommandWithUI){
            	Component errorComponent = ((CommandWithUI)command).getErrorComponent();
            	if(errorComponent !=null){
                    loadAndDisplayComponent(errorComponent);
            	}else{
	    			CommandContext commandContext = getCommandContext();
	    			
	    			String msg = commandContext.getMessage();
	    			if (msg != null) {
	    				Object parent = commandContext.get("PARENT");
	    				javax.swing.JOptionPane
	    				.showMessageDialog(
	    						(parent == null) ? MainApp.mainFrame
	    								: ((JFrame) parent), msg,
	    								Messages.getMessage(150198),
	    								javax.swing.JOptionPane.ERROR_MESSAGE);
	    				
	    			}
            	}
            }
        }
        MainApp.mainFrame.getContentPane().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        super.finished();
    }
    
    
    private void loadAndDisplayComponent(Component cmp){
		if(cmp instanceof IGPRBaseComponent){
			boolean isComplete = ((IGPRBaseComponent)cmp).loadData(ctx);
			
			if(isComplete){
				if(cmp instanceof JDialog){
					((JDialog)cmp).setVisible(true);
				}else if(cmp instanceof JFrame){
					((JFrame)cmp).setVisible(true);
				}
			}else{
				if(cmp instanceof JDialog){
					((JDialog)cmp).dispose();
				}else if(cmp instanceof JFrame){
					((JFrame)cmp).dispose();
				}
			}
		}else if(cmp instanceof IRefreshComponent){
			((IRefreshComponent)cmp).refresh(ctx);
		}

    }
    
    public void setPostCommandAction(PostCommandAction action){
    	postCommandAction = action;
    }

    /**
     * Gets the value of cmdName
     *
     * @return the value of cmdName
     */
    public String getCmdName() {
        return this.cmdName;
    }

    /**
     * Sets the value of cmdName
     *
     * @param cmdName Value to assign to cmdName
     */
    public void setCmdName(String cmdName) {
        this.cmdName = cmdName;
    }

    
}
