/*
 * Renders the dayOfWeek function as EXTRACT(DOW FROM ...) over the first argument, reported with
 * an integer type. Only the first argument is read, so a column d yields EXTRACT(DOW FROM d).
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * This class is to implement the dayOfWeek clementine function in Netezza SQL.
 *
 */
public class NetezzaSqlDayOfWeek extends SqlFunctionDef {
	private static String FORMATTER = "EXTRACT(DOW FROM %s)";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		String value0 = args.get(0).toSql();
		return String.format(FORMATTER, value0);
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "dayOfWeek";
	}
}
