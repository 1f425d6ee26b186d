package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.utility.GenomeBuildUtil;

import htsjdk.samtools.reference.ReferenceSequenceFile;
import htsjdk.samtools.reference.ReferenceSequenceFileFactory;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The reference genomes of each genome build (table genome_reference: build and reference name,
 * e.g. hg19 and hg19 for hg19.fasta), DAO "GenomeReference". Callers name the build by
 * REF_GENOME_BUILD.
 */
public class GenomeReferenceDao extends DatabaseEntityDao {

	private static final String GENOME_REFS_OF_GB = "GENOME_REFS_OF_GB";
	private static final String GENOME_REF_SEQ_LENGTH_MAP = "GENOME_REF_SEQ_LENGTH_MAP";

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public GenomeReferenceDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * GENOME_REFS_OF_GB gives the names of the references stored for the build, a String[];
	 * GENOME_REF_SEQ_LENGTH_MAP the SAMSequenceDictionary of the reference entityID stored for the
	 * build, read from its FASTA (entityID.fasta, with its .dict) in the genome reference folder of
	 * the settings for that build, or null when it is not stored or has no dictionary.
	 */
	@Override
	public Object getEntityData(String entityID, String columnNames, Map<Object, Object> columnsValueMap) {
		switch (columnNames) {
		case GENOME_REFS_OF_GB:
			return references(columnsValueMap).toArray(new String[0]);
		case GENOME_REF_SEQ_LENGTH_MAP:
			if (!references(columnsValueMap).contains(entityID)) {
				return null;
			}
			String folder = GenomeBuildUtil.getGenomeRefBuildPath((String) columnsValueMap.get("REF_GENOME_BUILD"));
			try (ReferenceSequenceFile reference = ReferenceSequenceFileFactory
					.getReferenceSequenceFile(new File(folder, entityID + ".fasta"))) {
				return reference.getSequenceDictionary();
			} catch (IOException e) {
				return null;
			}
		default:
			return super.getEntityData(entityID, columnNames, columnsValueMap);
		}
	}

	/**
	 * @return the names of the references stored for the build REF_GENOME_BUILD of the map
	 */
	private List<String> references(Map<Object, Object> columnsValueMap) {
		return queryRunner.column(GENOME_REFS_OF_GB, columnsValueMap.get("REF_GENOME_BUILD"));
	}
}
