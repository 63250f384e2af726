package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * Minutes(Time or Timestamp column) - This function extracts minutes from the
 * time in the column. Return: A value between 0 and 59 representing the minute
 * value.
 */
public class DB2SqlMinutes extends SqlFunctionDef {
	/**
	 * MINUTE returns 0 to 59.
	 */
	private static String FORMATTER = "MINUTE(%s)";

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
		return "minutes";
	}

}
