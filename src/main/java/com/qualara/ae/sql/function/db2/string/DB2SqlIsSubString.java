/*
 * Renders DB2 SQL that returns the zero-based position of one string inside another as an Int, or
 * -1 when absent. With three arguments they are search string, zero-based start offset, then the
 * string searched.
 */
package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class DB2SqlIsSubString extends SqlFunctionDef
{
	/**
	 * LOCATE is 1-based and gives 0 on a miss, so subtracting one turns ll in hello from 3 into 2
	 * and a miss into -1.
	 */
	private static final String SQL_ISSUBSTRING = "(LOCATE(%s, %s, CODEUNITS32)-1)";
	/**
	 * The offset is raised by one to match LOCATE's 1-based start; with l, offset 3 and hello,
	 * LOCATE starts at 4, finds 4, and yields 3.
	 */
	private static final String SQL_ISSUBSTRING_POSITION = "(LOCATE(%s, %s, %s+1, "
			+ "CODEUNITS32)-1)";

	@Override
	public String getName()
	{
		return "isSubString";
	}

	@Override
	public String toSql()
	{
		// Sanity check
		if (args == null)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
		}
		else if (args.size() == 2)
		{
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
			return String.format(SQL_ISSUBSTRING, args.get(0).toSql(), args.get(1).toSql());
		}
		else if (args.size() == 3)
		{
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
			argType = args.get(2).getSqlType();
			if (argType != SqlType.Str)
			{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
						new Object[]{SqlType.Str, argType, "3"}));
			}
			// The template wants the search string, then the text, then the offset, so the third
			// argument is rendered before the second.
			return String.format(SQL_ISSUBSTRING_POSITION, args.get(0).toSql(),
					args.get(2).toSql(), args.get(1).toSql());
		}
		else
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
		}
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Int;
	}

}
