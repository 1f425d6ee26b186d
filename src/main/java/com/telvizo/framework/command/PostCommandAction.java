package com.telvizo.framework.command;

/**
 * Command Task Can set a post command action, during the creation of the command task.
 * The execute() method of this action would be executed only when the command that
 * was initiated did not end with an error.
 */
public interface PostCommandAction {
	public boolean execute();
}
