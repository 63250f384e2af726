/*
 * Renders weeksDifference as Netezza SQL. Both arguments are wrapped in DATE() and subtracted to a
 * day count, which is then scaled to fractional weeks typed Real.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class NetezzaSqlWeeksDifference extends SqlFunctionDef {
	
	 // day difference scaled to weeks (1 / 7)
	 private static String FORMATTER_DATE_DATE_TIMESTAMP_TIMESTAMP = "((DATE(%s) - DATE(%s)) * 0.142857142857142857::FLOAT)";
     
	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		String value0 = args.get(0).toSql();
		String value1 = args.get(1).toSql();
			// The arguments are swapped, so the result is second minus first. Dates 14 days apart
			// give 14 × 0.142857… = 2.0, and an earlier second date gives a negative value.
			return String.format(FORMATTER_DATE_DATE_TIMESTAMP_TIMESTAMP,value1, value0);
	}
	
	@Override
	public String getName() {
		return "weeksDifference";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

}
