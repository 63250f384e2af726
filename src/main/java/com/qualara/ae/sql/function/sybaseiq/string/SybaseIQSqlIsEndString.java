/*
 * Produces a Sybase IQ expression for isEndString(suffix, string) that returns, as an Int, where
 * the suffix starts inside the string. It returns -1 when the string does not end with the suffix.
 * toSql checks for exactly two string arguments and throws SqlFunctionException otherwise.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlIsEndString extends SqlFunctionDef
{
	/**
	 * Placeholders in order: suffix, string, string, string, suffix, suffix, suffix, string,
	 * suffix. For 'lo' and 'hello', SUBSTRING('hello', 4, 2) equals 'lo', so the result is 5 - 2 =
	 * 3, the zero-based start of the suffix. A NULL in either argument yields NULL.
	 */
	private final String SQL_ISENDSTRING = "(CASE WHEN (%s) IS NULL OR (%s) IS NULL THEN NULL ELSE (CASE WHEN (SUBSTRING(%s, 1 + CHAR_LENGTH(%s) - CHAR_LENGTH(%s), CHAR_LENGTH(%s))=%s) THEN CHAR_LENGTH(%s) - CHAR_LENGTH(%s) ELSE -1 END) END)";

	@Override
	public String toSql()
	{
		if ((args == null) || (args.size() != 2))
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));

		SqlArgumentDef.SqlType sqlType = null;
		sqlType = args.get(0).getSqlType();
		if (sqlType != SqlArgumentDef.SqlType.Str)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					SqlArgumentDef.SqlType.Str, sqlType, "1"));

		sqlType = args.get(1).getSqlType();
		if (sqlType != SqlArgumentDef.SqlType.Str)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					SqlArgumentDef.SqlType.Str, sqlType, "2"));

		String arg1 = args.get(0).toSql();
		String arg2 = args.get(1).toSql();
		return String.format(SQL_ISENDSTRING, arg1, arg2, arg2, arg2, arg1, arg1, arg1, arg2, arg1);
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType()
	{
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName()
	{
		return "isEndString";
	}
}
