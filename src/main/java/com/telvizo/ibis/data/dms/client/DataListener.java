/*
 * Callback receiving downloaded data, such as the open response stream.
 */
package com.telvizo.ibis.data.dms.client;

public interface DataListener<T> {

	public void processData(T data);
}
