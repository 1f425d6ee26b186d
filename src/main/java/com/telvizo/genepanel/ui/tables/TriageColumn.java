/*
 * Describes one triage table column: its vcfColName and triageColName, data type, positions, split
 * and edit settings, visibility, tooltip flag and per-column cell color maps. Equality rests only
 * on triageColName and datatype, so equals and hashCode ignore every other field. getColumnClass
 * reads its class from the data type, and setColumnId falls back to triageColName when it is given
 * null.
 */
package com.telvizo.genepanel.ui.tables;

import java.util.Map;

public class TriageColumn {
	/**
	 * COL_TYPE names the two kinds of column, while colType itself is stored as a String, not as
	 * this enum.
	 */
	public enum COL_TYPE{
		SINGLE_VALUED,MULTI_VALUED
	};
	/**
	 * These fields and colAnnotatorType have package access, so classes in this package can read
	 * or write them without the accessors.
	 */
	String vcfColName;
	String triageColName;
	TriageColumnType datatype;
	String colType;
	/**
	 * index and columnIndex are separate ints, each with its own accessors, and both start at 0.
	 */
	int index;
	private boolean splitRow;
	private String splitter;
	private boolean columnEditable;
	private boolean showTooltip;
	/**
	 * Maps a key to its own TriageCellColorMap; it stays null until setCellColorMap is called.
	 */
	private Map<String,TriageCellColorMap<String,String> > CellColorMap;
	private String columnId;
	ColumnAnnotatorType colAnnotatorType;
	private boolean isVisible;
	private boolean isOlderVersion;
	private String description;
	private int columnIndex;

	public int getColumnIndex() {
		return columnIndex;
	}
	public void setColumnIndex(int columnIndex) {
		this.columnIndex = columnIndex;
	}

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	public String getVcfColName() {
		return vcfColName;
	}
	public void setVcfColName(String vcfColName) {
		this.vcfColName = vcfColName;
	}
	public String getTriageColName() {
		return triageColName;
	}
	public void setTriageColName(String triageColName) {
		this.triageColName = triageColName;
	}
	public TriageColumnType getDatatype() {
		return datatype;
	}
	public void setDatatype(TriageColumnType datatype) {
		this.datatype = datatype;
	}
	public String getColType() {
		return colType;
	}
	public void setColType(String colType) {
		this.colType = colType;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}


	/**
	 * Throws NullPointerException when no datatype has been set.
	 */
	public Class<?> getColumnClass() {
		return getDatatype().columnClass;
	}
	/**
	 * @return the splitRow
	 */
	public boolean isSplitRow() {
		return splitRow;
	}
	/**
	 * @param splitRow the splitRow to set
	 */
	public void setSplitRow(boolean splitRow) {
		this.splitRow = splitRow;
	}

	/**
	 * @return the splitter
	 */
	public String getSplitter() {
		return splitter;
	}
	/**
	 * @param splitter the splitter to set
	 */
	public void setSplitter(String splitter) {
		this.splitter = splitter;
	}

	/**
	 * @return the columnEditable
	 */
	public boolean isColumnEditable() {
		return columnEditable;
	}
	/**
	 * @param columnEditable the columnEditable to set
	 */
	public void setColumnEditable(boolean columnEditable) {
		this.columnEditable = columnEditable;
	}

	public String toString()
	{
		// Joins the name and the data type with a tab; an unset field prints as "null".
		return triageColName + "\t" + datatype;
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, so equal columns share a hash code; with both fields
		// null the result is 31*(31*1+0)+0 = 961.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((datatype == null) ? 0 : datatype.hashCode());
		result = prime * result
				+ ((triageColName == null) ? 0 : triageColName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so an instance of a subclass never equals a TriageColumn.
		if (getClass() != obj.getClass())
			return false;
		TriageColumn other = (TriageColumn) obj;
		if (datatype == null) {
			if (other.datatype != null)
				return false;
		} else if (!datatype.equals(other.datatype))
			return false;
		if (triageColName == null) {
			if (other.triageColName != null)
				return false;
		} else if (!triageColName.equals(other.triageColName))
			return false;
		return true;
	}

	/**
	 * @return the cellColorMap
	 */
	public Map<String,TriageCellColorMap<String,String> > getCellColorMap() {
		// Returns the stored map itself, so changes the caller makes show up in this column.
		return CellColorMap;
	}
	/**
	 * @param cellColorMap the cellColorMap to set
	 */
	public void setCellColorMap(Map<String,TriageCellColorMap<String,String> > cellColorMap) {
		CellColorMap = cellColorMap;
	}

	/**
	 * @return the columnId
	 */
	public String getColumnId() {
		return columnId;
	}
	/**
	 * @param id the columnId to set; falls back to the triage column name when null
	 */
	public void setColumnId(String id) {
		// Reads triageColName at call time: if it is still null, columnId stays null, and renaming
		// the column later does not update columnId.
		if(id == null)
			this.columnId = this.triageColName;
		else 
			this.columnId = id;
	}
	/**
	 * @return the colAnnotatorType
	 */
	public ColumnAnnotatorType getColAnnotatorType() {
		return colAnnotatorType;
	}
	/**
	 * @param colAnnotatorType the colAnnotatorType to set
	 */
	public void setColAnnotatorType(ColumnAnnotatorType colAnnotatorType) {
		this.colAnnotatorType = colAnnotatorType;
	}

	public boolean isVisible() {
		return isVisible;
	}
	public boolean isShowTooltip()
	{
		return showTooltip;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	public void setShowTooltip(boolean tooltip)
	{
		this.showTooltip = tooltip;
	}
	/**
	 * @return isOlderVersion
	 */
	public boolean isOlderVersion() {
		return isOlderVersion;
	}
	public void setisOlderVersion(boolean isOlderVersion) {
		this.isOlderVersion = isOlderVersion;
	}

}
