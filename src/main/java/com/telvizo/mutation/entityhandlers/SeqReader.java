/*
 * Reads FASTQ records from a local path or an http URL, either plain or gzip, bzip2 or zip
 * compressed. parse detects the line-ending style, opens the reader and pre-reads the first record
 * into current. After that, each next returns the buffered record and reads the following one,
 * until hasNext turns false. parse must run before any other read.
 */
package com.telvizo.mutation.entityhandlers;

import com.telvizo.mutation.entities.MultGZIPInputStream;
import com.telvizo.mutation.entities.Sequence;
import com.telvizo.mutation.entities.SequenceFile;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.zip.ZipInputStream;

import org.itadaki.bzip2.BZip2InputStream;

public class SeqReader implements SequenceFile {

	private boolean filterVendorQC = false;

	/**
	 * Stays 0 when the one-argument constructor is used.
	 */
	private int phredOffset;

	private BufferedReader reader;

	private Sequence current;

	private long fileLength;

	private long bytesRead;

	private FileType eoltype;

	public Sequence getCurrent() {
		return current;
	}

	public void setCurrent(Sequence current) {
		this.current = current;
	}

	private File file = null;

	public void setFile(File file) {
		this.file = file;
	}

	public SeqReader(boolean VendorQC) {
		bytesRead = 0;
		filterVendorQC = VendorQC;
	}

	public SeqReader(boolean VendorQC, int phredOffset) {
		this.phredOffset = phredOffset;
		bytesRead = 0;
		filterVendorQC = VendorQC;
	}

	@Override
	public File getFile() {
		return file;
	}

	@Override
	public boolean hasNext() {
		return current != null;
	}

	@Override
	public Sequence next() throws IOException {
		// The buffered record is kept before read() overwrites current, so the returned record is
		// always one behind the reader.
		Sequence current = this.current;
		read();
		return current;
	}

	public void read() throws java.io.IOException {
		// Clearing current first lets hasNext turn false when the stream ends and readLine returns
		// null.
		current = null;

		String id;
		String comment = "";
		String sequence;
		String quality;

		String line = reader.readLine();
		if (line == null) {
			return;
		}

		bytesRead += line.length() + eoltype.getByteSize();

		if (line.startsWith("@")) {
			id = line.substring(1);
			// Because the check is indexOf > 0, ":Y:" counts only after the leading '@', and only
			// when filtering was requested.
			boolean filtered = filterVendorQC && line.indexOf(":Y:") > 0;

			sequence = reader.readLine();
			bytesRead += sequence.length() + eoltype.getByteSize();
			line = reader.readLine();
			bytesRead += line.length() + eoltype.getByteSize();
			// The separator line supplies a comment only if it starts with '+'; the line is not
			// rejected otherwise.
			if (line.startsWith("+")) {
				comment = line.substring(1);
			}
			quality = reader.readLine();
			bytesRead += quality.length() + eoltype.getByteSize();

			// If Sequence rejects the record, it is replaced by one of the same length with all
			// bases N and all qualities B, so reading continues.
			try {
				current = new Sequence(id, sequence, comment, quality,
						phredOffset);
			} catch (Throwable t) {
				StringBuffer seq = new StringBuffer(), qual = new StringBuffer();

				for (int i = 0; i < sequence.length(); i++) {
					seq.append("N");
					qual.append("B");
				}
				current = new Sequence(id, seq.toString(), comment,
						qual.toString(), phredOffset);

			}
			if (filtered) {
				current.setFiltered(true);
			}
			return;

		} else {
			throw new RuntimeException("Invalid FASTQ name line: " + line);
		}

	}

	public void parse(String name) throws IOException {

		InputStream in = null;
		if (name.toLowerCase().startsWith("http")) {
			in = new URL(name).openStream();
		} else {
			in = new FileInputStream(name);
		}

		eoltype = guessEOLType(in);

		// The stream is reopened because guessEOLType consumed and closed the first one.
		if (name.toLowerCase().startsWith("http")) {
			in = new URL(name).openStream();
		} else {
			in = new FileInputStream(name);
		}

		// set the file input stream based on the input name
		if (name.toLowerCase().endsWith(".gz")) {
			reader = new BufferedReader(new InputStreamReader(
					new MultGZIPInputStream(new BufferedInputStream(in, 1000000))));

		} else if (name.toLowerCase().endsWith(".bz2")) {
			reader = new BufferedReader(new InputStreamReader(
					new BZip2InputStream(new BufferedInputStream(in, 1000000),
							false)));
		} else if (name.toLowerCase().endsWith(".zip")) {
			// Only the first archive entry is read.
			ZipInputStream zin = new ZipInputStream(new BufferedInputStream(in,
					1000000));
			zin.getNextEntry();
			reader = new BufferedReader(new InputStreamReader(zin));
		} else {
			reader = new BufferedReader(new InputStreamReader(
					new BufferedInputStream(in, 1000000)));
		}

		// Primes current so that hasNext reports whether the input holds any record.
		read();

	}

	public void close() throws IOException {
		reader.close();
	}

	public static enum FileType {
		WINDOWS(2), UNIX(1), MACINTOSH(1), UNKNOWN(0);

		private int byteSize;

		FileType(int size) {
			byteSize = size;

		}

		public int getByteSize() {
			return byteSize;
		}
	}

	// detects the line ending style from the first line terminator; closes the stream
	public static FileType guessEOLType(InputStream s)
			throws FileNotFoundException, IOException {

		InputStreamReader isr = new InputStreamReader(s);

		try {

			while (isr.ready()) {

				char symbol = (char) isr.read();

				if (symbol == '\n') {
					return FileType.UNIX;
				} else if (symbol == '\r') {
					// A '\r' followed by '\n' is WINDOWS; anything else after a lone '\r' is
					// MACINTOSH.
					if (isr.read() == 0x0a) {
						return FileType.WINDOWS;
					}

					return FileType.MACINTOSH;
				}
			}

		} finally {

			isr.close();
		}

		// Reached when ready() is false before any terminator is seen, as with an empty file.
		return FileType.UNKNOWN;
	}

	public static void main(String args[]) {

	}

	@Override
	public String name() {

		// file is set only through setFile; parse leaves it unchanged.
		return file.getAbsolutePath();
	}

}
