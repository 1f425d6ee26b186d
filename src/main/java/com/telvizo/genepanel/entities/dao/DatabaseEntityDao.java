package com.telvizo.genepanel.entities.dao;

/**
 * A DAO that runs the SQL of the queries file through the shared QueryRunner; it answers
 * checkConnection by whether the database answers.
 */
public abstract class DatabaseEntityDao extends AbstractGPREntityDao {

	protected final QueryRunner queryRunner;

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	protected DatabaseEntityDao(QueryRunner queryRunner) {
		this.queryRunner = queryRunner;
	}

	/**
	 * @return true when the database answers
	 */
	@Override
	public boolean checkConnection() {
		return queryRunner.answers();
	}
}
