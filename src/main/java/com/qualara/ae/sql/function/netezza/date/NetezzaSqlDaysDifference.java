/*
 * Translates daysDifference into Netezza SQL as the number of days from the first argument to the
 * second, with each one reduced to a date with DATE().
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * This class is to implement daysDifference clementine function in Netezza SQL.
 *
 */
public class NetezzaSqlDaysDifference extends SqlFunctionDef {
	private static String FORMATTER_DATE_DATE_TIMESTAMP_TIMESTAMP = "(DATE(%s) - DATE(%s))";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		String value0 = args.get(0).toSql();
		String value1 = args.get(1).toSql();
		// The arguments are swapped here so the second is the minuend; e.g. a on the 1st and b on
		// the 5th give (DATE(b) - DATE(a)) = 4.
		return String.format(FORMATTER_DATE_DATE_TIMESTAMP_TIMESTAMP, value1,
				value0);
	}

	@Override
	public String getName() {
		return "daysDifference";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}
}
