package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.entities.CommonStorage;
import com.telvizo.genepanel.utility.Queries;

import java.util.ArrayList;
import java.util.List;

/**
 * The common storage folders (table common_storage), DAO "CommonStorageDao".
 */
public class CommonStorageDao extends DatabaseEntityDao {

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public CommonStorageDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * @return all common storage folders, a List of CommonStorage
	 */
	@Override
	public Object getAllEntities() {
		List<CommonStorage> storages = new ArrayList<>();
		for (Object[] row : queryRunner.rows(Queries.SELECT_ALL_COMMONSTORAGE)) {
			CommonStorage storage = new CommonStorage();
			storage.setId((String) row[0]);
			storage.setName((String) row[1]);
			storage.setNetworkPath((String) row[2]);
			storage.setLocalPath((String) row[3]);
			storage.setHostName((String) row[4]);
			storage.setDriveLetter((String) row[5]);
			storage.setSelected((Boolean) row[6]);
			storage.setType((Integer) row[7]);
			storages.add(storage);
		}
		return storages;
	}
}
