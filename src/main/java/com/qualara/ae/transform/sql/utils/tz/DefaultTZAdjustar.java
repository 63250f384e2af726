/*
 * Pass-through adjuster for any database type without its own rule: it returns timestamps and
 * dates unchanged and only keeps the type name it was given.
 */
package com.qualara.ae.transform.sql.utils.tz;

public class DefaultTZAdjustar implements TZAdjustar {

	private String databaseType = null;
	
	public DefaultTZAdjustar(String databaseType) {
		this.databaseType = databaseType;
	}
	
	@Override
	public long adjust(long date) {
		return date;
	}

	@Override
	public long adjustDate(long date) {
		return date;
	}

	@Override
	public String getDatabaseType() {
		return this.databaseType;
	}

}
