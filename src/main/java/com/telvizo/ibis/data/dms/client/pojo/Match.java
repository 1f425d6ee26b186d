/*
 * Wraps one key/value pair as {"match":{key:value}} for JSON, and the annotated private methods
 * handle both directions.
 */
package com.telvizo.ibis.data.dms.client.pojo;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

public class Match {

	/**
	 * Ignoring the fields also hides the public getters, so match is the only property Jackson
	 * sees.
	 */
	@JsonIgnore
	String key;
	@JsonIgnore
	String value;
	
	public Match(String key,String value) {
		this.key=key;
		this.value=value;
	}
	
	@JsonGetter("match")
	private Map<String,String> getMatch(){
		Map<String, String> all = new HashMap<String, String>();
        all.put(key,value);
		return all;
	}
	
	@JsonSetter("match")
    private void setMatch(Map<String, String> map) {
        // Takes the first pair only; an empty object makes next() throw.
        Entry<String, String> entry = map.entrySet().iterator().next();
        this.key = entry.getKey();
        this.value = entry.getValue();
    }
	
	public String getKey() {
		return key;
	}
	public String getValue() {
		return value;
	}
	/**
	 * Jackson needs this constructor before it calls setMatch.
	 */
	public Match() {
	}
}
