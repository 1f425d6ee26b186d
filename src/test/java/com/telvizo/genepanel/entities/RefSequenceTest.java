package com.telvizo.genepanel.entities;

import static com.telvizo.utils.automate.AutomateTestSupport.sql;
import static com.telvizo.utils.automate.AutomateTestSupport.value;
import static com.telvizo.utils.automate.AutomateTestSupport.write;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.utility.PipelineUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The reference allele of a position, read from the FASTA of the hg19 reference genome that the
 * PostgreSQL database of .ci/run stores (through the program's GenomeReference DAO), in the genome
 * reference folder of the common storage.
 */
class RefSequenceTest {

	@TempDir
	Path folder;

	/**
	 * The bases of the positions are read from the stored reference's FASTA, in upper case.
	 */
	@Test
	void theReferenceAlleleComesFromTheStoredReferencesFasta() throws Exception {
		new File("log").mkdirs();
		if (MainApp.getSpringAppContext() == null) {
			MainApp.initContext("GenePanel-context.xml");
		}
		Path references = Files.createDirectories(folder.resolve("CommonStorage/GenomeReferences/hg19/hg19"));
		write(references, "hg19.fasta", ">chr1", "acgtACGTnnGATTACA");
		write(references, "hg19.fasta.fai", "chr1\t17\t6\t17\t18");
		String commonStorage = PipelineUtil.getProperty("COMMON_STORAGE_DIR");
		PipelineUtil.setProperty("COMMON_STORAGE_DIR", folder.resolve("CommonStorage").toString(), false);
		boolean stored = value("SELECT 1 FROM genome_reference WHERE genome_build = 'hg19' AND reference_name = 'hg19'") != null;
		try {
			if (!stored) {
				sql("INSERT INTO genome_reference (genome_build, reference_name) VALUES ('hg19', 'hg19') ON CONFLICT DO NOTHING");
			}
			RefSequence.genomeSequence = null;
			assertEquals("GTA", RefSequence.getRefAllele("chr1", "3", "6", null, "hg19"));
		} finally {
			RefSequence.genomeSequence = null;
			PipelineUtil.setProperty("COMMON_STORAGE_DIR", commonStorage, false);
			if (!stored) {
				sql("DELETE FROM genome_reference WHERE genome_build = 'hg19' AND reference_name = 'hg19'");
			}
		}
	}
}
