package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * Returns from timestamp or date column the month portion. Return: 1 - January,
 * 2 - February…12 - December.
 * 
 * 
 * MONTH - Returns the month part of the given value. The value can be a date,
 * timestamp, or a valid string representation of a date or timestamp.
 */
public class DB2SqlMonth extends SqlFunctionDef {
	/**
	 * The argument is wrapped in DATE, so timestamps and strings in date form are accepted; the
	 * result runs from 1 to 12.
	 */
	private static String FORMATTER = "MONTH(DATE(%s))";

	/**
	 * {inheritDoc}
	 */
	@Override
	public String toSql() {
		// Reads only the first argument, with no count or type check.
		List<SqlArgumentDef> args = this.args;
		String arg0 = args.get(0).toSql();
		return String.format(FORMATTER, arg0);
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public String getName() {
		return "month";
	}

}
