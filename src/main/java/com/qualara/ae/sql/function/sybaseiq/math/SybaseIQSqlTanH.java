/*
 * Builds Sybase IQ SQL for the hyperbolic tangent of one Int, Real or Num argument as (e^x - e^-x)
 * / (e^x + e^-x).
 */
package com.qualara.ae.sql.function.sybaseiq.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlTanH;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlTanH extends SqlTanH
{
	private final String SQL_TANH = "CASE WHEN %s IS NULL THEN NULL ELSE (EXP(%s) - EXP(-1 * (%s)))/(EXP(%s) + EXP(-1 * (%s))) END";
	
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
			// Five copies of the argument SQL fill the NULL test and the four EXP calls; x = 0
			// gives (1 - 1) / (1 + 1) = 0.
			return String.format(SQL_TANH, arg, arg, arg,arg, arg);
		}
		else
		{
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}

}
