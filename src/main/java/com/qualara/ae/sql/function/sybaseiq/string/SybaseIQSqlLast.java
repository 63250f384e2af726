/*
 * Renders last(string) as a Sybase IQ expression that returns the final character of its single
 * string argument, typed as Str. toSql checks for exactly one Str argument before rendering it.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlLast extends SqlFunctionDef
{
	/**
	 * An empty string yields NULL. Otherwise SUBSTRING starts at CHAR_LENGTH, so 'hello' gives
	 * SUBSTRING('hello', 5, 1), which is 'o'.
	 */
	private final String SQL_LAST = "(CASE WHEN (%s) = '' THEN NULL ELSE SUBSTRING(%s,CHAR_LENGTH(%s), 1) END)";

	@Override
	public String toSql()
	{
		if ((args == null) || (args.size() != 1))
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));

		SqlArgumentDef.SqlType sqlType = null;
		sqlType = args.get(0).getSqlType();
		if (sqlType != SqlArgumentDef.SqlType.Str)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					SqlArgumentDef.SqlType.Str, sqlType, "1"));

		String arg1 = args.get(0).toSql();
		return String.format(SQL_LAST, arg1, arg1, arg1);
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType()
	{
		return SqlArgumentDef.SqlType.Str;
	}

	@Override
	public String getName()
	{
		return "last";
	}
}
