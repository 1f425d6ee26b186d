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
			else 
				return ((Integer.valueOf((String) o1)).compareTo(Integer.valueOf((String) o2)));
		} else {
			return o2  == null ? 0 : -1;
		}
	}
}
