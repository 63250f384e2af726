package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * 
 * DayOfWeek(Date or Timestamp column) - returns from timestamp or date column
 * the day of the week. Return- 1 = Sunday, 2 = Monday, 3 = Tuesday, 4 =
 * Wednesday, 5 = Thursday, 6 = Friday, and 7 = Saturday.
 */
public class DB2SqlDayOfWeek extends SqlFunctionDef {
	/**
	 * The argument is turned into a timestamp first, so date, timestamp and string inputs all
	 * work; the result runs from 1 for Sunday to 7 for Saturday.
	 */
	private static String FORMATTER = "DAYOFWEEK(TIMESTAMP(TIMESTAMP_ISO(%s)))";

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
		return "dayOfWeek";
	}

}
