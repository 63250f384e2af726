/*
 * Validates a data-type name and answers which family it belongs to: string, integer, real, date
 * or time. It also turns a raw numeric value into display text. setData_Type must run first,
 * because every query and toDateOrTime read the stored name. Conversion shares per-thread
 * formatters and two base instants taken from the default zone when the class loads.
 */
package com.qualara.ac.output.xmldata.pmml.type;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

@Copyright
public class Data_Type {
	/* values */
	public static final String XML_VAL_MISSING = "__MISSING__";
	public static final String STRING = "string";
	public static final String INTEGER = "integer";
	public static final String FLOAT = "float";
	public static final String DOUBLE = "double";
	public static final String BOOLEAN = "boolean";
	public static final String NUMERICAL = "numerical";

	public static final String DATE = "date";
	public static final String TIME = "time";
	public static final String DATETIME = "dateTime";
	public static final String DATEDAYSSINCE0 = "dateDaysSince[0]";
	public static final String DATEDAYSSINCE1960 = "dateDaysSince[1960]";
	public static final String DATEDAYSSINCE1970 = "dateDaysSince[1970]";
	public static final String DATEDAYSSINCE1980 = "dateDaysSince[1980]";
	public static final String TIMESECONDS = "timeSeconds";
	public static final String DATETIMESECONDSSINCE0 = "dateTimeSecondsSince[0]";
	public static final String DATETIMESECONDSSINCE1960 = "dateTimeSecondsSince[1960]";
	public static final String DATETIMESECONDSSINCE1970 = "dateTimeSecondsSince[1970]";
	public static final String DATETIMESECONDSSINCE1980 = "dateTimeSecondsSince[1980]";

	public static final String DATE_INPUT = "yyyyMMdd";
	public static final String TIME_INPUT = "HHmmss";
	public static final String DATETIME_INPUT = "yyyyMMddHHmmss";

	/**
	 * SimpleDateFormat is not thread-safe, so each thread builds and keeps its own instance on
	 * first get.
	 */
	public static final ThreadLocal<SimpleDateFormat> defaultDateFormat = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			f.setTimeZone(zeroZone());
			return f;
		}
	};

	/**
	 * Unlike the other two formats, this one uses the JVM default zone, so date-time output shows
	 * local wall-clock time.
	 */
	public static final ThreadLocal<SimpleDateFormat> defaultDateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
	};

	public static final ThreadLocal<SimpleDateFormat> defaultTimeFormat = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss");
			f.setTimeZone(zeroZone());
			return f;
		}
	};

	private static TimeZone zeroZone() {
		// getDefault hands back a copy, so zeroing its raw offset leaves the JVM default zone
		// alone while giving the date and time formats an offset of 0; the date-time format on
		// every thread keeps the default zone.
		final TimeZone zone = TimeZone.getDefault();
		zone.setRawOffset(0);
		return zone;
	}

	/**
	 * The accepted names for setData_Type. NUMERICAL is not listed because the setter maps it to
	 * DOUBLE.
	 */
	private static final String[] types = new String[] { STRING, INTEGER, FLOAT, DOUBLE, BOOLEAN, DATE, TIME, DATETIME,
			DATEDAYSSINCE0, DATEDAYSSINCE1960, DATEDAYSSINCE1970, DATEDAYSSINCE1980, TIMESECONDS, DATETIMESECONDSSINCE0,
			DATETIMESECONDSSINCE1960, DATETIMESECONDSSINCE1970, DATETIMESECONDSSINCE1980 };

	// SPSS double date values are offsets from midnight, 14-October-1582 in LOCAL millisecs, to BASE_LOCAL_1970
	// in the Java environment.
	public static final long BASE_LOCAL_1582 = new GregorianCalendar(1582, Calendar.OCTOBER, 14, 0, 0, 0)
			.getTimeInMillis();
	/**
	 * Both bases are local midnights in the default zone. In a zone whose 1970 offset is +1 hour,
	 * BASE_LOCAL_1970 is -3,600,000, so subtracting it in toDateOrTime adds that hour back.
	 */
	public static final long BASE_LOCAL_1970 = new GregorianCalendar(1970, Calendar.JANUARY, 1, 0, 0, 0)
			.getTimeInMillis();
	/**
	 * Stays null until setData_Type accepts a value, and every query dereferences it.
	 */
	private String dataType;

	/**
	 * Matches exact, case-sensitive names. NUMERICAL is checked after the loop and stored as
	 * DOUBLE, so toString then reports double.
	 */
	public void setData_Type(String dataType) {
		for (String t : types) {
			if (t.equals(dataType)) {
				this.dataType = dataType;
				break;
			}
		}

		if (NUMERICAL.equals(dataType)) {
			this.dataType = DOUBLE;
		}

		if (null == this.dataType) {
			throw new IllegalArgumentException("Illegal dataType value.");
		}
	}

	public boolean isString() {
		// BOOLEAN counts as a string type.
		return dataType.equals(STRING) || dataType.equals(BOOLEAN);
	}

	public boolean isInteger() {
		return dataType.equals(INTEGER);
	}

	public boolean isReal() {
		return dataType.equals(FLOAT) || dataType.equals(DOUBLE) || dataType.equals(NUMERICAL);
	}

	public boolean isDateOrTime() {
		return isDate() || isTime();
	}

	/**
	 * The dateTime forms count as dates too, so for them isDateOrTime is true through this branch.
	 */
	public boolean isDate() {
		if (dataType.equals(DATE) || dataType.equals(DATETIME) || dataType.equals(DATEDAYSSINCE0)
				|| dataType.equals(DATEDAYSSINCE1960) || dataType.equals(DATEDAYSSINCE1970)
				|| dataType.equals(DATEDAYSSINCE1980) || dataType.equals(DATETIMESECONDSSINCE0)
				|| dataType.equals(DATETIMESECONDSSINCE1960) || dataType.equals(DATETIMESECONDSSINCE1970)
				|| dataType.equals(DATETIMESECONDSSINCE1980)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isDateTime() {
		if (dataType.equals(DATETIME) || dataType.equals(DATETIMESECONDSSINCE0)
				|| dataType.equals(DATETIMESECONDSSINCE1960) || dataType.equals(DATETIMESECONDSSINCE1970)
				|| dataType.equals(DATETIMESECONDSSINCE1980)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isTime() {
		if (dataType.equals(TIME) || dataType.equals(TIMESECONDS)) {
			return true;
		} else {
			return false;
		}
	}

	// FIXME: timezone
	public String toDateOrTime(String value) {
		// The missing-value marker passes through unchanged and is never parsed. Any other value
		// handled below must parse as a double.
		if (XML_VAL_MISSING.equals(value)) {
			return value;
		}

		if (dataType.equals(DATETIMESECONDSSINCE1970)) {
			// For example, a value of 60 becomes 60,000 ms after the epoch and is shown in the
			// default zone.
			Date d = new Date((long) (Double.parseDouble(value) * 1000L));
			return defaultDateTimeFormat.get().format(d);
		} else if (dataType.equals(DATEDAYSSINCE1970)) {
			// Days are scaled to milliseconds, so 1 becomes 86,400,000 ms. That is then shown as a
			// yyyy-MM-dd date in the zero-offset zone.
			Date d = new Date((long) (Double.parseDouble(value) * 24L * 60L * 60L * 1000L));
			return defaultDateFormat.get().format(d);
		} else if (dataType.equals(DATE)) {
			// UTC millisecs
			Date d = new Date((long) (BASE_LOCAL_1582 + (Double.parseDouble(value) * 1000.0) - BASE_LOCAL_1970));
			// The DATE value is treated as seconds since the 1582 local base.
			return defaultDateFormat.get().format(d);
		} else if (dataType.equals(DATETIME)) {
			// UTC millisecs
			Date d = new Date((long) (BASE_LOCAL_1582 + (Double.parseDouble(value) * 1000.0) - BASE_LOCAL_1970));
			return defaultDateTimeFormat.get().format(d);
		} else if (dataType.equals(TIME) || dataType.equals(TIMESECONDS)) {
			Date d = new Date((long) (Double.parseDouble(value) * 1000L));
			// Seconds are scaled to milliseconds, so 3661 becomes 3,661,000 ms. The zero-offset
			// format shows that as a time of day.
			return defaultTimeFormat.get().format(d);
		}

		// Types with no branch here, such as the dateDaysSince[0] or 1960 forms and non-date
		// types, are returned as given.
		return value;
	}

	public String toString() {
		return dataType;
	}
}
