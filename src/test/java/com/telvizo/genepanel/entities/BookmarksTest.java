package com.telvizo.genepanel.entities;

import static com.telvizo.utils.automate.AutomateTestSupport.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.framework.main.MainApp;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The bookmarks and bookmark groups of the PostgreSQL database that .ci/run starts, loaded by
 * Bookmarks through the program's BookmarkDao and BookmarkGroupDao.
 */
class BookmarksTest {

	/**
	 * Stored groups load while no bookmark is stored; then a stored group loads with its name, owner
	 * and its two bookmarks, is found by its name, and a stored group without bookmarks loads as well.
	 * Bookmarks added to a new group join the list of all bookmarks, and the stored group is
	 * removed together with its bookmarks.
	 */
	@Test
	void aStoredGroupLoadsWithItsBookmarks() throws Exception {
		new File("log").mkdirs();
		if (MainApp.getSpringAppContext() == null) {
			MainApp.initContext("GenePanel-context.xml");
		}
		String id = "BookmarkTest_" + System.nanoTime();
		String empty = id + "_empty";
		Timestamp created = Timestamp.valueOf("2026-01-02 03:04:05");
		try {
			sql("INSERT INTO gpr_bookmark_group (bookmark_group_id, bookmark_group_name, owner_id, created_time, modified_time) "
					+ "VALUES (?, ?, 'U000001', ?, ?), (?, ?, 'U000001', ?, ?)", id, "Group " + id, created, created, empty,
					"Group " + empty, created, created);
			Bookmarks bookmarks = Bookmarks.getInstance();
			bookmarks.reloadData();
			assertNotNull(bookmarks.getBookMarkGroup(empty));
			sql("INSERT INTO gpr_bookmark (bookmark_id, chr_name, start_pos, stop_pos, display_name, bookmark_group_id) "
					+ "VALUES (?, 'chr1', 100, 200, 'first', ?), (?, 'chr2', 300, 400, 'second', ?)", id + "_1", id, id + "_2", id);
			bookmarks.reloadData();

			BookmarkGroup group = bookmarks.getBookMarkGroup(id);
			assertEquals("Group " + id, group.getGroupName());
			assertEquals("U000001", group.getOwnerID());
			assertEquals(created, group.getCreateTime());
			List<String> loaded = new ArrayList<>();
			for (Bookmark bookmark : group.getAllBookMarks()) {
				loaded.add(bookmark.getId() + " " + bookmark.getChrName() + ":" + bookmark.getStart() + "-" + bookmark.getStop() + " "
						+ bookmark.getDisplayName());
			}
			loaded.sort(null);
			assertEquals(Arrays.asList(id + "_1 chr1:100-200 first", id + "_2 chr2:300-400 second"), loaded);
			assertEquals(id, BookmarkGroup.getBookmarkGroupByName("Group " + id).getGroupID());
			assertNotNull(bookmarks.getBookMarkGroup(empty));

			Bookmark added = new Bookmark("chr3", 500, 600, "third", id);
			new BookmarkGroup(null, "New " + id, null).addBookMarkListToGroup(new ArrayList<>(List.of(added)));
			assertTrue(bookmarks.getAllBookMarks().contains(added));
			assertFalse(bookmarks.getAllBookMarks().contains(null));
			bookmarks.removeBookMarkGroup(group, true);
			assertNull(bookmarks.getBookMarkGroup(id));
		} finally {
			sql("DELETE FROM gpr_bookmark WHERE bookmark_group_id = ?", id);
			sql("DELETE FROM gpr_bookmark_group WHERE bookmark_group_id IN (?, ?)", id, empty);
		}
	}
}
