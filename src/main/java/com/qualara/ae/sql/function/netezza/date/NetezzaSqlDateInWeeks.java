/*
 * Translates dateInWeeks into Netezza SQL by taking the day count from 1970-01-01 to the
 * argument's date and multiplying it by a fixed factor cast to FLOAT, giving a real result. For
 * example, 14 days times 0.142857142857142857 gives 2.0.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * This class is to implement the dateInWeeks clementine function in Netezza
 * SQL.
 *
 */
public class NetezzaSqlDateInWeeks extends SqlFunctionDef {
	private static String FORMATTER = "((DATE(%s) - DATE '1970-01-01') "
			+ "* 0.142857142857142857::FLOAT)";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		String value0 = args.get(0).toSql();
		return String.format(FORMATTER, value0);
	}

	@Override
	public String getName() {
		return "dateInWeeks";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}
}
