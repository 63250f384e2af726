/*
 * Builds Sybase IQ SQL for the sign of one Real, Int or Num argument and reports the result type
 * as Int whatever the input type.
 */
package com.qualara.ae.sql.function.sybaseiq.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlSign;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlSign extends SqlSign
{
	private final String SQL_SIGN = "SIGN(%s)";
	
	/**
	 * Overridden so that even a Real argument such as -3.2 is typed as Int, matching SIGN's result
	 * of -1, 0 or 1.
	 */
	@Override
	public SqlType getSqlType()
	{
		return SqlType.Int;
	}

	@Override
	public String toSql()
	{
		if (args != null && args.size() == 1)
		{
			// check arg 1
			SqlType type = args.get(0).getSqlType();
			if (type != SqlType.Real && type != SqlType.Int && type != SqlType.Num) 
			{
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, "Real|Int|Num", type, "1"));
			}
			
			return String.format(SQL_SIGN, args.get(0).toSql());
		}
		else
		{
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}
	

}
