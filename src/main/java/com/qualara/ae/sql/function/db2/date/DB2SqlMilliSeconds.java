package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * MilliSeconds(Time or Timestamp column) - This function extracts milliseconds
 * from the time in the column. Return: A value between 0 and 999 representing
 * the milliseconds value.
 */
public class DB2SqlMilliSeconds extends SqlFunctionDef {
	/**
	 * Divides microseconds by 1000 with integer division, so 123456 microseconds give 123.
	 */
	private static String FORMATTER = "(MICROSECOND(%s) / 1000)";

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
		return "milliseconds";
	}

}
