/*
 * Wraps one key/value pair as {"term":{key:value}} for JSON, and the private annotated methods
 * handle both directions.
 */
package com.telvizo.ibis.data.dms.client.pojo;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

public class Term {

	/**
	 * Ignoring the fields also hides the public getters, so term is the only JSON property.
	 */
	@JsonIgnore
	String key;
	@JsonIgnore
	String value;
	
	
	public Term(String key,String value) {
		this.key=key;
		this.value=value;
	}
	
	/**
	 * Despite its name, this method produces the "term" value, a one-entry map.
	 */
	@JsonGetter("term")
	private Map<String,String> setTerm(){
		Map<String, String> all = new HashMap<String, String>();
        all.put(key,value);
		return all;
	}
	
	@JsonSetter("term")
    private void getTerm(Map<String, String> map) {
        // Only the first pair is kept; an empty object makes next() throw.
        Entry<String, String> entry = map.entrySet().iterator().next();
        this.key = entry.getKey();
        this.value = entry.getValue();
    }
	
	public Term() {
	}

	public String getKey() {
		return key;
	}
	public String getValue() {
		return value;
	}
	
}
