/*
 * Translates allButFirst(count, string) into a Sybase IQ CASE expression that drops the first
 * count characters of the string. toSql checks the inherited args list for the argument count and
 * each type before rendering either argument. A failed check throws SqlFunctionException and
 * produces no SQL.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlAllButFirst extends SqlFunctionDef
{
	/**
	 * Placeholders in order: string, count, count, string, count. A negative count, or one longer
	 * than the string, yields NULL. For 'hello' and 2, SUBSTRING('hello', 3) gives 'llo'.
	 */
	private final String SQL_ALLBUTFIRST = "(CASE WHEN (CHAR_LENGTH(%s) < (%s) OR (%s) < 0) THEN NULL ELSE SUBSTRING(%s, %s + 1) END)";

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
		return String.format(SQL_ALLBUTFIRST, arg2, arg1, arg1, arg2, arg1);
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType()
	{
		return SqlArgumentDef.SqlType.Str;
	}

	@Override
	public String getName()
	{
		return "allButFirst";
	}
}
