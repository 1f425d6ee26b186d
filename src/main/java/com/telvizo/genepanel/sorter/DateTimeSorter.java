/*
 * Orders dates newest first: a later date compares as smaller, and equal instants return 0.
 */
package com.telvizo.genepanel.sorter;

import java.util.Comparator;
import java.util.Date;

public class DateTimeSorter implements Comparator<Date>{
	@Override
	public int compare(Date o1, Date o2) {
		if (o1.after(o2)) {
			return -1;
		} else if (o1.before(o2)) {
			return 1;
		} else {
			return 0;
		}
	}

}
