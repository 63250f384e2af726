package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The class defines the global day function in SPSS analytic server database edition. 
 * 
 * The function is used to get the day value from date type column or null constant.
 * An example of the usage is like below
 * Function: day(date or timestamp)
 * Example:  day(time)
 * 
 * @exclude 
 */
public class SqlServerSqlDay extends SqlFunctionDef 
{
	/**
	 * The SQL to generate when day value is got.
	 */
	private final String SQL_DAY = "{fn DAYOFMONTH(%s)}";
	/**
	 * Maps day(...) to the ODBC DAYOFMONTH escape, which returns 1 to 31 for the given date.
	 */
	@Override
	public String toSql()
	{
		// Exactly one argument is required. Time is rejected because it carries no day part.
		if (args == null || args.size() != 1)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		SqlType type = args.get(0).getSqlType();
		if (type != SqlType.Date && type != SqlType.Timestamp)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type, "1"));
		String dateValue = args.get(0).toSql();
		return String.format(SQL_DAY, dateValue);
	}
	
	@Override
	public SqlType getSqlType()
	{
		return SqlType.Int;
	}
	
	@Override
	public String getName()
	{
		return "day";
	}
}
