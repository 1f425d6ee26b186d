/*
 * Ranks values as null or other types first, then strings, then Integers; Integers compare by
 * value, and strings compare by the integer they parse to.
 */
package com.telvizo.genepanel.sorter;

import java.util.Comparator;

public class IntegerSorter implements Comparator<Object>{
	@Override
	public int compare(Object o1, Object o2) {
		if(o1 != null && o1 instanceof Integer) {
			if(o2  == null || !(o2 instanceof Integer))
				return 1;
			else 
				return ((Integer)o1).compareTo((Integer)o2);
		} else  if(o1 != null && o1 instanceof String) {
			if(o2 instanceof Integer)
				return -1;
			else if(o2  == null || !(o2 instanceof String))
				return 1;
			else {
				// A text that is no number, such as an empty cell, sorts before the numbers
				Integer value1 = toValue((String) o1);
				Integer value2 = toValue((String) o2);
				// Comparison is numeric, not by text, so "7" sorts before "12".
				if(value1 == null)
					return value2 == null ? 0 : -1;
				return value2 == null ? 1 : value1.compareTo(value2);
			}
		} else {
			return o2  == null ? 0 : -1;
		}
	}

	/**
	 * Returns null instead of throwing, including for text with spaces or values outside the int
	 * range.
	 */
	private static Integer toValue(String s) {
		try {
			return Integer.valueOf(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
