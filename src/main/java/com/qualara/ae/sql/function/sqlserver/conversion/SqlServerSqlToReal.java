/*
 * Translates the toReal function into SQL Server SQL for the first entry of the inherited args
 * list. A Real argument is returned as is, Date, Time and Timestamp throw, and other types are
 * wrapped in CONVERT to FLOAT; getSqlType reports Real and only accepts Real, Int or Str.
 */
package com.qualara.ae.sql.function.sqlserver.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlToReal extends SqlFunctionDef {

	/**
	 * Here %s is the argument's own SQL, so an Int column c becomes CONVERT(FLOAT,c).
	 */
	private static final String SQL_TOREAL_CONVERTER = "CONVERT(FLOAT,%s)";
	
	public SqlServerSqlToReal()
	{
		
	}
	
	@Override
	public String getName()
	{
		return "toReal";
	}
	
	@Override
	public String toSql()
	{
		String argValue = args.get(0).toSql();
		SqlType type = args.get(0).getSqlType();
		// A Real argument is already FLOAT-compatible, so it is not wrapped again.
		if (type == SqlType.Real)
			return argValue;
		else if (type == SqlType.Date || type == SqlType.Time || type == SqlType.Timestamp)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
		else
			return String.format(SQL_TOREAL_CONVERTER, argValue);
	}
	
	@Override
	public SqlType getSqlType()
	{
		SqlType type0 = args.get(0).getSqlType();
		if (type0 == SqlType.Real || type0 == SqlType.Int || type0 == SqlType.Str)
			return SqlType.Real;
		else
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, type0));
	}
}
