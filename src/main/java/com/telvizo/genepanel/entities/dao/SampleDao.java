package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.entities.AbstractGPREntity;
import com.telvizo.genepanel.entities.Sample;
import com.telvizo.genepanel.job.ReadGroupInfo;
import com.telvizo.genepanel.utility.Queries;

/**
 * The samples of the submitted jobs (table sample_master), DAO "SampleDao".
 */
public class SampleDao extends DatabaseEntityDao {

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public SampleDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * Stores a sample: its id, name, input files, read group id and genome build. A sample that
	 * is stored already stays as it is.
	 *
	 * @return true if the statement ran
	 */
	@Override
	public boolean saveEntity(AbstractGPREntity entity) {
		Sample sample = (Sample) entity;
		ReadGroupInfo readGroup = sample.getReadgroupInfo();
		return queryRunner.update(Queries.ADD_NEW_SAMPLE, sample.getSampleID(), sample.getSampleName(),
				sample.getBamFileName(), readGroup == null ? null : readGroup.getReadGroupId(), sample.getGenomeBuild());
	}
}
