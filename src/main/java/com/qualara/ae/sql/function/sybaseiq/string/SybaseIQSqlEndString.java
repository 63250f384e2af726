/*
 * Translates endString(count, string) into a Sybase IQ expression that returns the last count
 * characters of the string. The count must be an Int and the string a Str. toSql rejects anything
 * else with SqlFunctionException before it fills the template.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlEndString extends SqlFunctionDef
{
	/**
	 * Placeholders in order: count, string, string, count. The start is CHAR_LENGTH - count + 1,
	 * so 'hello' and 2 give SUBSTRING('hello', 4), which is 'lo'. A negative count yields NULL.
	 */
	private final String SQL_ENDSTRING = "(CASE WHEN %s < 0 THEN NULL ELSE SUBSTRING(%s, CHAR_LENGTH(%s) - (%s) + 1) END)";

	@Override
	public String toSql()
	{
		if ((args == null) || (args.size() != 2))
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));

		SqlArgumentDef.SqlType sqlType = null;
		sqlType = args.get(0).getSqlType();
		if (sqlType != SqlArgumentDef.SqlType.Int)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					SqlArgumentDef.SqlType.Int, sqlType, "1"));

		sqlType = args.get(1).getSqlType();
		if (sqlType != SqlArgumentDef.SqlType.Str)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					SqlArgumentDef.SqlType.Str, sqlType, "2"));


		String arg1 = args.get(0).toSql();
		String arg2 = args.get(1).toSql();
		return String.format(SQL_ENDSTRING, arg1, arg2, arg2, arg1);
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType()
	{
		return SqlArgumentDef.SqlType.Str;
	}

	@Override
	public String getName()
	{
		return "endString";
	}
}
