/*
 * Renders daysDifference as Hive DATEDIFF with the arguments swapped, so the result is the second
 * date minus the first, in whole days.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

//Date2 - Date1
public class HiveSqlDaysDifference extends SqlFunctionDef
{
	private static String FORMATTER_DATE_DATE_TIMESTAMP_TIMESTAMP = "DATEDIFF(%s,%s)";

	
	public HiveSqlDaysDifference()
	{

	}
	
	@Override
	public String toSql()
	{
		List<SqlArgumentDef> args = this.args;
		// Hive DATEDIFF subtracts its second operand from its first, so argument2 goes first;
		// ('2020-01-01', '2020-01-10') gives 9.
		String argument1 = args.get(0).toSql();
		String argument2 = args.get(1).toSql();
		return String.format(FORMATTER_DATE_DATE_TIMESTAMP_TIMESTAMP, argument2, argument1);
	}
	
	@Override
	public String getName()
	{
		return "daysDifference";
	}
	
	@Override
	public SqlType getSqlType()
	{
		return  SqlArgumentDef.SqlType.Int;
	}
}
