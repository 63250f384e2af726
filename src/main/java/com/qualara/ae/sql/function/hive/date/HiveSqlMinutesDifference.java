/*
 * Builds Hive SQL for the fractional minutes from the first time value to the second, using only
 * the hour, minute and second fields. The three-argument rollover form is rejected; any other
 * count goes straight on to render the first two arguments, with no type check.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

//Time2-Time1
public class HiveSqlMinutesDifference extends SqlFunctionDef
{
	/**
	 * Hours count 60 each and seconds one sixtieth, each part taken as second minus first;
	 * 10:30:00 to 12:45:30 gives 120 + 15 + 0.5 = 135.5.
	 */
	private static String FORMATTER_NORMAL = "((HOUR(%s) -  HOUR(%s)) * 60 + (MINUTE(%s) -  MINUTE(%s))  + ((SECOND(%s) -  SECOND(%s)) * 0.016666666666666667))";
	
	public HiveSqlMinutesDifference()
	{
	}
	
	@Override
	public String toSql()
	{
		List<SqlArgumentDef> args = this.args;
		if(this.args.size() == 3&&this.args.size() == 3)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,new Object[]{"minutesDifference(Time1, Time2, Rollover)","All Databases"}));
		}		
		String argument1 = args.get(0).toSql();
		String argument2 = args.get(1).toSql();
		return String.format(FORMATTER_NORMAL,argument2, argument1,argument2, argument1,argument2, argument1);
	}
	
	@Override
	public String getName()
	{
		return "minutesDifference";
	}
	
	@Override
	public SqlType getSqlType()
	{
		return  SqlArgumentDef.SqlType.Real;
	}
}
