/*
 * Renders DB2 SQL that returns the last given number of characters of a string, with the count as
 * the first argument and the string as the second.
 */
package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class DB2SqlEndString extends SqlFunctionDef
{
	/**
	 * Starts at length plus one minus count and runs to the end in CODEUNITS32 units, so count 2
	 * on hello starts at 4 and gives lo.
	 */
	private static final String SQL_ENDSTRING = "SUBSTRING(%s,CHARACTER_LENGTH(%s,CODEUNITS32)+1-(%s),CODEUNITS32)";

	@Override
	public String getName()
	{
		return "endString";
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

		// The string text fills the first two slots and the count text the third.
		return String.format(SQL_ENDSTRING, args.get(1).toSql(), args.get(1).toSql(), args.get(0).toSql());
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Str;
	}
}
