/*
 * Renders monthsDifference as Netezza SQL. Both arguments are wrapped in DATE() and subtracted to
 * get a day count, which is then scaled to a fractional number of months typed Real.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class NetezzaSqlMonthsDifference extends SqlFunctionDef {

	// day difference scaled to months (12 / 365.25)
	private static String FORMATTER_DATE_DATE_TIMESTAMP_TIMESTAMP = "((DATE(%s) - DATE(%s)) * 0.032854209445585216::FLOAT)";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		String value0 = args.get(0).toSql();
		String value1 = args.get(1).toSql();
			// The second argument fills the first placeholder, so the result is second minus
			// first. Dates 30 days apart give 30 × 0.03285… ≈ 0.986, and a second date earlier
			// than the first gives a negative value.
			return String.format(FORMATTER_DATE_DATE_TIMESTAMP_TIMESTAMP, value1, value0);
	}
	
	@Override
	public String getName() {
		return "monthsDifference";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}
}
