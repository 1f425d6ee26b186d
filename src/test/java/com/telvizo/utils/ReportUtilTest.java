package com.telvizo.utils;

import static com.telvizo.utils.automate.AutomateTestSupport.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.SampleNoteEntity;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Reads sample notes stored in the PostgreSQL database that .ci/run starts, through the program's
 * context.
 */
class ReportUtilTest {

	/**
	 * The notes of the sample come back oldest first with their tab, text, report flag, user and
	 * time; another sample's note does not. Without the select-all flag only the notes of the
	 * sample asked for come back.
	 */
	@Test
	void readsTheNotesOfASample() throws Exception {
		new File("log").mkdirs();
		MainApp.initContext("GenePanel-context.xml");
		MostUsedBeans.resetAllBeans();
		String sample = "NoteTest_" + System.nanoTime();
		Timestamp first = Timestamp.valueOf("2024-03-01 08:00:00");
		String note = "INSERT INTO sample_note (sample_note_id, sample_id, sample_tab_key, note, show_in_report, user_id, note_date) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?)";
		try {
			sql(note, sample + "_2", sample, "CNV", "second", false, "U2", Timestamp.valueOf("2024-03-02 08:00:00"));
			sql(note, sample + "_1", sample, "VARIANTS", "first", true, "U1", first);
			sql(note, sample + "_3", sample + "_other", "CNV", "other", true, "U1", first);

			ArrayList<SampleNoteEntity> notes = ReportUtil.getSampleNotes(sample, sample, true);
			List<String> read = new ArrayList<>();
			for (SampleNoteEntity each : notes) {
				read.add(each.getSampleNoteId() + " " + each.getSampleTabKey() + " " + each.getNote() + " " + each.isShowInReport()
						+ " " + each.getUserId());
			}
			assertEquals(List.of(sample + "_1 VARIANTS first true U1", sample + "_2 CNV second false U2"), read);
			assertEquals(first, notes.get(0).getDate());
			assertEquals(2, ReportUtil.getSampleNotes(sample, sample, false).size());
			assertEquals(0, ReportUtil.getSampleNotes(sample, sample + "_other", false).size());
		} finally {
			sql("DELETE FROM sample_note WHERE sample_id IN (?, ?)", sample, sample + "_other");
		}
	}
}
