package com.telvizo.ibis.data.dms.client.pojo;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

/**
 * The AND part of a file-list {@link Query}: a file matches when all of its
 * terms match. It is written as the JSON array of its terms.
 */
public class Must {

	private List<Term> terms;

	/**
	 * @return the terms
	 */
	@JsonValue
	public List<Term> getTerms() {
		return terms;
	}

	/**
	 * @param terms the terms
	 */
	public void setTerms(List<Term> terms) {
		this.terms = terms;
	}
}
