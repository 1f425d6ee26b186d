package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.entities.Bookmark;
import com.telvizo.genepanel.utility.Queries;

import java.util.ArrayList;
import java.util.List;

/**
 * The bookmarks (table gpr_bookmark: id, chromosome, start, stop, display name and group id of
 * each bookmark), DAO "BookmarkDao".
 */
public class BookmarkDao extends DatabaseEntityDao {

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public BookmarkDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * @return all bookmarks, a List of Bookmark
	 */
	@Override
	public Object getAllEntities() {
		List<Bookmark> bookmarks = new ArrayList<>();
		for (Object[] row : queryRunner.rows(Queries.GET_ALL_BOOKMARKS)) {
			Bookmark bookmark = new Bookmark(null, null, null, 0);
			bookmark.setId((String) row[0]);
			bookmark.setChrName((String) row[1]);
			bookmark.setStart((Integer) row[2]);
			bookmark.setStop((Integer) row[3]);
			bookmark.setDisplayName((String) row[4]);
			bookmark.setGroupID((String) row[5]);
			bookmarks.add(bookmark);
		}
		return bookmarks;
	}
}
