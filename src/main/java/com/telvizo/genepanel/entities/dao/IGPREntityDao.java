package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.entities.AbstractGPREntity;

import java.util.Map;

/** Holds the Base Data Access methods for GPR Entities
 *
 */
public interface IGPREntityDao {
	
	/**Gets the Entity for the provided Id
	 * @return Entity
	 */
	public Object getEntityByID(String entityID);
	
	/** Gets all the entities
	 * @return List of entities or empty List
	 */
	public Object getAllEntities();
	
	/** Gets the GPR Entity for a given list of columns
	 * @param columnsValuesMap - Column-Name, Value mappings
	 * @return List of entities 
	 */
	public Object getEntityByColumn(Map<Object, Object> columnsValuesMap);
	
	/** Gets the Entity data for a given list of columns
	 * @param tableName 
	 * @param columnNames
	 * @param columnsValuesMap - Column-Name, Value mappings
	 * @return Data - Object
	 */
	public Object getEntityData(String tableName, String columnNames, Map<Object, Object> columnsValuesMap);
	
	/** Gets the Data for the provided 'columnNames'
	 * @param columnNames
	 * @return Data (Object)
	 */
	public Object getAllEntitiesColumnData(String columnNames, Map<Object, Object> columnsValuesMap);
	
	/** Saves the Entity
	 * @param entity
	 * @return true if success
	 */
	public boolean saveEntity(AbstractGPREntity entity);
	
	/** Replace(Update/save) the Entity data
	 * @param entityID
	 * @param columnNames
	 * @param data
	 * @param columnsValuesMap
	 * @return true if success
	 */
	public boolean updateEntityData(String entityID, String columnNames, Object data , Map<Object, Object> columnsValuesMap);

	/**Deletes the respective Entity
	 * @param entityID
	 */
	public void deleteEntityByID(String entityID);
	
	/**Deletes the respective Entity
	 * @param columnsValueMap
	 */
	public void deleteEntityByColumnValue(Map<Object, Object> columnsValueMap);	
	
	/**Deletes the respective entity data
	 * @param tableName
	 * @param columnsName 
	 * @param columnsValueMap
	 */
	public void deleteEntityData(String tableName,String columnsName ,Map<Object, Object> columnsValueMap);

	/**Checks the Database connection 
	 */
	public boolean checkConnection();
}
