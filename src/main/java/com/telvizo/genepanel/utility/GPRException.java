package com.telvizo.genepanel.utility;

/**
 * Exception wrapping a source throwable.
 * 
 */
public class GPRException extends Exception {

	/** Unique ID of the serializable class. */
	private static final long serialVersionUID = 6677230176495170611L;

	/** Exception object. */
	private Throwable source;

	/**
	 * Initializes a new instance of the {@link GPRException} class.
	 * 
	 * @param e source exception that is to be used for generating {@link GPRException}
	 */
	public GPRException(Throwable e) {
		this.source = e;
	}

	/**
	 * Returns the message of the source exception followed by its stack trace.
	 */
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		if (source != null) {
			buf.append(source.getMessage());
			StackTraceElement[] stackTrace = source.getStackTrace();
			for (int i = 0; i < stackTrace.length; i++) {
				buf.append("\t");
				buf.append(stackTrace[i]);
				buf.append("\n");
			}
		}
		return buf.toString();
	}

}
