package com.telvizo.genepanel.sorter;

import java.util.Comparator;

public class DoubleSorter implements Comparator<Object> {

	@Override
	public int compare(Object o1, Object o2) {
		if(o1 != null && o1 instanceof Double && !((Double)o1).isNaN()) {
			if(o2  == null || !(o2 instanceof Double) || ((Double)o2).isNaN())
				return 1;
			else 
				return ((Double)o1).compareTo((Double)o2);
		} else if(o1 != null && o1 instanceof String && !o1.toString().isEmpty() && !(Double.valueOf((String)o1)).isNaN()) {
			if(o2 != null && o2 instanceof String && !o2.toString().isEmpty() && !(Double.valueOf((String)o2)).isNaN())
				return ((Double.valueOf((String) o1)).compareTo(Double.valueOf((String) o2)));
			else 
				return 1;
		} else {
			return o2  == null ? 0 : -1;
		}
	}
}
