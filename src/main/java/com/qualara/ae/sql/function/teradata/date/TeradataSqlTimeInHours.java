/*
 * Builds Teradata SQL that turns one Time or Timestamp argument into fractional hours. Each part
 * is read with EXTRACT after a cast to TIMESTAMP: the hour, plus minutes times 0.0166…, plus whole
 * seconds times 0.000277…, and the sum is reported as Real.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlTimeInHours extends SqlFunctionDef
{
	/**
	 * Worked value: 01:30:00 gives 1 + 30 * 0.0166… = 1.5. Seconds are cast to INTEGER before
	 * scaling, so only whole seconds count.
	 */
	private final String SQL_TIMEINHOURS = "(EXTRACT(HOUR FROM CAST (%s AS TIMESTAMP)) + " +
											"CAST((EXTRACT(MINUTE FROM CAST (%s AS TIMESTAMP)) * 0.016666666666666667) AS FLOAT) + " +
											"CAST((CAST(EXTRACT(SECOND FROM CAST (%s AS TIMESTAMP)) AS INTEGER) * 0.000277777777777778) AS FLOAT))";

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

			// The argument's SQL is rendered once and pasted into all three placeholders, so that
			// expression appears three times in the output.
			String itemArg = args.get(0).toSql();

			return String.format(SQL_TIMEINHOURS, itemArg, itemArg, itemArg);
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
		return "timeInHours";
	}
}
