/*
 * Turns a two-argument timeBefore call into a Teradata boolean comparison of the form (a < b),
 * after checking that each argument is a Time or Timestamp. A wrong argument count or a wrong type
 * at either position throws SqlFunctionException instead of returning SQL.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlTimeBefore extends SqlFunctionDef
{
	private final String SQL_TIMEBEFORE = "(%s < %s)";

	@Override
	public String toSql()
	{
		if (args != null && args.size() == 2)
		{
			SqlType type0 = args.get(0).getSqlType();
			// Time and Timestamp may be mixed across positions; the first argument is checked
			// first, so when both are wrong the error reports position 1.
			if (type0 != SqlType.Time && type0 != SqlType.Timestamp)
			{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { "Time|Timestamp", type0, "1" }));
			}

			SqlType type1 = args.get(1).getSqlType();
			if (type1 != SqlType.Time && type1 != SqlType.Timestamp)
			{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { "Time|Timestamp", type1, "2" }));
			}

			// Strict less-than, so equal values give false.
			return String.format(SQL_TIMEBEFORE, args.get(0).toSql(), args.get(1).toSql());
		}
		else
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
		}
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Bool;
	}

	@Override
	public String getName()
	{
		return "timeBefore";
	}
}
