/*
 * Builds Sybase IQ SQL for a random value scaled by n, with an optional Int seed as the second
 * argument. An Int scale wraps the product in FLOOR so the result is whole, while Real and Num
 * scales keep the fraction. Wrong types or argument counts throw SqlFunctionException.
 */
package com.qualara.ae.sql.function.sybaseiq.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlRandom;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlRandom extends SqlRandom
{
	private final String SQL_RANDOM = "(RAND() * %s)";
	private final String SQL_RANDOM_INT = "FLOOR(RAND() * %s)";
	private final String SQL_RANDOM_SEED = "(RAND(%s) * %s)";
	private final String SQL_RANDOM_SEED_INT = "FLOOR(RAND(%s) * %s)";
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

			// For n = 10 of type Int the output is FLOOR(RAND() * 10); for a Real 2.5 it is
			// (RAND() * 2.5).
			if (sqlType == SqlType.Int)
			{
				return String.format(SQL_RANDOM_INT, args.get(0).toSql());
			}
			else
			{
				return String.format(SQL_RANDOM, args.get(0).toSql());
			}
		}
		else if (args != null && args.size() == 2)
		{
			// random (n,seed)
			
			SqlType type1 = args.get(0).getSqlType();
			if (type1 != SqlType.Int && type1 != SqlType.Real && type1 != SqlType.Num) 
			{
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, "Real|Int|Num", type1, "1"));
			}
			
			SqlType type2 = args.get(1).getSqlType();

			// check that seed should be int
			if (type2 != SqlType.Int)
			{
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, "Int", type2, "2"));
			}

			if (type1 == SqlType.Int)
			{
				// The seed argument fills the first placeholder inside RAND and the scale fills
				// the second, so random(10, 42) gives FLOOR(RAND(42) * 10).
				return String.format(SQL_RANDOM_SEED_INT, args.get(1).toSql(), args.get(0).toSql());
			}
			else
			{
				return String.format(SQL_RANDOM_SEED, args.get(1).toSql(), args.get(0).toSql());
			}
		}
		else
		{
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}

}
