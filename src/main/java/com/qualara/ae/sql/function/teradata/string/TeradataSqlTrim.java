/*
 * Renders a one-argument trim for Teradata by wrapping the argument's SQL in a trailing trim
 * nested inside a leading trim. Only a string argument is accepted, and any other type or argument
 * count raises a SqlFunctionException.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.string.SqlTrim;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlTrim extends SqlTrim
{
	@Override
	public String toSql()
	{
		if ((args != null) && (args.size() == 1))
		{
			SqlType type = args.get(0).getSqlType();

			if (type != SqlType.Str)
			{
				// This is the argument position, given as text, that the type-error message
				// reports.
				String paramName = "1";
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type,
						paramName));
			}

			return String.format(SQL_TRIM, args.get(0).toSql());
		}
		else
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}

	private final String SQL_TRIM = "TRIM(LEADING FROM  TRIM(TRAILING FROM %s))";
}
