/*
 * Declares a single method that returns an implementor's display name.
 */
package com.telvizo.genepanel.utility;

public interface IGenomeDisplayable {
	public String getDisplayName();
 
}
