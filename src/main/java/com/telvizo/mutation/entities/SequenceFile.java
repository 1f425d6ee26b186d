/*
 * Iterates over a file's sequence records and exposes its name and File.
 */
package com.telvizo.mutation.entities;

import java.io.File;

public interface SequenceFile {

	boolean hasNext();

	Sequence next()  throws Exception;
	
	String name();
	
	File getFile();

}
