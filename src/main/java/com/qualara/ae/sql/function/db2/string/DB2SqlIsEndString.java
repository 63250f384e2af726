/*
 * Renders DB2 SQL that tests whether the first string is a suffix of the second and returns an Int
 * offset rather than a Bool.
 */
package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class DB2SqlIsEndString extends SqlFunctionDef
{
	/**
	 * NULL if either string is NULL; otherwise it compares the tail of the second string, as long
	 * as the first, with the first, and returns the zero-based start of that tail or -1.
	 */
	private static final String SQL_ISENDSTRING = "(CASE WHEN ((%s IS NULL) OR (%s IS NULL)) THEN NULL ELSE "
			+ "(CASE WHEN (SUBSTRING(%s,1+CHARACTER_LENGTH(%s,CODEUNITS32)-"
			+ "CHARACTER_LENGTH(%s,CODEUNITS32),CHARACTER_LENGTH(%s,CODEUNITS32),CODEUNITS32)=%s) "
			+ "THEN (CHARACTER_LENGTH(%s,CODEUNITS32)-CHARACTER_LENGTH(%s,CODEUNITS32)) ELSE -1 END) END)";

	@Override
	public String getName()
	{
		return "isEndString";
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

		// After the two NULL-test slots the rest take second, second, first, first, first, second,
		// first; with lo and hello the tail starts at 1+5-2=4, equals lo, and 5-2=3 is returned.
		return String.format(SQL_ISENDSTRING, args.get(0).toSql(), args.get(1).toSql(),
				args.get(1).toSql(), args.get(1).toSql(), args.get(0).toSql(), args.get(0).toSql(),
				args.get(0).toSql(), args.get(1).toSql(), args.get(0).toSql());
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Int;
	}

}
