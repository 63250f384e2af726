/*
 * Renders the difference between two date or timestamp arguments, counted in weeks, as a Real SQL
 * expression built from their Julian day numbers.
 */
package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class DB2SqlWeeksDifference extends SqlFunctionDef {
	
	private static String FORMATTER_DATE_DATE_TIMESTAMP_TIMESTAMP = "((JULIAN_DAY(%s) - JULIAN_DAY(%s)) * 0.142857142857142857) ";
		
	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		
		String datetimeBefore =  args.get(0).toSql();
		String datetimeAfter =  args.get(1).toSql();

		// The arguments are swapped so the result is second minus first. The factor is 1/7, so a
		// second date 14 days after the first gives 14 * 0.142857... ≈ 2 weeks.
		return String.format(FORMATTER_DATE_DATE_TIMESTAMP_TIMESTAMP , datetimeAfter, datetimeBefore);	
	}
	
	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

	@Override
	public String getName() {
		return "weeksDifference";
	}
	
}
