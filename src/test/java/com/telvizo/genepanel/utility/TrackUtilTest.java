package com.telvizo.genepanel.utility;

import static com.telvizo.utils.automate.AutomateTestSupport.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.entities.Track;
import com.telvizo.genepanel.ui.wfpanel.utility.WorkflowInformation;

import java.io.File;

import org.junit.jupiter.api.Test;

/**
 * The tracks of the PostgreSQL database that .ci/run starts, read through the program's TrackDao.
 */
class TrackUtilTest {

	/**
	 * A track stored for hg19 is listed for hg19 and not for hg38, found by name and build, named
	 * among all tracks, gives its column file path, and is listed no more once deleted.
	 */
	@Test
	void aStoredTrackIsListedForItsBuildUntilDeleted() throws Exception {
		new File("log").mkdirs();
		if (MainApp.getSpringAppContext() == null) {
			MainApp.initContext("GenePanel-context.xml");
		}
		String id = "TrackTest_" + System.nanoTime();
		String name = "Track test " + id;
		sql("INSERT INTO gpr_track_master (track_id, track_name) VALUES (?, ?)", id, name);
		try {
			sql("INSERT INTO gpr_track_details (track_id, attribute, value) VALUES (?, 'GENOME_BUILD', 'hg19'), (?, 'Score', '/t/score.txt')",
					id, id);
			assertTrue(TrackUtil.getTracks("hg19").contains(name));
			assertFalse(TrackUtil.getTracks("hg38").contains(name));
			assertEquals(id, Track.getTrackByName(name, "hg19").getTrackID());
			assertNull(Track.getTrackByName(name, "hg38"));
			assertTrue(WorkflowInformation.getTracks().contains(name));
			assertEquals("/t/score.txt", Track.getPathForTrackColumnFile(id, "Score"));
		} finally {
			sql("DELETE FROM gpr_track_master WHERE track_id = ?", id);
		}
		assertFalse(TrackUtil.getTracks("hg19").contains(name));
	}
}
