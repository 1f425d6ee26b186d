package com.telvizo.framework.command;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.chain.Command;
import org.apache.commons.chain.impl.ChainBase;

/**
 * This is a command that will be called from the UI which would require UI components
 * to be called at the end of execution. The UI components set on this command are
 * loaded and displayed in the UI layer after execution; on error the error component
 * is used instead.
 */
public class CommandWithUI extends ChainBase{
	
	/**
	 * While executing the command, this will be the set of components returned by the 
	 * command after execution.
	 */
	ArrayList<Component> uiComponents;
	
	/**
	 * In case the command with ui has an error, then the error component can be
	 * specified and this will be executed instead of the set of ui components
	 * specified
	 */
	Component errorComponent;

	public CommandWithUI(Collection<Command> commands){
		super(commands);	
	}
	

	/**
	 * Gets the components the defined in this command
	 */
    public ArrayList<Component> getUiComponents() {
        return uiComponents;
    }

    /**
     * Sets the UI components that will be launched at the end of execution of this
     * command
     * @param uiComponents
     */
    public void setUiComponents(ArrayList<Component> uiComponents) {
        this.uiComponents = uiComponents;
    }

    public Component getErrorComponent() {
        return errorComponent;
    }

    public void setErrorComponent(Component errorComponent) {
        this.errorComponent = errorComponent;
    }
    
    
}
