/*
 * Renders the difference between two date or timestamp arguments, counted in years, as a Real SQL
 * expression built from their Julian day numbers.
 */
package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class DB2SqlYearsDifference  extends SqlFunctionDef{
	
	private static String FORMATTER_DATE_DATE_TIMESTAMP_TIMESTAMP = "((JULIAN_DAY(%s) - JULIAN_DAY(%s)) * 0.002737850787132101) ";
		
	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		
		String arg0 =  args.get(0).toSql();
		String arg1 =  args.get(1).toSql();
		
		// arg1 fills the first slot, so the result is second minus first. The factor is 1/365.25,
		// so a gap of 1461 days gives 4.0 years.
		return String.format(FORMATTER_DATE_DATE_TIMESTAMP_TIMESTAMP , arg1, arg0);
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
