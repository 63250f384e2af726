package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The class defines the global hours function in SPSS analytic server database edition. 
 * 
 * The function is used to get the hours value from time type column or null constant.
 * An example of the usage is like below:
 * Function: hours(time or timestamp)
 * Example:  hours(time)
 * 
 * @exclude 
 */
public class SqlServerSqlHours extends SqlFunctionDef 
{
	/**
	 * The SQL to generate when hour value is got.
	 */
	private final String SQL_HOUR = "{fn HOUR(%s)}";
	/**
	 * Maps hours(...) to the ODBC HOUR escape, which returns 0 to 23.
	 */
	@Override
	public String toSql()
	{
		// Exactly one argument is required. Date is rejected because it has no time part, while
		// Time and Timestamp are accepted.
		if (args == null || args.size() != 1)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		SqlType type = args.get(0).getSqlType();
		if (type != SqlType.Time && type != SqlType.Timestamp)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", type, "1"));
		String dateValue = args.get(0).toSql();
		return String.format(SQL_HOUR, dateValue);
	}
	
	@Override
	public SqlType getSqlType()
	{
		return SqlType.Int;
	}
	
	@Override
	public String getName()
	{
		return "hours";
	}
}
