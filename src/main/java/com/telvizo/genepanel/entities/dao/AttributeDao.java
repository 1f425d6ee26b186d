package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.entities.Attribute;
import com.telvizo.genepanel.utility.Queries;

import java.util.ArrayList;

/**
 * The attributes that the categories of a categorization template carry (table gpr_attribute: id
 * and name of each attribute), DAO "AttributeDao".
 */
public class AttributeDao extends DatabaseEntityDao {

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public AttributeDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * @return all attributes, an ArrayList of Attribute
	 */
	@Override
	public Object getAllEntities() {
		ArrayList<Attribute> attributes = new ArrayList<>();
		for (Object[] row : queryRunner.rows(Queries.QRY_SELECT_ALL_STATIC_ATTRI)) {
			attributes.add(new Attribute((Integer) row[0], (String) row[1]));
		}
		return attributes;
	}
}
