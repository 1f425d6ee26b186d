/*
 * Plain holder for one cytoband: its label, stain, start and stop.
 */
package com.telvizo.genepanel.utility;

/**
 *  Stores Information on cytological banding for chromosome.
 */
public class BandInfo {
	public String label;
	public String stain;
	public int start;
	public int stop;
}
