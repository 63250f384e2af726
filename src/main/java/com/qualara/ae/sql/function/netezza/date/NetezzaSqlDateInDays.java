/*
 * Translates dateInDays into Netezza SQL as the whole number of days from 1970-01-01 to the
 * argument, after reducing it to a date with DATE(). For example, 1970-01-11 yields 10, and
 * earlier dates give negative counts.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * This class is to implement dateInDays clementine function in Netezza SQL.
 *
 */
public class NetezzaSqlDateInDays extends SqlFunctionDef {
	private static String FORMATTER = "(DATE(%s) - DATE '1970-01-01')";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		String value0 = args.get(0).toSql();
		return String.format(FORMATTER, value0);
	}

	@Override
	public String getName() {
		return "dateInDays";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}
}
