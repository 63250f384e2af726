/*
 * Builds Sybase IQ SQL that converts one Real, Int or Num argument to a whole number by truncating
 * with TRUNCNUM at zero decimal places.
 */
package com.qualara.ae.sql.function.sybaseiq.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlRealToInt;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlRealToInt extends SqlRealToInt
{
	private final String SQL_REALTOINT = "TRUNCNUM(%s, 0)";
	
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
						SqlFuncdefMessages.INVALID_ARG_TYPE, "Real|Int", type, "1"));
			}
			
			// Truncation drops the fraction toward zero rather than rounding: 2.9 becomes 2 and
			// -2.9 becomes -2.
			return String.format(SQL_REALTOINT, args.get(0).toSql());
		}
		else
		{
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}

}
