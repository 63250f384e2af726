/*
 * Translates date into Hive SQL by argument count and each argument's reported type: one numeric
 * argument is read as days since the epoch, one timestamp is cut to its date part, and every other
 * shape throws a SqlFunctionException with a localized message.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlDate extends SqlFunctionDef
{
	/**
	 * Numeric input counts days: multiplying by 86400 gives seconds, the BIGINT cast drops the
	 * fraction, and FROM_UNIXTIME formats the result; 1.5 gives 129600 seconds, which is
	 * 1970-01-02 in a UTC session.
	 */
	private final String SQL_DATE_SECONDS="FROM_UNIXTIME(CAST(FLOAT(%s)*86400 AS BIGINT),'yyyy-MM-dd')";
	private final String SQL_DATE_TIMESTAMP="TO_DATE(%s)";
	private final String SQL_DATE_STRING_FORMAT_LOCALE="FROM_UNIXTIME(UNIX_TIMESTAMP(%s,%s),'yyyy-MM-dd')";
		
	public HiveSqlDate()
	{
		
	}

	@Override
	public String toSql()
	{
		String query = "";
		if(args.size()==1)
		{
			// Num, Int and Real share the day-count template; strings and any other type fall
			// through to the pushback error below.
			if(args.get(0).getSqlType()==SqlArgumentDef.SqlType.Num||args.get(0).getSqlType()==SqlArgumentDef.SqlType.Int||args.get(0).getSqlType()==SqlArgumentDef.SqlType.Real)
			{
				query = String.format(SQL_DATE_SECONDS,args.get(0).toSql());
			}
			else if(args.get(0).getSqlType()==SqlArgumentDef.SqlType.Timestamp)
			{
				query = String.format(SQL_DATE_TIMESTAMP,args.get(0).toSql());
			}
			else
			{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,new Object[]{"Date","Hive"}));
			}
		}
		else if(args.size()==3)
		{			
			// Three strings get their own message before any per-position type check runs.
			if(args.get(0).getSqlType()==SqlArgumentDef.SqlType.Str&&args.get(1).getSqlType()==SqlArgumentDef.SqlType.Str&&args.get(2).getSqlType()==SqlArgumentDef.SqlType.Str)
			{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));				
			}
			else
			{
				// Positions are checked in order, and the first non-Int argument is reported with
				// its actual type and its one-based position.
				SqlArgumentDef.SqlType n=args.get(0).getSqlType();
				if(n!=SqlArgumentDef.SqlType.Int)
				{
					throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,new Object[]{SqlArgumentDef.SqlType.Int,n,"1"}));
				}
				n=args.get(1).getSqlType();
				if(n!=SqlArgumentDef.SqlType.Int)
				{
					throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,new Object[]{SqlArgumentDef.SqlType.Int,n,"2"}));
				}
				n=args.get(2).getSqlType();
				if(n!=SqlArgumentDef.SqlType.Int)
				{
					throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,new Object[]{SqlArgumentDef.SqlType.Int,n,"3"}));
				}
				// Every valid three-Int call still throws; the two branches differ only in the
				// capitalisation of the label, chosen by whether no argument was originally a
				// Field.
				if(args.get(0).getOrgiginalSqlType()!=SqlArgumentDef.SqlType.Field&&args.get(1).getOrgiginalSqlType()!=SqlArgumentDef.SqlType.Field&&args.get(2).getOrgiginalSqlType()!=SqlArgumentDef.SqlType.Field)
				{
					throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,new Object[]{"date(year, month, day)","Hive"}));
				}
				else
				{
					throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,new Object[]{"date(Year, Month, Day)","Hive"}));
				}
			}
		}
		else
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE_NUMBER));
		}
		return query;
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType()
	{
		return SqlType.Date;
	}
	
	@Override
	public String getName()
	{
		return "date";
	}
}
