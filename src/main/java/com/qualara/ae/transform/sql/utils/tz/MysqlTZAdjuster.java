/*
 * Shifts timestamps by the default zone's offset at that instant, for example adding 3,600,000 ms
 * under UTC+1, but returns dates unchanged.
 */
package com.qualara.ae.transform.sql.utils.tz;

import java.util.TimeZone;

public class MysqlTZAdjuster implements TZAdjustar {

	private TimeZone localTimeZone = TimeZone.getDefault();
		
	@Override
	public long adjust(long date) {
		int offset = localTimeZone.getOffset(date);
		return date + offset;
	}

	@Override
	public long adjustDate(long date) {
		return date;
	}

	@Override
	public String getDatabaseType() {
		return "mysql";
	}

}
