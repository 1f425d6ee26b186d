/*
 * Compares strings one char at a time by UTF-16 value; when one string is a prefix of the other,
 * the shorter one sorts first.
 */
package com.telvizo.genepanel.sorter;

import java.util.Comparator;

public class StringSorter  implements Comparator<String>{
	@Override
	public int compare(String str1, String str2) {
		if(str1.equals(str2)) {
			return 0;
		}
		char[] chars1 = str1.toCharArray();
		char[] chars2 = str2.toCharArray();
		int i=0;;
		for(; i<chars1.length && i<chars2.length; i++) {
			if(chars1[i] > chars2[i]) {
				return 1;
			} else if(chars1[i] < chars2[i]) {
				return -1;
			} 
		}
		return i == chars1.length ? -1 :1;
	}
}
