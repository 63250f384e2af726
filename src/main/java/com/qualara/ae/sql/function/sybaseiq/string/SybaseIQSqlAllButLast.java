/*
 * Translates allButLast(count, string) into a Sybase IQ CASE expression that keeps all but the
 * last count characters. It runs the same count and type checks as its sibling functions. A failed
 * check throws SqlFunctionException naming the expected type, the actual type and the 1-based
 * argument position.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlAllButLast extends SqlFunctionDef
{
	/**
	 * Placeholders in order: string, count, count, string, string, count. The kept length is
	 * CHAR_LENGTH(string) - count, so 'hello' and 2 give SUBSTRING('hello', 1, 3), which is 'hel'.
	 * A negative count, or one longer than the string, yields NULL.
	 */
	private final String SQL_ALLBUTLAST = "(CASE WHEN (CHAR_LENGTH(%s) < (%s) OR (%s) < 0) THEN NULL ELSE SUBSTRING(%s, 1, CHAR_LENGTH(%s) - (%s)) END)";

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

		String arg2 = args.get(1).toSql();
		String arg1 = args.get(0).toSql();
		return String.format(SQL_ALLBUTLAST, arg2, arg1, arg1, arg2, arg2, arg1);
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType()
	{
		return SqlArgumentDef.SqlType.Str;
	}

	@Override
	public String getName()
	{
		return "allButLast";
	}
}
