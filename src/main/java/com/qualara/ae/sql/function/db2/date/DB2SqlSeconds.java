package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * Seconds(Time or Timestamp column) - This function extracts seconds from the
 * time in the column. Return: A value between 0 and 59 representing the seconds
 * value.
 * 
 */
public class DB2SqlSeconds extends SqlFunctionDef {
	/**
	 * SECOND returns 0 to 59.
	 */
	private static String FORMATTER = "SECOND(%s)";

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
		return "seconds";
	}

}
