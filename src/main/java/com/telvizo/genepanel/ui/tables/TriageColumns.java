/*
 * Holds the column setup of a triage table: the full column list, the displayed subset, a
 * name-to-column map, visible and invisible name lists, column names, and table-wide split and
 * edit settings. Every field is set and read only through plain accessors, so the caller must keep
 * the lists, map and names consistent with each other.
 */
package com.telvizo.genepanel.ui.tables;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TriageColumns {
	
	/**
	 * Null until setTriageAllColumns is called, and returned as stored rather than as a copy.
	 */
	private List<TriageColumn> triageAllColumns = null;
	private boolean columnsSplittable = false;
	private boolean columnsEditable = false;
	/**
	 * Starts at 1, and the setter accepts any int without a check.
	 */
	private int numberOfSplits = 1;
	private String sampleTypes;
	/**
	 * Both name lists start null and are stored and returned exactly as given.
	 */
	private List<String> invisibleColumns;
	private List<String> visibleColumns; 
	
	/**
	 * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances.
	 */
	private ArrayList<TriageColumn> triageDisplayColumns;
	
	/**
	 * The only collection created up front, so getNameColumnMap returns null only after
	 * setNameColumnMap is passed null.
	 */
	private Map<String,TriageColumn> nameColumnMap = new HashMap<String,TriageColumn>();
	
	/**
	 * @return the triageAllColumns
	 */
	public List<TriageColumn> getTriageAllColumns() {
		return triageAllColumns;
	}

	/**
	 * @param triageAllColumns the triageAllColumns to set
	 */
	public void setTriageAllColumns(List<TriageColumn> triageAllColumns) {
		this.triageAllColumns = triageAllColumns;
	}
	/**
	 * @return the columnsSplittable
	 */
	public boolean isColumnsSplittable() {
		return columnsSplittable;
	}
	/**
	 * @param columnsSplittable the columnsSplittable to set
	 */
	public void setColumnsSplittable(boolean columnsSplittable) {
		this.columnsSplittable = columnsSplittable;
	}
	/**
	 * @return the numberOfSplits
	 */
	public int getNumberOfSplits() {
		return numberOfSplits;
	}
	/**
	 * @param numberOfSplits the numberOfSplits to set
	 */
	public void setNumberOfSplits(int numberOfSplits) {
		this.numberOfSplits = numberOfSplits;
	}


	/**
	 * @return the sampleTypes
	 */
	public String getSampleTypes() {
		return sampleTypes;
	}

	/**
	 * @param sampleTypes the sampleTypes to set
	 */
	public void setSampleTypes(String sampleTypes) {
		this.sampleTypes = sampleTypes;
	}

	/**
	 * @return the columnsEditable
	 */
	public boolean isColumnsEditable() {
		return columnsEditable;
	}

	/**
	 * @param columnsEditable the columnsEditable to set
	 */
	public void setColumnsEditable(boolean columnsEditable) {
		this.columnsEditable = columnsEditable;
	}

	public List<String> getInvisibleColumns() {
		return invisibleColumns;
	}

	public List<String> getVisibleColumns() {
		return visibleColumns;
	}

	public Map<String, TriageColumn> getNameColumnMap() {
		return nameColumnMap;
	}

	public void setNameColumnMap(Map<String, TriageColumn> nameColumnMap) {
		this.nameColumnMap = nameColumnMap;
	}

	public void setInvisibleColumns(List<String> invisibleColumns) {
		this.invisibleColumns = invisibleColumns;
	}

	public void setVisibleColumns(List<String> visibleColumns) {
		this.visibleColumns = visibleColumns;
		
	}

	public ArrayList<TriageColumn> getTriageDisplayColumns() {
		return triageDisplayColumns;
	}

	public void setTriageDisplayColumns(ArrayList<TriageColumn> triageDisplayColumns) {
		this.triageDisplayColumns = triageDisplayColumns;
	}
	
	/**
	 * Null until setColumnNames is called; the array is shared with the caller, so an edit on
	 * either side shows in both.
	 */
	private String[] columnNames;

	
	public String[] getColumnNames() {
		return columnNames;
	}

	public void setColumnNames(String[] columnNames) {
		this.columnNames = columnNames;
	}
	
}
