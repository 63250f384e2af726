package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The class defines the function dateInDays in SPSS analytic server database edition. 
 * 
 * The function converts date or timestamp data to the number of days since 1970-01-01.
 * 
 * Its spec is like below:
 * Function: dateInDays(date or timestamp)
 * Example:  dateInDays(2010-07-04 00.01.00.000000 +8:00), dateInDays(DATE)
 * 
 * @exclude 
 */
public class SqlServerSqlDateInDays extends SqlFunctionDef 
{
	/**
	 * The SQL to generate the days since 1970-01-01.
	 */
	private final String SQL_DATEINDAYS = "{fn TIMESTAMPDIFF(SQL_TSI_DAY,{ts \'1970-01-01 00:00:00\'}, %s)}";

	/**
	 * Emits an ODBC escape that counts day boundaries from 1970-01-01 to the argument. For
	 * example, 1970-01-11 yields 10, and dates before the epoch yield negative values.
	 */
	@Override
	public String toSql()
	{
		// Exactly one Date or Timestamp argument is accepted. A null list is treated like a wrong
		// count.
		if (args == null || args.size() != 1)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		
		SqlType type = args.get(0).getSqlType();
		if (type != SqlType.Date && type != SqlType.Timestamp)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type, "1"));
		return String.format(SQL_DATEINDAYS, args.get(0).toSql());
	}
	
	@Override
	public SqlType getSqlType()
	{
		return SqlType.Int;
	}
	
	@Override
	public String getName()
	{
		return "dateInDays";
	}
	
}
