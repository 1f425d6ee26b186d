/*
 * Mutable record for one chromosome, filled in after construction. Only the name is set by the
 * constructor; bands starts empty, the centromere bounds start at -1 and maxChrPos starts at 0.
 */
package com.telvizo.genepanel.utility;

import java.util.ArrayList;

/**
 * Holds band and centromere information of a chromosome.
 *
 */

class ChrInfo{

	protected String chromosomeName;//Name of the chromosome.
	protected ArrayList bands = new ArrayList();//List of metadata band informations. The value in the list is of type BandInfo.
	protected int centStart = -1;// Start of centromere
	protected int centStop = -1;// Stop of Centromere
	protected int maxChrPos = 0;//Holds the furthermost position, for non-integer ideograph height

	public ChrInfo(String chrName) {
		chromosomeName = chrName;
	}
}
