package com.telvizo.genepanel.ui.tables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

/**
 * This class extends <code>HashMap</code> by adding new behavior. During
 * cell color assignment this class will always return a cell with different
 * default cell color no matter what input we give.
 *
 */
public class TriageCellColorMap<K,V> extends HashMap<K,V> {

	/**
	 * The serialVersionUID
	 */
	private static final long serialVersionUID = 4072023436007662747L;

	public boolean containsValue(Object value) {
		return super.containsValue(value);
	}

	public boolean containsKey(Object key) {
		return super.containsKey(key);
	}

	public V put(K key, V value) {
		return super.put(key, value);
	}

	public V get(Object key) {
		if(!super.containsKey(key)) {
			String value = "";
			Collection<V> values = values();
			Iterator<V> iter = values.iterator();
			ArrayList<String> valuesList = new ArrayList<String>(); 
			while(iter.hasNext()) {
				String val = (String)iter.next();
				valuesList.add(val.trim());
			}
			do {
				value = getCustomColorForKey(key);
			} while(valuesList.contains(value.trim()));
			this.put((K)key, (V)value);
		}
		return super.get(key);
	}

	void printKeyVal() {
		Set<K> keys = this.keySet();
		for(K key : keys) {
			System.out.println(key + "=" +this.get(key));
		}
	}

	/**
	 * @param key 
	 * @return String this method always return a new different default
	 * color for input key.
	 */
	public String getCustomColorForKey(Object key) {
		int r;
		int g;  
		int b; 
		r=randInt(175,255);
		g=randInt(175,255);
		b=randInt(175,255);
		String value = ""+r+":"+g+":"+b;
		value = value.trim();
		return value;
	}

	/**
	 * Custom Random Number generator
	 * */
	public static int randInt(int min, int max) {
		Random rand = new Random();
		int randomNum = rand.nextInt((max - min) + 1) + min;
		return randomNum;
	}
}
