/*
 * A HashMap whose get passes String values through IUpdatePath's getUpdatedValue with the local
 * common storage path, but only for keys named in the MAP_KEYS_FOR_PATH_CHANGE setting. That
 * comma-separated key list is read once, when the class loads, and is shared by every instance.
 * Stored values are never changed; the rewrite happens on each read, and setChangeNeeded(false)
 * turns it off for one instance.
 */
package com.telvizo.utils;

import com.telvizo.genepanel.utility.PathReplaceUtil;
import com.telvizo.genepanel.utility.PipelineUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;

public class ExtendedHashMap extends HashMap implements IUpdatePath {
	private static final long serialVersionUID = -4289836591532436495L;
	/**
	 * Fetched from PipelineUtil on the first rewrite and then reused by this instance.
	 */
	String localCommonStoragePath=null;
	boolean isChangeNeeded=true;
	private static List<String> keyList ;
	
	static{
		// The keys are split on "," without trimming, so a setting of "A, B" yields " B", which
		// does not match the key "B".
		String keys=PathReplaceUtil.getPathProperty("MAP_KEYS_FOR_PATH_CHANGE");
		if(keys!=null)
			keyList=Arrays.asList(keys.split(","));
			
	}
	
	
	public boolean isChangeNeeded() {
		return isChangeNeeded;
	}

	public void setChangeNeeded(boolean isChangeNeeded) {
		this.isChangeNeeded = isChangeNeeded;
	}

	public ExtendedHashMap() {

	}
	
	/**
	 * Copies entries through put, which is not overridden, so values are stored as given and only
	 * get rewrites them.
	 */
	public ExtendedHashMap(HashMap<? extends Object,? extends Object> map){
		for (Iterator<? extends Map.Entry<? extends Object,? extends Object>> it = map.entrySet().iterator(); it.hasNext();) {
			Entry<? extends Object,? extends Object> entry = (Entry<? extends Object, ? extends Object>) it.next();
			this.put(entry.getKey(),entry.getValue());
		}
	}
	
	public ExtendedHashMap(Properties properties){
		for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
			Entry<Object,Object> entry = (Entry<Object, Object>) it.next();
			this.put((String)entry.getKey(),(String)entry.getValue());
		}
	}

	@Override
	public Object get(Object key) {
		Object value = super.get(key);
		if (!isChangeNeeded){
			return value;
		}
			
		// No key list is configured when the path property is missing.
		if(keyList == null || !keyList.contains(key)){
			return value;
		}

		// Non-String values and null values are returned unchanged.
		if (value != null && value instanceof String) {
			if (localCommonStoragePath == null) {
				localCommonStoragePath = PipelineUtil
						.getLocalCommonStoragePath();
			}

			value = getUpdatedValue(value, localCommonStoragePath);
		}
		return value;
	}

}
