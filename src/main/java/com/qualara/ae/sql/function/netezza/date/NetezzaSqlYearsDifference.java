/*
 * Renders yearsDifference as Netezza SQL. Both arguments are wrapped in DATE() and subtracted to a
 * day count, which is then scaled to fractional years typed Real.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class NetezzaSqlYearsDifference extends SqlFunctionDef {

	// day difference scaled to years (1 / 365.25)
	private static String FORMATTER_DATE_DATE_TIMESTAMP_TIMESTAMP = "((DATE(%s) - DATE(%s))*0.002737850787132101::FLOAT)";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		String value0 = args.get(0).toSql();
		String value1 = args.get(1).toSql();
			// The arguments are swapped, so the result is second minus first. Dates 730 days apart
			// give 730 × 0.0027378… ≈ 1.9986 years.
			return String.format(FORMATTER_DATE_DATE_TIMESTAMP_TIMESTAMP, value1, value0);
	}

	@Override
	public String getName() {
		return "yearsDifference";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}
}
