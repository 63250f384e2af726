/*
 * Renders a DB2 comparison that is true when the first string sorts at or before the second, which
 * is why getSqlType reports Bool rather than Str.
 */
package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class DB2SqlAlphaBefore extends SqlFunctionDef
{
	/**
	 * Uses <= so equal strings also count as before; the order is whatever the database's
	 * collation gives for string comparison.
	 */
	private static final String SQL_ALPHABEFORE = "(%s <= %s)";

	@Override
	public String getName()
	{
		return "alphaBefore";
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
		// Both arguments must be Str; the position text in the error message is the 1-based
		// argument index.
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

		return String.format(SQL_ALPHABEFORE, args.get(0).toSql(), args.get(1).toSql());
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Bool;
	}
}
