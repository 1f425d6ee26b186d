package com.telvizo.framework.component;

import java.util.Map;

/**
 * Validate the old and new values of the widgets
 */

public interface IOldNewValuesValidate {

	/**
	 * Initialize the oldValues map
	 */
	public void setOldvalues();
	
	/**
	 * value would be set for the new values from the widgets
	 */
	public void setNewValues();

	
	/**
	 * String empty variable
	 */
	public static final String EMPTY_STRING = "";
	/**
	 * key in the values map 
	 * @return
	 */
	
	public Map<String, String[]> getValues();
	

	/**
	 * set the key and new value in maps for eg Project combo as key and its value
	 * Project_Combo , new Value 
	 */

	default void setValues(final String key, final String newValue) {
		this.getValues().put(key, new String[]{this.getOldValue(key), newValue});
	}
	
	/**
	 * Return the old value of the key
	 * @param key
	 * @return
	 */
	default String getOldValue(final String key) {
		return this.getValues().get(key)[0];
	}

	/**
	 * Create an array with old and new values
	 * @param oldValue
	 * @return
	 */
	default String[] createOldNewValues(final String oldValue) {
		return new String[] {oldValue, EMPTY_STRING};
	}

	/**
	 * Iterate through the values map to compare old and new value in the map
	 * @return
	 */
	default boolean isPageDirty() {

		final Map<String, String[]> values = this.getValues();

		return values.values().stream().anyMatch(value -> !value[0].equals(value[1]));
	}
}
