/*
 * Builds Sybase IQ SQL for the inverse hyperbolic tangent as 0.5 * ln((1 + x) / (1 - x)),
 * accepting one Int, Real or Num argument and throwing SqlFunctionException for other types or
 * argument counts.
 */
package com.qualara.ae.sql.function.sybaseiq.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlArcTanH;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlArcTanH extends SqlArcTanH
{

	/**
	 * Holds the opening WHEN and no END; the second constant is appended to close the same CASE,
	 * so x = 1 yields NULL through this WHEN before the division by 1.0 - x is reached.
	 */
	private final String SQL_ARCTANH_BOUNDARY = "CASE WHEN %s <= -1 OR %s >= 1 THEN NULL";
	private final String SQL_ARCTANH_CONDATION = " WHEN %s <= 0 THEN NULL ELSE LN(%s) END";
	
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

			StringBuffer sql = new StringBuffer();
			sql.append(String.format(SQL_ARCTANH_BOUNDARY, arg ,arg));

			// For x = 0.5 this ratio is 3, LN gives about 1.0986, and the outer 0.5 * makes about
			// 0.549.
			String lnArgStr = String.format("((1.0 + (%s)) / (1.0 - (%s)))", arg, arg);
			sql.append(String.format(SQL_ARCTANH_CONDATION, lnArgStr ,lnArgStr));
			return String.format("(0.5 * %s)", sql.toString());
		}
		else
		{
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
	}
}
