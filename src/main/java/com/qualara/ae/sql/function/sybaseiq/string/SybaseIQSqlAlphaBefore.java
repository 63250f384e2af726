/*
 * Renders alphaBefore(a, b) as a Sybase IQ predicate that holds when COMPARE ranks a before b. It
 * reports Bool as its result type, so the output is a condition rather than a value. Both
 * arguments must be strings, and the count and type checks run before either argument is rendered
 * to SQL.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlAlphaBefore extends SqlFunctionDef
{
	/**
	 * Only an exact COMPARE result of -1 makes the predicate true; any other result makes it
	 * false.
	 */
	private final String SQL_ALPHABEFORE = "COMPARE(%s, %s) = -1";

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
		return String.format(SQL_ALPHABEFORE, arg1, arg2);
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType()
	{
		return SqlArgumentDef.SqlType.Bool;
	}

	@Override
	public String getName()
	{
		return "alphaBefore";
	}
}
