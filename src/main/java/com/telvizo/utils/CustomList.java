/*
 * A string list whose toString groups items into parenthesised triples: for example a, b, c, d
 * gives "(a,b,c),(d)".
 */
package com.telvizo.utils;

import java.util.ArrayList;

/**
 * This class overrides the default toString method of ArrayList class. It
 * returns the values as a single comma separated line, grouped in threes
 * within parentheses.
 */
public class CustomList extends ArrayList<String> {
	private static final long serialVersionUID = 1L;

	/*
	 * The trailing comma is dropped from the string buffer before returning.
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		if (!this.isEmpty()) {
			StringBuffer sb = new StringBuffer();
			int counter = 0;
			for (int i = 0; i < this.size(); i++) {
				// counter gives the position within the current triple: 0 opens a group, 2 closes
				// it and resets.
				if (counter == 0) {
					sb.append("(" + this.get(i) + ",");
					counter++;
				} else if (counter == 2) {
					sb.append(this.get(i) + ")" + ",");
					counter = 0;
				} else {
					sb.append(this.get(i) + ",");
					counter++;
				}

			}
			// Drops the trailing comma added after the last item and closes a last group of fewer
			// than three items.
			return (String) sb.subSequence(0, sb.length() - 1) + (counter != 0 ? ")" : "");
		} else {
			return "";
		}
	}
}
