/*
 * Shifts both timestamps and dates by the offset of the default time zone read when the adjuster
 * was created, evaluated at the given instant.
 */
package com.qualara.ae.transform.sql.utils.tz;

import java.util.TimeZone;

public class TeradataTZAdjustar implements TZAdjustar {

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
		return "teradata";
	}

}
