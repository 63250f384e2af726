/*
 * Expresses a date as fractional years since 1970-01-01 by scaling the Hive DATEDIFF day count by
 * an average year length; 1980-01-01, which is 3652 days, gives about 9.9986 years, typed Real.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class HiveSqlDateInYears extends SqlFunctionDef
{
	private static String FORMATTER = "(DATEDIFF(%s, '1970-01-01') * 0.002737850787132101)";// 1/365.25
	
	public HiveSqlDateInYears()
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
		return "dateInYears";
	}
	
	@Override
	public SqlType getSqlType()
	{
		return SqlArgumentDef.SqlType.Real;
	}
	
}
