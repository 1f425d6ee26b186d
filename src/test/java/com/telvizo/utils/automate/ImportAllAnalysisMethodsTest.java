/*
 * Writes three method files and an unrelated text file into a temporary folder, then runs
 * ImportAllAnalysisMethods on that folder twice while standard output is captured. The stored
 * methods are then checked through several readers. The method with REGION_PADDING 500 must be
 * reported on each run and never stored, and the two others must be stored once. Output and the
 * host's row are restored before any assertion, and this run's rows are deleted at the end.
 */
package com.telvizo.utils.automate;

import static com.telvizo.utils.automate.AutomateTestSupport.markPipelineManagerStarted;
import static com.telvizo.utils.automate.AutomateTestSupport.restorePipelineManager;
import static com.telvizo.utils.automate.AutomateTestSupport.sql;
import static com.telvizo.utils.automate.AutomateTestSupport.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.job.AnalysisMethodType;
import com.telvizo.genepanel.ui.wfpanel.utility.WorkflowInformation;
import com.telvizo.genepanel.utility.AbstractSureCallDataFile;
import com.telvizo.genepanel.utility.GenePanelUtility;
import com.telvizo.genepanel.utility.PipelineUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs ImportAllAnalysisMethods on a folder of method files, on the PostgreSQL database that
 * .ci/run starts, and reads the methods back through the program's readers.
 */
class ImportAllAnalysisMethodsTest {

	@TempDir
	Path folder;

	/**
	 * Two valid methods are stored with their parameters and types, found by name, in their
	 * workflow type's list and by their aligner; the one with a parameter out of its bounds is
	 * reported and not stored; a second import of the folder adds nothing.
	 */
	@Test
	void storesValidMethodsAndReportsTheInvalidOne() throws Exception {
		new File("log").mkdirs();
		String host = PipelineUtil.getLocalHostName();
		// The suffix makes every name unique to this run, so the LIKE pattern at the end deletes
		// only this run's methods.
		String suffix = "-" + System.nanoTime();
		String halo = "ImportTestHalo" + suffix;
		String cnv = "ImportTestCnv" + suffix;
		String wide = "ImportTestWide" + suffix;
		// halo gets three parameters, the size its parameter map is expected to have when read
		// back. cnv is a CNV method of type CYTO, and wide differs from a valid single method in
		// REGION_PADDING 500.
		write(halo, "SINGLE_SAMPLE_ANALYSIS_METHOD", "SINGLE_HALO",
				"\"REGION_PADDING\": \"50\", \"ILLUMINA\": \"BWA\", \"MIN_AF_LOW_FREQ\": \"0.05\"");
		write(cnv, "CNV_ANALYSIS_METHOD", "CYTO", "\"FDR_CUT_OFF\": \"0.05\", \"LIMITS_OF_BAF_MIN_VALUE\": \"0.2\"");
		write(wide, "SINGLE_SAMPLE_ANALYSIS_METHOD", "SINGLE_HALO", "\"REGION_PADDING\": \"500\"");
		// A file that is not a method file also lies in the folder, and no assertion names it.
		Files.write(folder.resolve("notes.txt"), "not a method".getBytes(StandardCharsets.UTF_8));

		// the pipeline manager recorded as started, so that the start-up work asks nothing
		Object[] client = markPipelineManagerStarted(host);
		// System.out is swapped for a UTF-8 stream over a byte buffer so the report can be
		// searched. The finally block puts it back even if the import throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			ImportAllAnalysisMethods.main(new String[] { folder.toString() });
			// The second run over the same folder must report the invalid file again and add no
			// second gpr_workflow row for halo.
			ImportAllAnalysisMethods.main(new String[] { folder.toString() });
		} finally {
			System.setOut(out);
			restorePipelineManager(host, client);
		}
		try {
			String lines = printed.toString("UTF-8");
			String invalid = "Invalid Analysis Method file: " + folder.resolve(wide + ".json").toFile().getAbsolutePath();
			// A limit of -1 keeps trailing empty parts, so the number of parts minus one counts
			// the occurrences: one per run, two in all.
			assertEquals(2, lines.split(invalid, -1).length - 1, lines);
			// Neither valid file may be named in the output of either run.
			assertFalse(lines.contains(halo + ".json") || lines.contains(cnv + ".json"), lines);

			AnalysisMethod haloRead = (AnalysisMethod) WorkflowInformation.getAnalysisMethodByName(halo);
			assertEquals(halo, haloRead.getName());
			assertEquals("SINGLE_SAMPLE_ANALYSIS_METHOD", haloRead.getWfType());
			assertEquals(AnalysisMethodType.SINGLE_HALO, haloRead.getMetohdType());
			assertEquals("U000001", haloRead.getOwnerID());
			assertEquals("50", haloRead.getParamMap().getProperty("REGION_PADDING"));
			assertEquals("BWA", haloRead.getParamMap().getProperty("ILLUMINA"));
			// The three parameters written, and no others, must come back.
			assertEquals(3, haloRead.getParamMap().size());
			assertEquals(AnalysisMethodType.SINGLE_HALO, GenePanelUtility.getAnalysisMetodTypeFromDB(haloRead));
			HashMap<Object, Object> byName = new HashMap<>();
			byName.put("ANALYSIS_METHOD_NAME", halo);
			// The aligner query for the method's name returns the value of its ILLUMINA parameter,
			// BWA.
			assertEquals(Arrays.asList("BWA"), MostUsedBeans.getIgprFactoryInstance().getGPREntityDao("AnalysisMethodDao")
					.getEntityData(null, "GET_ALIGNER_ALGORITHM_FROM_WF", byName));
			assertTrue(WorkflowInformation.getAnalysisMethod().contains(halo));

			AnalysisMethod cnvRead = AbstractSureCallDataFile.getAnalysisMethod(cnv);
			assertEquals(AnalysisMethodType.CYTO, cnvRead.getMetohdType());
			assertEquals("0.2", cnvRead.getParamHashMap().get("LIMITS_OF_BAF_MIN_VALUE"));
			assertEquals("0.05", WorkflowInformation.getCnvAnalysisMethodsMap().get(cnv).getParamMap().getProperty("FDR_CUT_OFF"));
			assertTrue(WorkflowInformation.getCnvAnalysisMethods().contains(cnv));
			// The CNV method appears among the CNV methods but not in the general list.
			assertFalse(WorkflowInformation.getAnalysisMethod().contains(cnv));

			assertNull(AbstractSureCallDataFile.getAnalysisMethod(wide));
			// A COUNT in PostgreSQL is a bigint, which getObject returns as a Long, hence 1L. One
			// row shows that the second import added nothing.
			assertEquals(1L, value("SELECT COUNT(*) FROM gpr_workflow WHERE workflow_name = ?", halo));
		} finally {
			// This run's methods are deleted even when an assertion fails.
			sql("DELETE FROM gpr_workflow WHERE workflow_name LIKE ?", "ImportTest%" + suffix);
		}
	}

	/**
	 * Writes a method file in the form the program writes methods.
	 */
	private void write(String name, String wfType, String methodType, String params) throws Exception {
		// The JSON uses the field names as the program writes them, and params is pasted in
		// unchanged as the body of paramMap.
		String json = "{\"id\": null, \"name\": \"" + name + "\", \"paramMap\": {" + params + "}, \"wfType\": \"" + wfType
				+ "\", \"metohdType\": \"" + methodType + "\", \"ownerID\": null, \"entityType\": 0}";
		Files.write(folder.resolve(name + ".json"), json.getBytes(StandardCharsets.UTF_8));
	}
}
