/*
 * Builds Hive SQL for the fractional hours from the first time value to the second, using only
 * their HOUR, MINUTE and SECOND fields. Both arguments must report Time or Timestamp. The
 * three-argument rollover form and any other argument count throw localized SqlFunctionExceptions.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

//Time2-Time1
public class HiveSqlHoursDifference extends SqlFunctionDef
{
	/**
	 * Minutes are scaled by 1/60 and seconds by 1/3600, each part as second minus first; 10:30:00
	 * to 12:45:30 gives 2 + 0.25 + 0.00833, about 2.2583, and a later first time gives a negative
	 * result.
	 */
	private static String FORMATTER_NORMAL = "((HOUR(%s) - HOUR(%s))+ ((MINUTE(%s) - MINUTE(%s)) * 0.016666666666666667)+ ((SECOND(%s) - SECOND(%s)) * 0.000277777777777778))";
	
	public HiveSqlHoursDifference()
	{
	}
	
	@Override
	public String toSql()
	{
		if(this.args!=null&&this.args.size() == 2)
		{
			// The first argument is checked before the second, so only the first mismatch is
			// reported, with its one-based position.
			SqlArgumentDef.SqlType n=args.get(0).getSqlType();
			if(!(n==SqlArgumentDef.SqlType.Time || n==SqlArgumentDef.SqlType.Timestamp))
			{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]{"Time|Timestamp",n,"1"} ));
			}
			else
			{
				n=args.get(1).getSqlType();
				if(!(n==SqlArgumentDef.SqlType.Time || n==SqlArgumentDef.SqlType.Timestamp))
				{
					throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]{"Time|Timestamp",n, "2"}));
				}
			}
			List<SqlArgumentDef> args = this.args;
			String argument1 = args.get(0).toSql();
			String argument2 = args.get(1).toSql();
			return String.format(FORMATTER_NORMAL,argument2, argument1,argument2, argument1,argument2, argument1);
		}
		else if(this.args.size() == 3)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,new Object[]{"hoursDifference(Time1, Time2, Rollover)","All Databases"}));
		}
		else
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}
	
	@Override
	public String getName()
	{
		return "hoursDifference";
	}
	
	@Override
	public SqlType getSqlType()
	{
		return  SqlArgumentDef.SqlType.Real;
	}
}
