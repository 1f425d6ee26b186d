/*
 * An ArrayList of strings whose get(int) passes any element containing "commonstorage", in any
 * case, through getUpdatedValue with the local common storage path. The path is fetched once per
 * instance, and setChangeNeeded(false) makes get return elements as stored.
 */
package com.telvizo.utils;

import com.telvizo.genepanel.utility.PipelineUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExtendedList extends ArrayList<String> implements IUpdatePath {
	String localCommonStoragePath = null;
	
	boolean isChangeNeeded = true;

	public boolean isChangeNeeded() {
		return isChangeNeeded;
	}

	public void setChangeNeeded(boolean isChangeNeeded) {
		this.isChangeNeeded = isChangeNeeded;
	}

	public ExtendedList() {
	}

	public ExtendedList(List<String> list) {
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			String value = (String) iterator.next();
			this.add(value);
		}
	}

	@Override
	public String get(int index) {
		Object value = super.get(index);
		return getValue(value);
	}
	
	private String getValue(Object value) {
		if (!isChangeNeeded) {
			return value == null ? null : value.toString();
		}
		// The match ignores case, so "/CommonStorage/run1" qualifies while "/data/run1" is
		// returned as is.
		if (value != null && value instanceof String
				&& ((String) value).toLowerCase().contains("commonstorage")) {
			if (localCommonStoragePath == null) {
				localCommonStoragePath = PipelineUtil
						.getLocalCommonStoragePath();
			}

			value = getUpdatedValue(value, localCommonStoragePath);
		}
		return value == null ? null : value.toString();
	}

	
}
