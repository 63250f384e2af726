/*
 * Expresses a date as fractional weeks since 1970-01-01 by scaling the Hive DATEDIFF day count, so
 * 1980-01-01, which is 3652 days, gives about 521.71 weeks; the result type is Real.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class HiveSqlDateInWeeks extends SqlFunctionDef
{
	private static String FORMATTER = "(DATEDIFF(%s, '1970-01-01') * 0.142857142857142857)"; // 1/7
	
	public HiveSqlDateInWeeks()
	{}
	
	@Override
	public String toSql()
	{
		List<SqlArgumentDef> args = this.args;
		String argument1 = args.get(0).toSql();		
		return String.format(FORMATTER,argument1) ;
	}
	
	@Override
	public String getName()
	{
		return "dateInWeeks";
	}
	
	@Override
	public SqlType getSqlType()
	{
		return SqlArgumentDef.SqlType.Real;
	}
	
}
