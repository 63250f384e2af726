/*
 * Builds Sybase IQ SQL for the hyperbolic cosine of one Int, Real or Num argument as (e^x + e^-x)
 * / 2, throwing SqlFunctionException for any other type or argument count.
 */
package com.qualara.ae.sql.function.sybaseiq.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlCosH;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlCosH extends SqlCosH
{
	private final String SQL_COSH = "CASE WHEN %s IS NULL THEN NULL ELSE (EXP(%s) + EXP(-1 * (%s)))/2.0 END";
	
	@Override
	public String toSql()
	{
		if (args != null && args.size() == 1)
		{
			// check arg 1
			SqlType sqlType = args.get(0).getSqlType();
			if (sqlType != SqlType.Int && sqlType != SqlType.Real && sqlType != SqlType.Num)
			{
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, "Int|Real", sqlType, "1"));
			}

			String arg = args.get(0).toSql();

			// The argument SQL fills all three placeholders, the first for the NULL test; for x =
			// 0 the result is (1 + 1) / 2.0 = 1.
			return String.format(SQL_COSH, arg, arg, arg);
		}
		else
		{
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}
}
