/*
 * Renders DB2 SQL whose Int result says whether the second string begins with the first: 1 if it
 * does, 0 if not, NULL when the search yields NULL.
 */
package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class DB2SqlIsStartString extends SqlFunctionDef
{
	/**
	 * LOCATE gives the 1-based position of the first match of the first string in the second, so 1
	 * means a prefix; he in hello gives 1, ll gives 3 and so 0.
	 */
	private static final String SQL_ISSTARTSTRING = "(CASE WHEN LOCATE(%s, %s, CODEUNITS32) = 1 THEN 1 "
			+ "WHEN LOCATE(%s, %s, CODEUNITS32) IS NULL THEN NULL ELSE 0 END)";

	@Override
	public String getName()
	{
		return "isStartString";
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

		// The LOCATE call is written out once per WHEN branch, so each argument's text appears
		// twice.
		return String.format(SQL_ISSTARTSTRING, args.get(0).toSql(), args.get(1).toSql(),
				args.get(0).toSql(), args.get(1).toSql());
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Int;
	}
	
}
