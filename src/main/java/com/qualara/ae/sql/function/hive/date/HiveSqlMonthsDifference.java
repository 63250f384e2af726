package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

//monthsDifference(beginDate, endDate) - Returns the number of months between beginDate and endDate
//Furthermore, datediff function in hive returns an int.
public class HiveSqlMonthsDifference extends SqlFunctionDef
{
	/**
	 * Whole days between the dates times 12/365.25, e.g. 365.25 days gives 12.0 months.
	 */
	private static String FORMATTER = "(datediff(%s,%s)* 0.032854209445585216)";
	
	
	public HiveSqlMonthsDifference()
	{}
	
	@Override
	public String toSql()
	{	
			List<SqlArgumentDef> args = this.args;
			String argument1 = args.get(0).toSql();
			String argument2 = args.get(1).toSql();
			// The end date goes first in datediff so the result is endDate minus beginDate.
			return String.format(FORMATTER,argument2,argument1);
	}
	
	
	@Override
	public String getName()
	{
		return "monthsDifference";
	}
	
	@Override
	public SqlType getSqlType()
	{
		return SqlArgumentDef.SqlType.Real;
	}
}
