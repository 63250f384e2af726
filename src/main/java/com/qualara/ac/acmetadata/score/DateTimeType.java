/*
 * Enumerates date and time value kinds, including counts of days or seconds since a base year, and
 * converts each one to and from two text forms. toString and fromString use the constant's own
 * name, while toPMML and fromPMML use the PMML data type spellings. Each pair is an inverse, so a
 * value written with one method of a pair reads back unchanged with the other. Any string the
 * reading method does not match yields Unknown.
 */
package com.qualara.ac.acmetadata.score;

public enum DateTimeType
{
	Unknown, Date, Time, Datetime, DateDaysSince_0, DateDaysSince_1960, DateDaysSince_1970, DateDaysSince_1980, TimeSeconds, DateTimeSecondsSince_0, DateTimeSecondsSince_1960, DateTimeSecondsSince_1970, DateTimeSecondsSince_1980;
	
	/**
	 * Every case returns the constant's name unchanged. Unknown falls to the default and keeps the
	 * initial "Unknown", so the result always equals name().
	 */
	public String toString() {
		String dtype = "Unknown";
		switch(this) {
		case Date:
			dtype = "Date";
			break;
		case Time:
			dtype = "Time";
			break;
		case Datetime:
			dtype = "Datetime";
			break;
		case DateDaysSince_0:
			dtype = "DateDaysSince_0";
			break;
		case DateDaysSince_1960:
			dtype = "DateDaysSince_1960";
			break;
		case DateDaysSince_1970:
			dtype = "DateDaysSince_1970";
			break;
		case DateDaysSince_1980:
			dtype = "DateDaysSince_1980";
			break;
		case TimeSeconds:
			dtype = "TimeSeconds";
			break;
		case DateTimeSecondsSince_0:
			dtype = "DateTimeSecondsSince_0";
			break;
		case DateTimeSecondsSince_1960:
			dtype = "DateTimeSecondsSince_1960";
			break;
		case DateTimeSecondsSince_1970:
			dtype = "DateTimeSecondsSince_1970";
			break;
		case DateTimeSecondsSince_1980:
			dtype = "DateTimeSecondsSince_1980";
			break;
		default:
			break;
		}
		return dtype;
	}

	/**
	 * Matching is exact and case-sensitive, so "date" gives Unknown, and "Unknown" itself also
	 * reaches Unknown through the initial value. A null value throws NullPointerException at the
	 * first equals call, because value is the receiver.
	 */
	public static DateTimeType fromString(String value) {
		DateTimeType dtype = DateTimeType.Unknown;
		if (value.equals("Date"))
			dtype = DateTimeType.Date;
		else if (value.equals("Time"))
			dtype = DateTimeType.Time;
		else if (value.equals("Datetime"))
			dtype = DateTimeType.Datetime;
		else if (value.equals("DateDaysSince_0"))
			dtype = DateTimeType.DateDaysSince_0;
		else if (value.equals("DateDaysSince_1960"))
			dtype = DateTimeType.DateDaysSince_1960;
		else if (value.equals("DateDaysSince_1970"))
			dtype = DateTimeType.DateDaysSince_1970;
		else if (value.equals("DateDaysSince_1980"))
			dtype = DateTimeType.DateDaysSince_1980;
		else if (value.equals("TimeSeconds"))
			dtype = DateTimeType.TimeSeconds;
		else if (value.equals("DateTimeSecondsSince_0"))
			dtype = DateTimeType.DateTimeSecondsSince_0;
		else if (value.equals("DateTimeSecondsSince_1960"))
			dtype = DateTimeType.DateTimeSecondsSince_1960;
		else if (value.equals("DateTimeSecondsSince_1970"))
			dtype = DateTimeType.DateTimeSecondsSince_1970;
		else if (value.equals("DateTimeSecondsSince_1980"))
			dtype = DateTimeType.DateTimeSecondsSince_1980;
		return dtype;
	}
	
	/**
	 * Unknown has no PMML spelling and returns the empty string. The bracket holds the base year,
	 * so DateTimeSecondsSince_1960 becomes "dateTimeSecondsSince[1960]".
	 */
	public String toPMML() {
		String dtype = "";
		switch(this) {
		case Date:
			dtype = "date";
			break;
		case Time:
			dtype = "time";
			break;
		case Datetime:
			dtype = "dateTime";
			break;
		case DateDaysSince_0:
			dtype = "dateDaysSince[0]";
			break;
		case DateDaysSince_1960:
			dtype = "dateDaysSince[1960]";
			break;
		case DateDaysSince_1970:
			dtype = "dateDaysSince[1970]";
			break;
		case DateDaysSince_1980:
			dtype = "dateDaysSince[1980]";
			break;
		case TimeSeconds:
			dtype = "timeSeconds";
			break;
		case DateTimeSecondsSince_0:
			dtype = "dateTimeSecondsSince[0]";
			break;
		case DateTimeSecondsSince_1960:
			dtype = "dateTimeSecondsSince[1960]";
			break;
		case DateTimeSecondsSince_1970:
			dtype = "dateTimeSecondsSince[1970]";
			break;
		case DateTimeSecondsSince_1980:
			dtype = "dateTimeSecondsSince[1980]";
			break;
		default:
			break;
		}
		return dtype;
	}

	/**
	 * Reverses toPMML: "dateDaysSince[1970]" gives DateDaysSince_1970. The empty string from
	 * Unknown.toPMML(), or any other unmatched text such as "Date", gives Unknown. Like
	 * fromString, it needs a non-null value.
	 */
	public static DateTimeType fromPMML(String value) {
		DateTimeType dtype = DateTimeType.Unknown;
		if (value.equals("date"))
			dtype = DateTimeType.Date;
		else if (value.equals("time"))
			dtype = DateTimeType.Time;
		else if (value.equals("dateTime"))
			dtype = DateTimeType.Datetime;
		else if (value.equals("dateDaysSince[0]"))
			dtype = DateTimeType.DateDaysSince_0;
		else if (value.equals("dateDaysSince[1960]"))
			dtype = DateTimeType.DateDaysSince_1960;
		else if (value.equals("dateDaysSince[1970]"))
			dtype = DateTimeType.DateDaysSince_1970;
		else if (value.equals("dateDaysSince[1980]"))
			dtype = DateTimeType.DateDaysSince_1980;
		else if (value.equals("timeSeconds"))
			dtype = DateTimeType.TimeSeconds;
		else if (value.equals("dateTimeSecondsSince[0]"))
			dtype = DateTimeType.DateTimeSecondsSince_0;
		else if (value.equals("dateTimeSecondsSince[1960]"))
			dtype = DateTimeType.DateTimeSecondsSince_1960;
		else if (value.equals("dateTimeSecondsSince[1970]"))
			dtype = DateTimeType.DateTimeSecondsSince_1970;
		else if (value.equals("dateTimeSecondsSince[1980]"))
			dtype = DateTimeType.DateTimeSecondsSince_1980;
		return dtype;
	}
}
