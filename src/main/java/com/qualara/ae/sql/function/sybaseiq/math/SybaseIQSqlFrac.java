/*
 * Builds Sybase IQ SQL for the fractional part of one Real or Int argument by subtracting the
 * value truncated toward zero.
 */
package com.qualara.ae.sql.function.sybaseiq.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlFrac;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlFrac extends SqlFrac
{
	private final String SQL_FRAC = "(%s - TRUNCNUM(%s, 0))";
	@Override
	public String toSql()
	{
		if (args != null && args.size() == 1)
		{
			String arg = args.get(0).toSql();
			SqlType sqlType = args.get(0).getSqlType();
			// Only Real and Int pass; Num is rejected here. For -3.75 the output is -3.75 - (-3) =
			// -0.75, so the sign is kept.
			if (sqlType == SqlType.Real || sqlType == SqlType.Int)
			{
				return String.format(SQL_FRAC, arg, arg);
			}
			else
			{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE));
			}
		}
		else 
		{
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
	}
}
