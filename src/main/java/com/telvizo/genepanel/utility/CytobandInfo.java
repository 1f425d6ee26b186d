/*
 * Exposes a list of BandInfo records as parallel arrays, so index i of each array describes the
 * same band.
 */
package com.telvizo.genepanel.utility;

import java.util.ArrayList;

/**
 * Stores Information on cytological banding of a chromosome. Holds and implements an array of BandInfo object.
 */
public class CytobandInfo {

    /**
     * Elements must be BandInfo, or the getters throw ClassCastException. The list is kept, not
     * copied, so later changes show up on the next call.
     */
    ArrayList bands; // List of metadata band informations. The value in the list is of type BandInfo.

    public CytobandInfo(ArrayList bands) {
        this.bands = bands;
    }

    public String[] getLabel() {
        String[] labels = new String[bands.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = ((BandInfo) bands.get(i)).label;
        }
        return labels;
    }

    public String[] getStain() {
        String[] stains = new String[bands.size()];
        for (int i = 0; i < stains.length; i++) {
            stains[i] = ((BandInfo) bands.get(i)).stain;
        }
        return stains;
    }

    /**
     * Each row is {start, stop} widened to double, e.g. 0 and 2300000 become {0.0, 2300000.0}.
     */
    public double[][] getStartStop() {
        double[][] startStop = new double[bands.size()][2];
        for (int i = 0; i < startStop.length; i++) {
            startStop[i][0] = ((BandInfo) bands.get(i)).start;
            startStop[i][1] = ((BandInfo) bands.get(i)).stop;
        }
        return startStop;
    }
}
