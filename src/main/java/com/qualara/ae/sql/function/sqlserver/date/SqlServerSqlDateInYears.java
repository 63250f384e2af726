package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The class defines the function dateInYears in SPSS analytic server database edition. 
 * 
 * The function is to convert date/time or timestamp data either to a year value.
 * 
 * Its spec is like below:
 * Function: dateInYears(date or timestamp)
 * Example:  dateInYears(2010-07-04 00.01.00.000000 +8:00), dateInYears(DATE)
 * 
 * @exclude 
 */
public class SqlServerSqlDateInYears extends SqlFunctionDef 
{
	/**
	 * Day -> Year conversion
	 */
	private final String SQL_DATEINYEARS = "({fn TIMESTAMPDIFF(SQL_TSI_DAY, {ts '1970-01-01 00:00:00'}, %s)} * 0.002737850787132101)";
	
	/**
	 * Returns days since 1970-01-01 multiplied by 1/365.25. For example, 730.5 days gives 2.0
	 * years. The result is fractional, hence the Real type.
	 */
	@Override
	public String toSql()
	{
		// Exactly one argument is required, and it must be a Date or Timestamp.
		if (args == null || args.size() != 1)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		
		SqlType type = args.get(0).getSqlType();
		if (type != SqlType.Date && type != SqlType.Timestamp)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type, "1"));
		return String.format(SQL_DATEINYEARS, args.get(0).toSql());
	}
	
	@Override
	public SqlType getSqlType()
	{
		return SqlType.Real;
	}
	
	@Override
	public String getName()
	{
		return "dateInYears";
	}
}
