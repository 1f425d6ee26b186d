/*
 * Wraps one Must or Should clause as {"AND":...} or {"OR":...}; NON_NULL drops the unset one, so
 * new Query(must) writes only AND.
 */
package com.telvizo.ibis.data.dms.client.pojo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Query {


	@JsonProperty("AND")
	private Must must;

	@JsonProperty("OR")
	private Should should;

	public Query() {
	}

	public Must getMust() {
		return must;
	}

	public Should getShould() {
		return should;
	}
	
	public Query(Must must) {
		super();
		this.must = must;
	}

	public Query(Should should) {
		super();
		this.should = should;
	}
	
		
}
