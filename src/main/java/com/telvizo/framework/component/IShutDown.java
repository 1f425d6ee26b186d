/*
 * Shutdown hook that MainApp.shutdown fetches from Spring as bean shutDown, ignoring its boolean
 * result.
 */
package com.telvizo.framework.component;

/**
 * shutdown interface.
 */
public interface IShutDown {
	boolean shutDown();
}
