/*
 * A Properties whose getProperty passes values through getUpdatedValue with the local common
 * storage path, but only for keys named in the PROPERTY_KEYS_FOR_PATH_CHANGE setting. That
 * comma-separated list is read once, when the class loads. Unlike the map types, it has no switch
 * to turn the rewrite off.
 */
package com.telvizo.utils;

import com.telvizo.genepanel.utility.PathReplaceUtil;
import com.telvizo.genepanel.utility.PipelineUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Properties;

public class ExtendedProperties extends Properties implements IUpdatePath {
	private static final long serialVersionUID = -4183749003409853207L;
	String localCommonStoragePath=null;
	
	private static List<String> keyList ;
	
	static{
		String keys=PathReplaceUtil.getPathProperty("PROPERTY_KEYS_FOR_PATH_CHANGE");
		if(keys!=null)
			keyList=Arrays.asList(keys.split(","));
			
	}

	public ExtendedProperties() {

	}
	
	/**
	 * Keys and values go through String.valueOf, so non-String entries are stored as text.
	 */
	public ExtendedProperties(Properties properties){
		super();
		
		for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
			Entry<Object,Object> entry = (Entry<Object, Object>) it.next();
			this.setProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
		}
	}

	

	@Override
	public String getProperty(String key) {
		// Reads the table directly, so no defaults list is consulted here.
		Object value = super.get(key);
		if (keyList != null && keyList.contains(key)) {
			if (value != null && value instanceof String) {
				if(localCommonStoragePath==null){
					localCommonStoragePath=PipelineUtil.getLocalCommonStoragePath();
				}
					
				value = getUpdatedValue(value, localCommonStoragePath);
			}
		}
		// A missing key gives "" rather than null.
		return value == null ? "" : value.toString();

	}

	@Override
	public String getProperty(String key, String defaultValue) {

		Object value = super.get(key);

		if (keyList != null && keyList.contains(key)) {
			if (value != null && value instanceof String) {
				if(localCommonStoragePath==null){
					localCommonStoragePath=PipelineUtil.getLocalCommonStoragePath();
				}
					
				value = getUpdatedValue(value, localCommonStoragePath);
				return value.toString();
			}

			// A listed key with no String value falls back to the normal lookup and the given
			// default.
			String baseValue = super.getProperty(key);
			return baseValue == null ? defaultValue : baseValue;
		} else {
			String baseValue = super.getProperty(key);
			return baseValue == null ? defaultValue : baseValue;
		}

	}

}
