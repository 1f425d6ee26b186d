package com.telvizo.genepanel.logging;

/**
 * Constants for common events. Use with genericLogger as the "event" parameter.
 *
 */
public class LogEvent
{
	/**
	 * Prefix for "ad hoc" events.
	 * 
	 * Convert the "ad hoc" events to new static constants
	 * if we start using them for more than one purpose.
	 */
	public final static int ADHOC = 1010;

	/**
	 * Thrown before a method which takes a configuration string
	 * or log name sets the {@link FileAnalysisLog} name and value. (See {@link FileAnalysisLog#updateFileAnalysisGlobalContext(String)})
	 * 
	 * The message is the string which resolves to a log file name.
	 */
	public final static int LOG_NAME_VALUE = ADHOC + 40;
	
	/**
	 * Initial thread, before {@link ApplicationContext#initialize(String[])}
	 */
	public final static int PROC_START = 1100;
	
	
	/**
	 * Hook - if we're shutting down via normal means (completion of all threads, or 
	 * via {@link System#exit(int)} (e.g. {@link ExitActionListener}
	 */
	public final static int PROC_END = 1101;
	
	/**
	 * Background thread start
	 */
	public static final int WORK_START = 1102;
	/**
	 * Background thread end...
	 */
	public static final int WORK_END = 1103;
	
	/**
	 * EDT thread start
	 */
	public static final int THREAD_START = 1110;
	
	/**
	 * EDT ending
	 */
	public static final int THREAD_END = 1111;
	
	public static final int METH_START = 1130;
	public static final int METH_END = 1131;
	
	/**
	 * A newly created and externally visible object was constructed.
	 * Use to determine if an object is shared as it first gets a
	 * log entry here.
	 * Note - we don't log transitory objects here.
	 */
	public final static int OBJ_CREAT = 1150;
	
	/**
	 * A object runs its finalize() method.
	 */
	public final static int OBJ_DESTR = 1151;

	/** Log after (major) initialization steps */
	public final static int INITIALIZE = 1180;
	
	/**
	 * Some sort of failure in a constructor, which the constructor is expected to include in the message.
	 */
	public final static int CONSTRUCTOR_FAILED = 4000;
	
	public final static int PROPERTY_NOT_FOUND = 4001;
}
