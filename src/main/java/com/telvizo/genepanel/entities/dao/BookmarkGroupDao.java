package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.entities.BookmarkGroup;
import com.telvizo.genepanel.utility.Queries;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The bookmark groups (table gpr_bookmark_group: id, name, owner, created and modified time of each
 * group), DAO "BookmarkGroupDao". Callers name a group by its column bookmark_group_name.
 */
public class BookmarkGroupDao extends DatabaseEntityDao {

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public BookmarkGroupDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * @return the BookmarkGroup of the id, or null
	 */
	@Override
	public Object getEntityByID(String entityID) {
		List<BookmarkGroup> groups = groups(Queries.GET_BOOKMARK_GROUP_BY_ID, entityID);
		return groups.isEmpty() ? null : groups.get(0);
	}

	/**
	 * @param columnsValueMap holds the group name under bookmark_group_name
	 * @return an ArrayList of the groups of that name
	 */
	@Override
	public Object getEntityByColumn(Map<Object, Object> columnsValueMap) {
		return groups(Queries.SELECT_BOOKMARK_GROUP_NAME, columnsValueMap.get("bookmark_group_name"));
	}

	/**
	 * @return all bookmark groups, a List of BookmarkGroup
	 */
	@Override
	public Object getAllEntities() {
		return groups(Queries.GET_ALL_BOOKMARK_GROUPS);
	}

	/**
	 * Builds the groups of the rows of a query (id, name, owner, created and modified time).
	 */
	private ArrayList<BookmarkGroup> groups(String key, Object... values) {
		ArrayList<BookmarkGroup> groups = new ArrayList<>();
		for (Object[] row : queryRunner.rows(key, values)) {
			BookmarkGroup group = new BookmarkGroup((Date) row[3], (Date) row[4], (String) row[2], 0);
			group.setGroupID((String) row[0]);
			group.setGroupName((String) row[1]);
			groups.add(group);
		}
		return groups;
	}
}
