/*
 * Builds Teradata SQL that turns one Time or Timestamp argument into fractional minutes. It adds
 * hour times 60, the minute, and whole seconds times 0.0166…, each read by EXTRACT from the
 * argument cast to TIMESTAMP.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlTimeInMinutes extends SqlFunctionDef
{
	/**
	 * Worked value: 02:15:30 gives 120 + 15 + 30 * 0.0166… = 135.5. Seconds are cast to INTEGER
	 * first, so fractions of a second are ignored.
	 */
	private final String SQL_TIMEINMINUTES = "((EXTRACT(HOUR FROM CAST (%s AS TIMESTAMP)) * 60) + " +
												"EXTRACT(MINUTE FROM CAST (%s AS TIMESTAMP)) +" +
												" CAST((CAST(EXTRACT(SECOND FROM CAST (%s AS TIMESTAMP)) AS INTEGER) * 0.016666666666666667) AS FLOAT))";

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

			// Rendered once and reused for all three placeholders, so the argument's SQL appears
			// three times.
			String itemArg = args.get(0).toSql();

			return String.format(SQL_TIMEINMINUTES, itemArg, itemArg, itemArg);
		}
		else
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
		}
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Real;
	}

	@Override
	public String getName()
	{
		return "timeInMinutes";
	}
}
