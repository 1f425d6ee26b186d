package com.telvizo.genepanel.entities;

/**
 * An attribute that a category can carry: its id and its name.
 */
public class Attribute extends AbstractGPREntity {

	private static final long serialVersionUID = 5521768102337659874L;

	private Integer id;
	private String name;

	/**
	 * @param id the attribute's id
	 * @param name the attribute's name
	 */
	public Attribute(Integer id, String name) {
		this.id = id;
		this.name = name;
	}

	/**
	 * @return the attribute's id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * @return the attribute's name
	 */
	public String getName() {
		return name;
	}
}
