/*
 * Gives IGPREntityDao a do-nothing default: every read returns null, save and update report true
 * without storing anything, deletes do nothing, and checkConnection reports false, so a subclass
 * overrides only what it supports.
 */
package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.entities.AbstractGPREntity;

import java.util.Map;

public class AbstractGPREntityDao implements IGPREntityDao{

	@Override
	public Object getEntityByID(String entityID) {
		// Callers of any read that a subclass does not override get null, not an empty result.
		return null;
	}

	@Override
	public Object getAllEntities() {
		return null;
	}

	@Override
	public Object getEntityByColumn(Map<Object, Object> columnsValueMap) {
		return null;
	}

	@Override
	public Object getEntityData(String entityID, String columnNames,
			Map<Object, Object> columnsValueMap) {
		return null;
	}

	@Override
	public Object getAllEntitiesColumnData(String columnNames, Map<Object, Object> columnsValuesMap) {
		return null;
	}

	@Override
	public boolean saveEntity(AbstractGPREntity entity) {
		// True here reports success even though nothing is written.
		return true;
	}

	@Override
	public boolean updateEntityData(String entityID, String columnNames, Object data,
			Map<Object, Object> columnsValueMap) {
		return true;
	}

	@Override
	public void deleteEntityByID(String entityID) {
		
	}
	@Override
	public boolean checkConnection() {
		return false;
	}

	@Override
	public void deleteEntityByColumnValue(Map<Object, Object> columnsValueMap) {
		
	}

	@Override
	public void deleteEntityData(String entityID, String columnNames, Map<Object, Object> columnsValueMap) {
		
	}	
	
}
