/*
 * Builds Sybase IQ SQL for the base-10 logarithm of one Int, Real or Num argument, with a CASE
 * that returns NULL for zero or negative input.
 */
package com.qualara.ae.sql.function.sybaseiq.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlLog10;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlLog10 extends SqlLog10
{
	private final String SQL_LOG10 = "CASE WHEN %s <= 0 THEN NULL ELSE LOG10(%s) END";
	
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
						SqlFuncdefMessages.INVALID_ARG_TYPE, "Real|Int|Num", sqlType, "1"));
			}

			String arg = args.get(0).toSql();

			// Both placeholders take the argument SQL, so 100 yields LOG10(100) = 2 and 0 stops at
			// the guard with NULL.
			return String.format(SQL_LOG10, arg, arg);
		}
		else
		{
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}
}
