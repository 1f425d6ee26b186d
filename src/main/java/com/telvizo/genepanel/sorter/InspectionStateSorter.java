/*
 * Orders inspection state texts by the rank PrecisStrings gives each trimmed state, and null sorts
 * before any non-null value.
 */
package com.telvizo.genepanel.sorter;

import com.telvizo.genepanel.utility.PrecisStrings;

import java.util.Comparator;

public class InspectionStateSorter implements Comparator<String>{
	@Override
	public int compare(String o1, String o2) {
		if(o1 != null) {
			if(o2  != null)
				return PrecisStrings.getOrderOfInspectionState(o1.trim()).compareTo(PrecisStrings.getOrderOfInspectionState(o2.trim()));
			else 
				return 1;
		} else {
			return o2  == null ? 0 : -1;
		}
	}
}
