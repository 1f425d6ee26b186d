package com.telvizo.genepanel.sorter;

import java.util.Comparator;

public class DoubleSorter implements Comparator<Object> {

	@Override
	public int compare(Object o1, Object o2) {
		Double value1 = toValue(o1);
		Double value2 = toValue(o2);
		if(value1 == null)
			return value2 == null ? 0 : -1;
		if(value2 == null)
			return 1;
		return value1.compareTo(value2);
	}

	private static Double toValue(Object o) {
		if(o instanceof Double && !((Double)o).isNaN())
			return (Double)o;
		try {
			if(o instanceof String && !((String)o).isEmpty()) {
				Double value = Double.valueOf((String)o);
				return value.isNaN() ? null : value;
			}
		} catch (NumberFormatException e) {
			// a text that is no number, such as "NA", sorts as an empty value
		}
		return null;
	}
}
