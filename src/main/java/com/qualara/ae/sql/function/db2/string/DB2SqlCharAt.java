/*
 * Renders DB2 SQL that returns the single character at a zero-based index of a string, typed as
 * Chr, with the string first and the index second.
 */
package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class DB2SqlCharAt extends SqlFunctionDef
{
	/**
	 * NULL when the index is negative or at least the length; otherwise it takes one CODEUNITS32
	 * character at index plus one, so index 1 on abc gives b.
	 */
	private static final String SQL_CHARAT = "(CASE WHEN (%s)<0 OR CHARACTER_LENGTH(%s,CODEUNITS32)<=%s THEN NULL ELSE SUBSTRING(%s, %s+1, 1,CODEUNITS32) END)";
	
	@Override
	public String getName()
	{
		return "charAt";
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
		if (argType != SqlType.Int)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					new Object[]{SqlType.Int, argType, "2"}));
		}

		String str = args.get(0).toSql();
		String number = args.get(1).toSql();
		// The index text fills three slots and the string text two, in template order.
		return String.format(SQL_CHARAT, number, str, number, str, number);
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Chr;
	}
}
