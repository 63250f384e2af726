/*
 * Translates dateBefore into a Netezza boolean comparison that is true when the first argument is
 * earlier than the second. The first two arguments are rendered in order, so d1 and d2 give (d1 <
 * d2).
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * This class is to implement the dateBefore clementine function in Netezza SQL.
 *
 */
public class NetezzaSqlDateBefore extends SqlFunctionDef {
	private static String FORMATTER = " (%s < %s)";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		String value0 = args.get(0).toSql();
		String value1 = args.get(1).toSql();

		return String.format(FORMATTER, value0, value1);
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Bool;
	}

	@Override
	public String getName() {
		return "dateBefore";
	}
}
