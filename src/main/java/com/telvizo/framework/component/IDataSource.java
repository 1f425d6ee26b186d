package com.telvizo.framework.component;

import java.sql.Connection;

/**
 * interface to access a data source and create connections
 */
public interface IDataSource {
	Connection getConnection( boolean releaseConnection); 
}
