package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The class defines the function daysDifference in SPSS analytic server database edition. 
 * 
 * The function is to get the days difference between two time points.
 * (e.g. daysDifference(timestamp 2012-09-03 15:59:13, timestamp 2012-09-03 15:59:13))
 * Its spec is like below:
 * Function: daysDifference(date or timestamp, date or timestamp)
 * 
 * @exclude 
 */
public class SqlServerSqlDaysDifference extends SqlFunctionDef 
{
	/**
	 * The SQL to generate when the days difference is got.
	 */
	private final String SQL_DAYSDIFFERENCE_START = "{fn TIMESTAMPDIFF(SQL_TSI_DAY";
	private final String SQL_DAYSDIFFERENCE_END = ")}";
	private final String SQL_DAYSDIFFERENCE_DATE = "CAST(%s AS date)";
	private final String SQL_DAYSDIFFERENCE_TIMESTAMP = "CAST(%s AS datetime2)";
	
	/**
	 * Builds an ODBC TIMESTAMPDIFF of days from the first argument to the second. The result is
	 * positive when the second argument is later, for example 2012-09-01 to 2012-09-03 gives 2.
	 */
	@Override
	public String toSql()
	{
		// Exactly two arguments are required, each a Date or Timestamp. Any failure reports the
		// position of the offending argument.
		if (args == null || args.size() != 2)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		SqlType type0 = args.get(0).getSqlType();
		if (type0 != SqlType.Date && type0 != SqlType.Timestamp)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type0, "1"));
		
		SqlType type1 = args.get(1).getSqlType();
		if (type1 != SqlType.Date && type1 != SqlType.Timestamp)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type1, "2"));
			
		StringBuffer sb = new StringBuffer();
		sb.append(SQL_DAYSDIFFERENCE_START).append(",");
		// Casts are chosen per operand, so a date and a timestamp can be mixed in one call.
		if (type0 == SqlType.Date)
		{
			sb.append(String.format(SQL_DAYSDIFFERENCE_DATE, args.get(0).toSql()));
		}
		else
		{
			sb.append(String.format(SQL_DAYSDIFFERENCE_TIMESTAMP, args.get(0).toSql()));
		}
		// The argument order matters: swapping the operands flips the sign of the result.
		sb.append(",");
		if (type1 == SqlType.Date)
		{
			sb.append(String.format(SQL_DAYSDIFFERENCE_DATE, args.get(1).toSql()));
		}
		else
		{
			sb.append(String.format(SQL_DAYSDIFFERENCE_TIMESTAMP,args.get(1).toSql()));
		}
		sb.append(SQL_DAYSDIFFERENCE_END);
		
		return sb.toString();
	}
	
	@Override
	public SqlType getSqlType()
	{
		return SqlType.Int;
	}
	
	@Override
	public String getName()
	{
		return "daysDifference";
	}
}
