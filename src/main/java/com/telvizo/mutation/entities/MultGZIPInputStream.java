package com.telvizo.mutation.entities;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipException;

/**
 * Reads a gzip file made of several concatenated members (as written by
 * bgzip or by concatenating .gz files) as one stream, to the end of the
 * input. Unlike {@link java.util.zip.GZIPInputStream} of Java 17, it does not
 * rely on {@code available()} to find the next member, so it also reads all
 * members from network streams. Bytes after the last member that do not start
 * a gzip header are ignored.
 */
public class MultGZIPInputStream extends InputStream {

	private static final int GZIP_MAGIC = 0x8b1f;
	private static final int FHCRC = 2;
	private static final int FEXTRA = 4;
	private static final int FNAME = 8;
	private static final int FCOMMENT = 16;

	private final PushbackInputStream in;
	private final Inflater inflater = new Inflater(true);
	private final CRC32 crc = new CRC32();
	private final byte[] buffer = new byte[8192];
	private final byte[] single = new byte[1];
	private int bufferLength = 0;
	private boolean eof = false;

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
		this.in = new PushbackInputStream(in, buffer.length);
		if (!readHeader()) {
			throw new ZipException("Not in GZIP format");
		}
	}

	/**
	 * Reads one uncompressed byte.
	 * 
	 * @return the byte, or -1 at the end of the last member
	 * @throws IOException
	 *             if the data is corrupt or cannot be read
	 */
	@Override
	public int read() throws IOException {
		return read(single, 0, 1) == -1 ? -1 : single[0] & 0xff;
	}

	/**
	 * Reads uncompressed bytes, going on into the next member when one ends.
	 * 
	 * @param b
	 *            the array to fill
	 * @param off
	 *            the first index to fill
	 * @param len
	 *            the most bytes to read
	 * @return the number of bytes read, or -1 at the end of the last member
	 * @throws IOException
	 *             if the data is corrupt or cannot be read
	 */
	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		if (len == 0) {
			return 0;
		}
		while (!eof) {
			int n;
			try {
				n = inflater.inflate(b, off, len);
			} catch (DataFormatException e) {
				throw new ZipException(e.getMessage());
			}
			if (n > 0) {
				crc.update(b, off, n);
				return n;
			}
			if (inflater.finished()) {
				endMember();
			} else if (inflater.needsInput()) {
				bufferLength = in.read(buffer, 0, buffer.length);
				if (bufferLength == -1) {
					throw new EOFException("Unexpected end of GZIP input");
				}
				inflater.setInput(buffer, 0, bufferLength);
			} else {
				throw new ZipException("Corrupt GZIP data");
			}
		}
		return -1;
	}

	/**
	 * Closes the input and frees the inflater.
	 * 
	 * @throws IOException
	 *             if the input cannot be closed
	 */
	@Override
	public void close() throws IOException {
		eof = true;
		inflater.end();
		in.close();
	}

	/**
	 * Gives the bytes the inflater did not use back to the input, checks the
	 * member's trailer and starts the next member, if any.
	 */
	private void endMember() throws IOException {
		int remaining = inflater.getRemaining();
		if (remaining > 0) {
			in.unread(buffer, bufferLength - remaining, remaining);
		}
		long expectedCrc = readInt();
		long expectedSize = readInt();
		if (expectedCrc != crc.getValue()
				|| expectedSize != (inflater.getBytesWritten() & 0xffffffffL)) {
			throw new ZipException("Corrupt GZIP trailer");
		}
		inflater.reset();
		crc.reset();
		bufferLength = 0;
		eof = !readHeader();
	}

	/**
	 * Reads a member header.
	 * 
	 * @return false if the input ends or holds no gzip header here
	 */
	private boolean readHeader() throws IOException {
		int b1 = in.read();
		if (b1 == -1) {
			return false;
		}
		int b2 = in.read();
		if (b2 == -1 || (b2 << 8 | b1) != GZIP_MAGIC) {
			return false;
		}
		if (readByte() != 8) {
			throw new ZipException("Unsupported compression method");
		}
		int flags = readByte();
		skip(6); // modification time, extra flags, operating system
		if ((flags & FEXTRA) != 0) {
			skip(readByte() | readByte() << 8);
		}
		if ((flags & FNAME) != 0) {
			while (readByte() != 0) {
				// skip the file name
			}
		}
		if ((flags & FCOMMENT) != 0) {
			while (readByte() != 0) {
				// skip the comment
			}
		}
		if ((flags & FHCRC) != 0) {
			skip(2);
		}
		return true;
	}

	/**
	 * Reads a little-endian unsigned 32-bit value.
	 */
	private long readInt() throws IOException {
		long value = 0;
		for (int i = 0; i < 4; i++) {
			value |= (long) readByte() << (8 * i);
		}
		return value;
	}

	/**
	 * Reads one byte that must be there.
	 */
	private int readByte() throws IOException {
		int b = in.read();
		if (b == -1) {
			throw new EOFException("Unexpected end of GZIP input");
		}
		return b;
	}

	/**
	 * Skips bytes that must be there.
	 */
	private void skip(int count) throws IOException {
		for (int i = 0; i < count; i++) {
			readByte();
		}
	}
}
