package com.telvizo.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies one stream into another, like a shell pipe: used by
 * {@link ProcessUtil} to feed the output of one process into the input of the
 * next. When the input ends, the output is closed so that the next process
 * sees the end of its input. If the output cannot be written (the next process
 * has ended), the input is closed too, so the previous process is not left
 * blocked on a full pipe.
 */
public class Piper implements Runnable {

	private final InputStream from;
	private final OutputStream to;

	/**
	 * @param from
	 *            the stream to read, e.g. a process's standard output
	 * @param to
	 *            the stream to write, e.g. the next process's standard input
	 */
	public Piper(InputStream from, OutputStream to) {
		this.from = from;
		this.to = to;
	}

	/**
	 * Copies until the input ends, then closes both streams.
	 */
	@Override
	public void run() {
		try (InputStream in = from; OutputStream out = to) {
			in.transferTo(out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
