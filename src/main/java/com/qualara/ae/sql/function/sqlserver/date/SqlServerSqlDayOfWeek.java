package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The class defines the global dayOfWeek function in SPSS analytic server database edition. 
 * 
 * The function is used to get the day value in week (Sunday - Saturday: 1 - 7)
 * An example of the usage is like below
 * Function: dayOfWeek(date or timestamp)
 * Example:  dayOfWeek(time)
 * 
 * @exclude 
 */
public class SqlServerSqlDayOfWeek extends SqlFunctionDef 
{
	/**
	 * The SQL to generate when the day of week is got.
	 */
	private final String SQL_DAYOFWEEK = "{fn DAYOFWEEK(%s)}";
	
	/**
	 * Maps dayOfWeek(...) to the ODBC DAYOFWEEK escape. Its 1 to 7 numbering begins with Sunday,
	 * matching the documented range.
	 */
	@Override
	public String toSql()
	{
		// Exactly one argument is required. Time is rejected because it carries no date part.
		if (args == null || args.size() != 1)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		SqlType type = args.get(0).getSqlType();
		if (type != SqlType.Date && type != SqlType.Timestamp)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type, "1"));
		String dateValue = args.get(0).toSql();
		return String.format(SQL_DAYOFWEEK, dateValue);
	}
	
	@Override
	public SqlType getSqlType()
	{
		return SqlType.Int;
	}
	
	@Override
	public String getName()
	{
		return "dayOfWeek";
	}
}
