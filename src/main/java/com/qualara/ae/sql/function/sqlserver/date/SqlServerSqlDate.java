package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The class defines the global date function in SPSS analytic server database edition. 
 * 
 * The function is used to create the date value.
 * Its spec is like below:
 * Function: date(integer[, integer, integer])
 * Example:  date(1999), date(1/1/1999), date(2009, 4, 17) 
 * 
 * Only the timestamp argument form is pushed back to SqlServer.
 * 
 * @exclude 
 */
public class SqlServerSqlDate extends SqlFunctionDef 
{
	/**
	 * The SQL to generate when date value is got from a timestamp and [ODBC: SQL_CONVERT_FUNCTIONS].
	 */
	private final String SQL_DATE = "CONVERT(date, %s , 0)";
	
	/**
	 * SQL template for year, month, and day arguments; that form is not pushed back.
	 */
	private final String SQL_DATE_NUM = "CONVERT(date, CAST(%s AS VARCHAR(20)) + '-' + CAST(%s AS VARCHAR(20))+ '-' + CAST(%s AS VARCHAR(20)), 0)";
	
	/**
	 * Only two forms are recognised: one argument, or three arguments. Any other count ends in
	 * INVALID_ARG_NUMBER.
	 */
	@Override
	public String toSql()
	{
		if (args.size() == 1)
		{
			// A single numeric argument is refused rather than converted. A single Timestamp
			// argument is the only form that produces SQL.
			if (args.get(0).getSqlType() == SqlType.Int
					|| args.get(0).getSqlType() == SqlType.Real
					|| args.get(0).getSqlType() == SqlType.Num)
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
			else if (args.get(0).getSqlType() == SqlType.Timestamp)
				return String.format(SQL_DATE, args.get(0).toSql());
			else
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
		}
		else if (args.size() == 3) 
		{
				// Three string arguments get their own message. Every other three-argument form is
				// reported as not pushed back to SqlServer, so SQL_DATE_NUM is never used.
				if (args.get(0).getSqlType() == SqlType.Str 
						&& args.get(1).getSqlType() == SqlType.Str
						&& args.get(2).getSqlType() == SqlType.Str)
					throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
				else
					throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "Date(year, month, day)", "SqlServer"));
		}
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
	}
	
	/**
	 * The result is reported as Date regardless of the arguments. Type errors appear only when
	 * toSql is called.
	 */
	@Override
	public SqlType getSqlType()
	{
		return SqlType.Date;
	}
	
	@Override
	public String getName()
	{
		return "date";
	}
}
