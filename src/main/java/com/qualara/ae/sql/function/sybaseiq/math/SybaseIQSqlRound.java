/*
 * Builds Sybase IQ SQL that rounds one Real, Int or Num argument to zero decimal places, throwing
 * SqlFunctionException for other types or argument counts.
 */
package com.qualara.ae.sql.function.sybaseiq.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlRound;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlRound extends SqlRound
{
	private final String SQL_ROUND = "ROUND(%s, 0)";
	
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
			
			// Unlike truncation, this moves to the nearest whole number: 2.4 gives 2, 2.6 gives 3
			// and -2.6 gives -3.
			return String.format(SQL_ROUND, args.get(0).toSql());
		}
		else
		{
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}

}
