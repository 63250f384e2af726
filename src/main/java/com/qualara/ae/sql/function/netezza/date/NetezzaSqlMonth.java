/*
 * Renders the month function as EXTRACT(MONTHS FROM ...) over the first argument, reported with an
 * integer type. For example, a date in March gives 3.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * This class is to implement the month clementine function in Netezza SQL.
 *
 */
public class NetezzaSqlMonth extends SqlFunctionDef {
	private static String FORMATTER = "EXTRACT(MONTHS FROM %s)";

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
		return "month";
	}
}
