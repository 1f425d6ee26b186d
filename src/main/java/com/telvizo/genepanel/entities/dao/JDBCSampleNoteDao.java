package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.entities.SampleNoteEntity;
import com.telvizo.genepanel.utility.Queries;

import java.util.ArrayList;
import java.util.Date;

/**
 * The notes of the samples (table sample_note), DAO "JDBCSampleNoteDao".
 */
public class JDBCSampleNoteDao extends DatabaseEntityDao {

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public JDBCSampleNoteDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * @param entityID a sample id
	 * @return the notes of the sample, oldest first, an ArrayList of SampleNoteEntity
	 */
	@Override
	public Object getEntityByID(String entityID) {
		ArrayList<SampleNoteEntity> notes = new ArrayList<>();
		for (Object[] row : queryRunner.rows(Queries.GET_ALL_SAMPLE_NOTES, entityID)) {
			notes.add(new SampleNoteEntity((String) row[0], (String) row[1], (String) row[2], (String) row[3], (Boolean) row[4],
					(String) row[5], (Date) row[6]));
		}
		return notes;
	}
}
