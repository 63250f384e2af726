/*
 * Expresses a date as fractional months since 1970-01-01 by scaling the Hive DATEDIFF day count;
 * 1980-01-01 is 3652 days, which gives about 119.98 months, typed Real.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class HiveSqlDateInMonths extends SqlFunctionDef
{
	private static String FORMATTER = "(DATEDIFF(%s, '1970-01-01') * 0.032854209445585216)";// 12/365.25
	public HiveSqlDateInMonths()
	{}
	
	@Override
	public String toSql()
	{
		List<SqlArgumentDef> args = this.args;
		// Only the first argument is rendered.
		String argument1 = args.get(0).toSql();		
		return String.format(FORMATTER,argument1) ;
	}
	
	@Override
	public String getName()
	{
		return "dateInMonths";
	}
	
	@Override
	public SqlType getSqlType()
	{
		return SqlArgumentDef.SqlType.Real;
	}
	
}
