/*
 * Produces a Sybase IQ expression for isStartString(prefix, string), typed as Int. It yields 1
 * when the string begins with the prefix and 0 when it does not. Both arguments must be strings,
 * and they are checked before rendering.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlIsStartString extends SqlFunctionDef
{
	/**
	 * Placeholders in order: string, prefix, string, prefix, prefix. A NULL in either argument
	 * yields NULL. For 'he' and 'hello', SUBSTRING('hello', 1, 2) is 'he', so the result is 1.
	 */
	private final String SQL_ISSTARTSTRING = "(CASE WHEN %s IS NULL OR %s IS NULL THEN NULL WHEN SUBSTRING(%s, 1, CHAR_LENGTH(%s)) = %s THEN 1 ELSE 0 END)";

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
		// The second argument is the searched string and the first is the prefix, which is why
		// arg2 fills the first and third positions.
		return String.format(SQL_ISSTARTSTRING, arg2, arg1, arg2, arg1, arg1);
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType()
	{
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName()
	{
		return "isStartString";
	}
}
