/*
 * Renders DB2 string concatenation of exactly two Str arguments with the || operator, yielding a
 * Str.
 */
package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class DB2SqlConcat extends SqlFunctionDef
{
	/**
	 * Under standard SQL rules a NULL on either side makes the whole result NULL; the parentheses
	 * keep the pair grouped when it sits inside a larger expression.
	 */
	private static final String SQL_CONCAT = "(%s || %s)";

	@Override
	public String getName()
	{
		return "concat";
	}

	@Override
	public String toSql()
	{
		// Sanity check
		if (args == null || args.size() != 2)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
		}

		// Check type
		SqlType argType = args.get(0).getSqlType();
		if (argType != SqlType.Str)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					new Object[]{SqlType.Str, argType, "1"}));
		}
		argType = args.get(1).getSqlType();
		if (argType != SqlType.Str)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					new Object[]{SqlType.Str, argType, "2"}));
		}

		// Arguments keep their order, so the first argument's text comes first in the result.
		return String.format(SQL_CONCAT, args.get(0).toSql(), args.get(1).toSql());
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Str;
	}
}
