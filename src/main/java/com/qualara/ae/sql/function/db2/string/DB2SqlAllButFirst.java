/*
 * Renders DB2 SQL that drops a given number of leading characters from a string, counting in
 * CODEUNITS32 so each Unicode code point counts once; the count is the first argument and the
 * string the second.
 */
package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class DB2SqlAllButFirst extends SqlFunctionDef
{
	/**
	 * Yields NULL when the count is negative or larger than the string length; otherwise the
	 * substring starts one past the count, so count 2 on hello starts at position 3 and gives llo.
	 */
	private static final String SQL_ALLBUTFIRST = "CASE WHEN (CHARACTER_LENGTH(%s, CODEUNITS32) < %s OR (%s)<0) THEN NULL ELSE SUBSTRING(%s,%s+1,CODEUNITS32) END";

	@Override
	public String getName()
	{
		return "allButFirst";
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
		if (argType != SqlType.Int)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					new Object[]{SqlType.Int, argType, "1"}));
		}
		argType = args.get(1).getSqlType();
		if (argType != SqlType.Str)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					new Object[]{SqlType.Str, argType, "2"}));
		}

		String str = args.get(1).toSql();
		String number = args.get(0).toSql();
		// The string text fills two slots and the count text three, in template order.
		return String.format(SQL_ALLBUTFIRST, str, number, number, str, number);
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Str;
	}
}
