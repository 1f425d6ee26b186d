/*
 * Mutable holder for one server attribute entry: a numeric id, an attribute name and its value,
 * filled through constructors or setters.
 */
package com.telvizo.genepanel.server;

public class ServerDBInfo {
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	protected int id;
	protected String attribute_name;
	protected String value;
	
	public ServerDBInfo(int id, String attribute_name, String value)
	{
		this.id = id;
		this.attribute_name = attribute_name;
		this.value = value;
	}

	public ServerDBInfo()
	{		
	}

	/**
	 * Leaves id at its default of 0, so a caller that needs an id must call setId.
	 */
	public ServerDBInfo(String attribute_name, String value)
	{	
		this.attribute_name = attribute_name;
		this.value = value;
	}
	
	
	public String getAttribute_name()
	{
		return attribute_name;
	}

	public void setAttribute_name(String attribute_name)
	{
		this.attribute_name = attribute_name;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
	
}
