package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * 
 *
 * DateBefore(Date | Timestamp, {Date | Timestamp}) - This function that checks
 * the dates for which the interval can be before, after, or equal to another
 * interval. Return:TRUE - Earlier than,FALSE - After or equal to
 */
public class DB2SqlDateBefore extends SqlFunctionDef {
	/**
	 * Both sides are wrapped in TIMESTAMP, so a date compares with a timestamp; equal values give
	 * false.
	 */
	private static String FORMATTER = "(TIMESTAMP(%s) < TIMESTAMP(%s))";

	/**
	 * {inheritDoc}
	 */
	@Override
	public String toSql() {
		// Expects at least two arguments; no count or type check is made here.
		List<SqlArgumentDef> args = this.args;
		String arg0 = args.get(0).toSql();
		String arg1 = args.get(1).toSql();
			return String.format(FORMATTER, arg0, arg1);
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public SqlType getSqlType() {
		return SqlType.Bool;
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public String getName() {
		return "dateBefore";
	}

}
