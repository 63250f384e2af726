/*
 * Shifts timestamps and dates alike by the default time zone's offset at that instant; for
 * example, under UTC+2 it adds 7,200,000 ms.
 */
package com.qualara.ae.transform.sql.utils.tz;

import java.util.TimeZone;

public class HiveTZAdjuster implements TZAdjustar {

	private TimeZone localTimeZone = TimeZone.getDefault();

	@Override
	public long adjust(long date) {
		return date + localTimeZone.getOffset(date);
	}

	@Override
	public long adjustDate(long date) {
		return adjust(date);
	}

	@Override
	public String getDatabaseType() {
		return "hive";
	}
}
