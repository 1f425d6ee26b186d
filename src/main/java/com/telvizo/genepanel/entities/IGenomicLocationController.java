/*
 * Sets and reads a current chromosome location with start and stop.
 */
package com.telvizo.genepanel.entities;

public interface IGenomicLocationController {

	void setCurrentLocation(String chr, int start, int stop);

	int getStart();

	int getStop();

	String getChrName();

}
