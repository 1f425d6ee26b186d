package com.telvizo.framework.command;

import java.util.Map;

import org.apache.commons.chain.impl.ContextBase;

/**
 * This class stores the context of the command that has been executed.
 */
public class CommandContext extends ContextBase {
    	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stores the name of the command being executed
	 */
	private String cmdName;
	
	/**
	 * Creates a new context instance and initializes it with the given
	 * values.
	 * @param map
	 */
	public CommandContext(Map map){
		super(map);
	}
	
	public CommandContext(){
		
	}
	
    public String getCmdName(){
        return cmdName;
    }
    
    /**
     * Gets the value of successful
     *
     * @return the value of successful
     */
    public boolean isSuccessful() {
        return this.isSuccessful;
    }

    /**
     * Sets the value of successful
     *
     * @param isSuccessful Value to assign to successful
     */
    public void setSuccessful(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    /**
     * Holds value of successful.
     */
    private boolean isSuccessful=true;
    
    /**
     * Gets the value of message.
     *
     * @return the value of message
     */
    public String getMessage() {
        return this.message;
    }

    /**
     * Sets the value of message.
     *
     * @param message Value to assign to message.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Holds value of message.
     */
    private String message;
    
    /**
     * Gets the value of errorType.
     *
     * @return the value of errorType
     */
    public int getErrorType() {
        return this.errorType;
    }

    /**
     * Sets the value of errorType.
     *
     * @param errorType Value to assign to errorType.
     */
    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    /**
     * Holds value of errorType.
     */
    private int errorType;
    
    
    /**
     * Sets the name of the command that is being executed while this context is created.
     * @param cmdName
     */
    public void setCmdName(String cmdName){
        this.cmdName = cmdName;
    }
    
}
