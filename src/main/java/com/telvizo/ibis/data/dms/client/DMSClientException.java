package com.telvizo.ibis.data.dms.client;

/**
 * <p>
 * DMS Client Exception thrown if some error is found during client side or server side processing.
 * </p><br>
 * <p>
 * Contains the information about the response code and also details about the error (if available).
 * </p> 
 *
 */
public class DMSClientException extends RuntimeException{

	/** Serial Version ID of the class. */
	private static final long serialVersionUID = 1L;

	private int status;
	
	private String error;
	
	private DmsErrorCode dmsErrorCode;
	
	public enum DmsErrorCode {
		AccessDenied,
		ResourceAlreadyExists,
		BadDigest,
		InvalidContent,
		InvalidParameter,
		InternalError,
		InvalidRange,
		ResourceNotFound;
		
		public static DmsErrorCode getErrorCode (String errorCodeString) {
			DmsErrorCode[] codes = DmsErrorCode.values();
			
			for (DmsErrorCode errorCode : codes) {
				if (errorCode.name().equals(errorCodeString)) {
					return errorCode;
				}
			}
			
			return null;
		}
	}
	
	public DMSClientException (String message) {
		super(message);
	}
	
	/**
	 * Constructor taking in details about the error.
	 * 
	 * @param message Message describing the error.
	 * @param status Http Status returned by the server.
	 * @param error Error returned by the server.
	 * @param dmsErrorCode Dms Error code specific to the operation.
	 */
	public DMSClientException (String message, int status, String error, String dmsErrorCode) {
		super(message);
		this.status = status;
		this.error = error;
		this.dmsErrorCode = DmsErrorCode.getErrorCode(dmsErrorCode);
	}
	
	public int getStatus() {
		return status;
	}

	public String getError() {
		return error;
	}

	public DmsErrorCode getDmsErrorCode() {
		return dmsErrorCode;
	}
	
	
}
