package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * Hours(Time or Timestamp column) - This function extracts hours from the time
 * in the column. Return: A value between 0 and 23 representing the hour value.
 * 
 * HOUR - Returns the hour part of the given value. The value can be a time,
 * timestamp, or a valid string representation of a time or timestamp.
 * 
 */
public class DB2SqlHours extends SqlFunctionDef {
	/**
	 * HOUR returns 0 to 23 and takes a time, a timestamp or a string form of either.
	 */
	private static String FORMATTER = "HOUR(%s)";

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
		return "hours";
	}

}
