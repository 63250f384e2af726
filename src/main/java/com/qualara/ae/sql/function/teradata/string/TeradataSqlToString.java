/*
 * Translates a one-argument toString call into Teradata SQL text whose result type is string.
 * String and character arguments pass through unchanged and integer arguments are cast to
 * VARCHAR(20). Any other type, or any other argument count, raises a localized
 * SqlFunctionException.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlToString extends SqlFunctionDef
{

	@Override
	public String toSql()
	{
		// A null list or a list without exactly one argument falls through to the argument-count
		// error.
		if ((args != null) && (args.size() == 1))
		{
			SqlType argType = args.get(0).getSqlType();
			String arg = args.get(0).toSql();

			// the argument is already a string
			if ((argType == SqlType.Str) || (argType == SqlType.Chr))
			{
				return arg;
			}
			// else convert from int to string using the int arg and CAST
			else if (argType == SqlType.Int)
			{
				// For example, an integer argument rendered as x becomes CAST((x) AS VARCHAR(20)).
				return String.format(TO_STRING_INT, arg);
			}
			else
			{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
			}
		}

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

	private static final String TO_STRING_INT = "CAST((%s) AS VARCHAR(20))";

}
