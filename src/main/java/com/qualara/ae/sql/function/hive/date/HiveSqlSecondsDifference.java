/*
 * Builds Hive SQL for the seconds from the first time value to the second, summing the hour,
 * minute and second differences and casting to DOUBLE to match the Real result type. The
 * three-argument rollover form throws; other counts go on to read the first two arguments.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

//Time2 - Time1
//SECONDSDIFFERENCE( t1 , t2 ) and SECONDSDIFFERENCE( t1 , t2 , r ) Returns the number of seconds between two times. 
public class HiveSqlSecondsDifference extends SqlFunctionDef
{
	/**
	 * The weights are 3600 and 60, each part taken as second minus first; 10:30:00 to 12:45:30
	 * gives 7200 + 900 + 30 = 8130, with no date part involved.
	 */
	private static String FORMATTER = "CAST(((HOUR(%s) -  HOUR(%s)) * 3600 + (MINUTE(%s) -  MINUTE(%s)) * 60 + (SECOND(%s) -  SECOND(%s))) AS DOUBLE)";
	
	public HiveSqlSecondsDifference()
	{
	}
	
	@Override
	public String toSql()
	{
		List<SqlArgumentDef> args = this.args;
		if(this.args.size() == 3)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,new Object[]{"secondsDifference(Time1, Time2, Rollover)","All Database"}));
		}		
		String argument1 = args.get(0).toSql();
		String argument2 = args.get(1).toSql();
		return String.format(FORMATTER,argument2, argument1,argument2, argument1,argument2, argument1);
	}
	
	@Override
	public String getName()
	{
		return "secondsDifference";
	}
	
	@Override
	public SqlType getSqlType()
	{
		return  SqlArgumentDef.SqlType.Real;
	}
}
