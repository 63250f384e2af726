/*
 * Translates the toInt function into SQL Server SQL for the first entry of the inherited args
 * list. An Int argument is passed through unchanged, Date, Time and Timestamp throw, and any other
 * type is wrapped in the conversion template; getSqlType only accepts Real, Int or Str.
 */
package com.qualara.ae.sql.function.sqlserver.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlToInt extends SqlFunctionDef {

	/**
	 * Converting to FLOAT first lets a string such as '3.7' convert, which a direct
	 * string-to-BIGINT conversion rejects.
	 */
	private static final String SQL_TOINT = "CONVERT(BIGINT,CONVERT(FLOAT,%s))";
	
	public SqlServerSqlToInt()
	{
		
	}
	
	@Override
	public String getName()
	{
		return "toInt";
	}
	
	@Override
	public String toSql()
	{
		String argValue = args.get(0).toSql();
		SqlType type = args.get(0).getSqlType();
		// Any type other than Int and the three date kinds, such as Real or Str, falls through to
		// the template.
		if (type == SqlType.Int)
			return argValue;
		else if (type == SqlType.Date || type == SqlType.Time || type == SqlType.Timestamp)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
		else
			return String.format(SQL_TOINT, argValue);
	}
	
	@Override
	public SqlType getSqlType()
	{
		SqlType type0 = args.get(0).getSqlType();
		if (type0 == SqlType.Real || type0 == SqlType.Int || type0 == SqlType.Str)
			return SqlType.Int;
		else
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, type0));
	}
}
