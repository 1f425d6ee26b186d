/*
 * Defines the status vocabulary of jobs and records. The _RENDERABLE constants are localized
 * display texts taken from Messages. The plain literals are the fixed names used for comparisons,
 * including in the string switch below, which needs compile-time constants. All fields and the two
 * static helpers are implicitly public, and the fields are implicitly static.
 */
package com.telvizo.genepanel.constants;

import com.telvizo.genepanel.utility.Messages;

/**
 * IJobStatusConstants holds the job and record status names and codes.
 * 
 */

public interface IJobStatusConstants {
	
	String WAITING_RENDERABLE=Messages.getMessage(150460);
	String STARTED_RENDERABLE=Messages.getMessage(150461);
	String COMPLETED_RENDERABLE=Messages.getMessage(150462);
	String FAILED_RENDERABLE=Messages.getMessage(150463);
	String CHECKED_IN_RENDERABLE=Messages.getMessage(150474);
	String CHECKED_OUT_RENDERABLE=Messages.getMessage(150475);
	String SIGNED_OFF_RENDERABLE=Messages.getMessage(150476);
	String STARTING_RENDERABLE = Messages.getMessage(150465);
	String ABORTED_RENDERABLE = Messages.getMessage(150472);
	String RUNNING_RENDERABLE = Messages.getMessage(150674);
	String ANALYSED_RENDERABLE = Messages.getMessage(150638);
	String REVIEWED_RENDERABLE = Messages.getMessage(150637);
	String UNLOCKED_RENDERABLE = Messages.getMessage(150708);
	String STOPPED_RENDERABLE = Messages.getMessage(151326);
	
	String WAITING = "Waiting";
	String STARTED = "Started";
	String COMPLETED = "Completed";
	String FAILED = "Failed";
	String CHECKED_IN = "Checked In";
	String CHECKED_OUT = "Checked Out";
	String SIGNED_OFF = "Signed Off";
	String STARTING = "Starting";
	String ABORTED = "Aborted";
	String RUNNING = "Running"; 
	/**
	 * The literal is spelled "Analyzed", and getStatus(String) matches this exact, case-sensitive
	 * text.
	 */
	String ANALYSED = "Analyzed";
	String REVIEWED = "Reviewed";
	/**
	 * The stored text is "Unlock", not "Unlocked".
	 */
	String UNLOCKED="Unlock";
	String STOPPED="Stopped";
	String ACCEPT="Accept";
	String NOT_ACCEPT="Not Accept";

	// Integer codes of the record statuses, mapped to their names by getStatus
	public static final int RECORD_ANALYSED_STATUS = 0;
	public static final int RECORD_CHECKED_IN = 1;
	public static final int RECORD_CHECKED_OUT = 2;
	public static final int RECORD_REVIEWED = 3;
	public static final String BLANK = "Blank";

    /**
     * Maps codes 0 to 3 to their names, so 2 gives "Checked Out". Any other code gives null.
     */
    static String getStatus(int status) {
        switch (status) {
        case 0:
            return ANALYSED;
        case 1:
            return CHECKED_IN;
        case 2:
            return CHECKED_OUT;
        case 3:
            return REVIEWED;
        }

        return null;
    }
    
    /**
     * A null argument throws NullPointerException in the string switch. Any unmatched name, such
     * as "Signed Off", falls back to code 0, the same as "Analyzed".
     */
    static  int getStatus(String status) {
        switch (status) {
        case ANALYSED:
            return RECORD_ANALYSED_STATUS;
        case CHECKED_IN:
            return RECORD_CHECKED_IN;
        case CHECKED_OUT:
            return RECORD_CHECKED_OUT;
        case REVIEWED:
            return RECORD_REVIEWED;
        }

        return RECORD_ANALYSED_STATUS;
    }
}
