package com.telvizo.genepanel.ui.tables;

import java.util.Date;

/**
 * The data type of a triage table column, which gives the column's class in
 * the table.
 */
public enum TriageColumnType {
	STRING(String.class),
	INTEGER(Integer.class),
	DOUBLE(Double.class),
	DATETIME(Date.class),
	CHROMOSOME(String.class),
	INSPECTION_STATE(String.class);

	final Class<?> columnClass;

	private TriageColumnType(Class<?> columnClass) {
		this.columnClass = columnClass;
	}
}
