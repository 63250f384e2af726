/*
 * Maps the timestamp function to Teradata by argument count. A single Timestamp argument is recast
 * to TIMESTAMP. A Date followed by a Time is joined as text and cast to TIMESTAMP. The three- and
 * six-argument forms, and a numeric single argument, are refused with their own messages. Any
 * other count reports an invalid argument number.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlTimeStamp extends SqlFunctionDef
{
	private final String SQL_TEMESTAMP = "CAST(%s AS TIMESTAMP)";
	private final String SQL_TIMESTAMP_YMDHMS = "CAST('%s-%s-%s %s:%s:%s' AS TIMESTAMP)";
	/**
	 * The date is formatted as YYYY-MM-DD text, then a space and the time's VARCHAR text are
	 * appended, and the joined string is cast back to TIMESTAMP.
	 */
	private final String SQL_TIMESTAMP_DATETIME = "CAST(CAST(CAST(%s AS DATE FORMAT 'YYYY-MM-DD') AS VARCHAR(400)) || ' ' || CAST(%s AS VARCHAR(400)) AS TIMESTAMP)";

	@Override
	public String toSql()
	{
		if (args.size() == 1)
		{
			// Int, Real and Num get a dedicated not-supported message; any other non-Timestamp
			// type, such as Date or Str, falls through to the generic invalid-types error.
			if (args.get(0).getSqlType() == SqlType.Int || args.get(0).getSqlType() == SqlType.Real || args.get(0).getSqlType() == SqlType.Num)
			{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER, new Object[0]));
			}
			else if (args.get(0).getSqlType() == SqlType.Timestamp)
			{
				return String.format(SQL_TEMESTAMP, args.get(0).toSql());
			}
			else
			{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES, new Object[0]));
			}
		}
		else if (args.size() == 2)
		{
			SqlType type0 = args.get(0).getSqlType();
			// The two-argument form needs exactly Date then Time in that order; swapped arguments
			// fail on position 1.
			if (type0 != SqlType.Date)
			{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { SqlType.Date, type0, "1" }));
			}

			SqlType type1 = args.get(1).getSqlType();
			if (type1 != SqlType.Time)
			{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { SqlType.Time, type1, "2" }));
			}
			return String.format(SQL_TIMESTAMP_DATETIME, args.get(0).toSql(), args.get(1).toSql());
		}
		else if (args.size() == 3)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING, new Object[0]));
		}
		else if (args.size() == 6)
		{
			// The message names the function signature and the target database so the caller can
			// tell which form could not be pushed back.
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,
											new Object[] { "timestamp(Year, Month, Day, Hour, Minute, Second)", "Teradata" }));
		}
		else
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
		}
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Timestamp;
	}

	@Override
	public String getName()
	{
		return "timestamp";
	}
}
