/*
 * A TreeMap keyed by String whose get passes String values through getUpdatedValue with the local
 * common storage path, but only for keys named in the TREE_MAP_KEYS_FOR_PATH_CHANGE setting. That
 * list is read once, when the class loads. Values are stored unchanged, and setChangeNeeded(false)
 * turns the rewrite off for one instance.
 */
package com.telvizo.utils;

import com.telvizo.genepanel.utility.PathReplaceUtil;
import com.telvizo.genepanel.utility.PipelineUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.TreeMap;

public class ExtendedTreeMap extends TreeMap<String, Object> implements IUpdatePath {
	private static final long serialVersionUID = 244134755333085978L;
	String localCommonStoragePath = null;
	boolean isChangeNeeded = true;
	private static List<String> keyList;

	static {
		String keys = PathReplaceUtil.getPathProperty("TREE_MAP_KEYS_FOR_PATH_CHANGE");
		if (keys != null) {
			keyList = Arrays.asList(keys.split(","));
		}

	}

	public boolean isChangeNeeded() {
		return isChangeNeeded;
	}

	public void setChangeNeeded(boolean isChangeNeeded) {
		this.isChangeNeeded = isChangeNeeded;
	}

	public ExtendedTreeMap() {

	}

	/**
	 * Copying through put sorts the keys in natural String order; the source map's comparator is
	 * not kept.
	 */
	public ExtendedTreeMap(TreeMap<String, Object> map) {
		for (Iterator<Entry<String, Object>> it = map.entrySet().iterator(); it.hasNext();) {
			Entry<String, Object> entry = it.next();
			this.put(entry.getKey(), entry.getValue());
		}
	}

	@Override
	public Object get(Object key) {
		Object value = super.get(key);
		if (!isChangeNeeded) {
			return value;
		}
		
		// No key list is configured when the path property is missing.
		if(keyList == null || !keyList.contains(key)){
			return value;
		}

		// Non-String and null values skip the rewrite, and the storage path is fetched only on the
		// first rewrite.
		if (value != null && value instanceof String) {
			if (localCommonStoragePath == null) {
				localCommonStoragePath = PipelineUtil.getLocalCommonStoragePath();
			}

			value = getUpdatedValue(value, localCommonStoragePath);
		}
		return value;
	}

}
