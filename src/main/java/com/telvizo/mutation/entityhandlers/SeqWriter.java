package com.telvizo.mutation.entityhandlers;

import com.telvizo.mutation.entities.Sequence;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes records as plain four-line FASTQ, the counterpart of
 * {@link SeqReader}. One thread writes to a writer.
 */
public class SeqWriter {

	private BufferedWriter writer;

	/**
	 * Opens the file, replacing any earlier content.
	 * 
	 * @param file
	 *            the FASTQ file to write
	 * @throws IOException
	 *             if the file cannot be created
	 */
	public void open(File file) throws IOException {
		writer = new BufferedWriter(new FileWriter(file), 1000000);
	}

	/**
	 * Writes one record: '@' and the name, the bases, '+' and the comment, the
	 * qualities.
	 * 
	 * @param seq
	 *            the record to write
	 * @throws IOException
	 *             if the file cannot be written
	 */
	public void writeRecord(Sequence seq) throws IOException {
		writer.write('@');
		writer.write(seq.getName());
		writer.write('\n');
		writer.write(seq.getSequence());
		writer.write("\n+");
		writer.write(seq.getComment());
		writer.write('\n');
		writer.write(seq.getQuality());
		writer.write('\n');
	}

	/**
	 * Flushes and closes the file; does nothing if it is not open.
	 * 
	 * @throws IOException
	 *             if the file cannot be written
	 */
	public void close() throws IOException {
		if (writer != null) {
			writer.close();
			writer = null;
		}
	}
}
