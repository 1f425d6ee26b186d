package com.telvizo.genepanel.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * DateUtil is the utility class provides functionality to formate the date as per the user requirement
 */
public class GenePanelDateUtil {

	private static SimpleDateFormat m_simpledateformat = null;

	/**
	 * Returns the get date format.
	 * 
	 * @return the get date format
	 */

	public static SimpleDateFormat getDateFormat() {
		return m_simpledateformat;
	}

	/**
	 * Sets the date format.
	 * 
	 * @param pParam
	 *          the date format
	 */

	public static void setDateFormat(SimpleDateFormat pParam) {
		m_simpledateformat = pParam;
	}

	/** DATE_TIME_FORMAT_yyyy_MMM_dd_hh_mm_ss constant. */
	public static final String DATE_TIME_FORMAT_yyyy_MMM_dd_hh_mm_ss = "yyyy_MMM_dd_HH_mm_ss";

	/** DEFAULT_DATE_TIME_FORMAT constant. */
	public static final String DEFAULT_DATE_TIME_FORMAT = "dd-MMM-yyyy HH:mm:ss";

	/** DATE_FORMAT_ddMMMyyyy constant. */
	public static final String DATE_FORMAT_ddMMMyyyy = "ddMMMyyyy";

	/** TIME_FORMAT_HHmmss constant. */
	public static final String TIME_FORMAT_HHmmss = "HH_mm_ss";

	/** DATE_TIME_FORMAT_MM_dd_yyyy_hh_mm_ss constant. */
	public static final String DATE_TIME_FORMAT_MM_dd_yyyy_hh_mm_ss = "MM_dd_yyyy_hh_mm_ss";

	/** DATE_FORMAT_ddMMMyyyy_HH_mm_ss_SS constant. */
	public static final String DATE_FORMAT_ddMMMyyyy_HH_mm_ss_SS = "ddMMMyyyy_HH_mm_ss_SS";

	/**
	 * Gets the default date format.
	 * 
	 * @return the default date format
	 */

	public static SimpleDateFormat getDefaultDateFormat() {

		setDateFormat(new SimpleDateFormat(DEFAULT_DATE_TIME_FORMAT, Locale.US));
		return getDateFormat();

	}

	/**
	 * Gets the date format.
	 * 
	 * @param m_pattern
	 *          the m_pattern
	 * @return the date format
	 */

	public static SimpleDateFormat getDateFormat(String m_pattern) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(m_pattern, Locale.US);
		setDateFormat(dateFormat);
		return dateFormat;
	}

	/**
	 * Change date format.
	 * 
	 * @param currentFormat
	 *          the current format
	 * @param newFormat
	 *          the new format
	 * @param date
	 *          the date
	 * @param inStringFormat
	 *          the in string format
	 * @return the object
	 * @throws ParseException
	 *           the parse exception
	 */

	public static Object changeDateFormat(String currentFormat, String newFormat, String date, boolean inStringFormat)
			throws ParseException {
		Date parse = new SimpleDateFormat(currentFormat, Locale.US).parse(date);
		SimpleDateFormat newDateFormat = new SimpleDateFormat(newFormat, Locale.US);
		setDateFormat(newDateFormat);
		String dateInString = newDateFormat.format(parse);
		if (inStringFormat) {
			return dateInString;
		} else {
			return newDateFormat.parse(dateInString);
		}
	}
}
