package com.telvizo.mutation.entities;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;

/**
 * Reads a gzip file made of several concatenated members (as written by
 * bgzip or by concatenating .gz files) as one stream, to the end of the
 * input. Unlike {@link java.util.zip.GZIPInputStream} of Java 17, it does not
 * rely on {@code available()} to find the next member, so it also reads all
 * members from network streams.
 */
public class MultGZIPInputStream extends GzipCompressorInputStream {

	/**
	 * Opens the stream and reads the header of the first member.
	 * 
	 * @param in
	 *            the compressed data
	 * @throws IOException
	 *             if the data does not start with a gzip header or cannot be
	 *             read
	 */
	public MultGZIPInputStream(InputStream in) throws IOException {
		super(in, true);
	}
}
