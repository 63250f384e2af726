/*
 * Builds Teradata SQL that turns one Time or Timestamp argument into a whole number of seconds
 * since midnight, from the hour, minute and second read with EXTRACT after a cast to TIMESTAMP.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlTimeInSeconds extends SqlFunctionDef
{
	/**
	 * Worked value: 01:02:03 gives 3600 + 120 + 3 = 3723. Seconds pass through INTEGER before the
	 * sum, and the sum is cast to BIGINT, matching the Int type reported below.
	 */
	private final String SQL_TIMEINSECONDS = "CAST((EXTRACT(HOUR FROM CAST (%s AS TIMESTAMP)) * 3600) + " +
												"(EXTRACT(MINUTE FROM CAST (%s AS TIMESTAMP)) * 60) + " +
												"CAST(EXTRACT(SECOND FROM CAST (%s AS TIMESTAMP)) AS INTEGER) AS BIGINT)";

	@Override
	public String toSql()
	{
		if (args != null && args.size() == 1)
		{
			SqlType type = args.get(0).getSqlType();

			if (type != SqlType.Time && type != SqlType.Timestamp)
			{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { "Time|Timestamp", type, "1" }));
			}

			// The same rendered SQL fills all three placeholders, so it appears three times.
			String itemArg = args.get(0).toSql();

			return String.format(SQL_TIMEINSECONDS, itemArg, itemArg, itemArg);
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

	@Override
	public String getName()
	{
		return "timeInSeconds";
	}
}
