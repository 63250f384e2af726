/*
 * Converts a date into its day count since 1970-01-01 with Hive DATEDIFF, typed Int; for example
 * '1970-01-11' becomes 10, and dates before the epoch give negative counts.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class HiveSqlDateInDays extends SqlFunctionDef
{
	private static String FORMATTER = "DATEDIFF(%s, '1970-01-01')";
	
	
	public HiveSqlDateInDays()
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
		return "dateInDays";
	}
	
	@Override
	public SqlType getSqlType()
	{
		return  SqlArgumentDef.SqlType.Int;
	}
}
