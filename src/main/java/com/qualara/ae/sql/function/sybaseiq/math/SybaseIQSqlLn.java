/*
 * Builds Sybase IQ SQL for the natural logarithm of one Int, Real or Num argument, returning NULL
 * instead of calling LN on zero or negative input.
 */
package com.qualara.ae.sql.function.sybaseiq.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlLn;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlLn extends SqlLn
{
	private final String SQL_LN = "CASE WHEN %s <= 0 THEN NULL ELSE LN(%s) END";
	
	@Override
	public String toSql()
	{
		if (args != null && args.size() == 1)
		{
			// check data type
			SqlType type = args.get(0).getSqlType();
			if (type != SqlType.Int && type != SqlType.Real && type != SqlType.Num)
			{
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, "Real|Int|Num", type, "1"));
			}

			String arg = args.get(0).toSql();
			
			// The argument SQL fills both placeholders: the guard sees x <= 0 and returns NULL for
			// 0 or -5, while x = 1 reaches LN and yields 0.
			return String.format(SQL_LN, arg, arg);
		}
		else
		{
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}
}
