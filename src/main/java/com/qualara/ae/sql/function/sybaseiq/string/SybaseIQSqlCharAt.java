/*
 * Builds a Sybase IQ expression for charAt(string, index) that returns the single character at a
 * zero-based index, typed as Chr. toSql requires exactly two arguments, a string and then an
 * integer, and throws SqlFunctionException otherwise.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlCharAt extends SqlFunctionDef
{
	/**
	 * Placeholders in order: index, string, index, string, index. The +1 turns the zero-based
	 * index into SUBSTRING's 1-based start, so 'hello' and 1 give 'e'. An index below zero, or at
	 * or past the length, yields NULL.
	 */
	private final String SQL_CHARAT = "(CASE WHEN ((%s) < 0 OR CHAR_LENGTH(%s) <= (%s)) THEN NULL ELSE SUBSTRING(%s, (%s + 1), 1) END)";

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
		if (sqlType != SqlArgumentDef.SqlType.Int)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					SqlArgumentDef.SqlType.Int, sqlType, "2"));

		String arg1 = args.get(0).toSql();
		String arg2 = args.get(1).toSql();
		return String.format(SQL_CHARAT, arg2, arg1, arg2, arg1, arg2);
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType()
	{
		return SqlArgumentDef.SqlType.Chr;
	}

	@Override
	public String getName()
	{
		return "charAt";
	}
}
