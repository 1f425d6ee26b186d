package com.telvizo.genepanel.sorter;

import java.util.Comparator;

public class DoubleSorter implements Comparator<Object> {

	@Override
	public int compare(Object o1, Object o2) {
		if(o1 != null && o1 instanceof Double && !((Double)o1).isNaN()) {
			if(toValue(o2) == null)
				return 1;
			else 
				return ((Double)o1).compareTo(toValue(o2));
		} else if(o1 != null && o1 instanceof String && !o1.toString().isEmpty() && !(Double.valueOf((String)o1)).isNaN()) {
			if(toValue(o2) != null)
				return ((Double.valueOf((String) o1)).compareTo(toValue(o2)));
			else 
				return 1;
		} else {
			return toValue(o2) == null ? 0 : -1;
		}
	}

	private static Double toValue(Object o) {
		if(o instanceof Double && !((Double)o).isNaN())
			return (Double)o;
		if(o instanceof String && !((String)o).isEmpty() && !(Double.valueOf((String)o)).isNaN())
			return Double.valueOf((String)o);
		return null;
	}
}
