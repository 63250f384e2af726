/*
 * Converts one argument to a string expression, picking the SQL by the argument's type.
 */
package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlToString extends SqlFunctionDef
{
	private static final String TO_STRING_INT = "{fn CONVERT(%s,SQL_VARCHAR)}";

	@Override
	public String toSql()
	{
		if(args == null)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		SqlType type = args.get(0).getSqlType();
		String arg1 = args.get(0).toSql();
		if(args.size() == 1)
		{
			// Str and Chr values are already strings, so their SQL passes through unchanged. Int
			// is wrapped in an ODBC CONVERT to SQL_VARCHAR. Any other type raises
			// INVALID_ARG_TYPES.
			if(type==SqlType.Str||type==SqlType.Chr)
			{
				return arg1;
			}
			else if(type == SqlType.Int)
			{
				return String.format(TO_STRING_INT, arg1);
			}
			else
			{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
			}
		}
		// This is reached when more than one argument is supplied, and it reports a wrong argument
		// count.
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Str;
	}

	@Override
	public String getName()
	{
		return "toString";
	}
}
