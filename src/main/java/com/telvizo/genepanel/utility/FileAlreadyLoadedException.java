package com.telvizo.genepanel.utility;

/**
 * Exception thrown when same file is loaded again.
 * 
 */
public class FileAlreadyLoadedException extends RuntimeException {

	private static final long serialVersionUID = 6677230176495170611L;

	/**
	 * Initializes a new instance of the {@link FileAlreadyLoadedException} class.
	 * 
	 * @param errorMessage error message
	 */
	public FileAlreadyLoadedException(String errorMessage) {
		super(errorMessage);
	}

}
