/*
 * Translates a one-argument inverse hyperbolic sine into Sybase IQ SQL as ln(x + sqrt(x*x + 1)),
 * with CASE guards that give NULL instead of passing a value out of range to SQRT or LN.
 */
package com.qualara.ae.sql.function.sybaseiq.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlArcSinH;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlArcSinH extends SqlArcSinH
{

	@Override
	public String toSql()
	{
		if (args != null && args.size() == 1)
		{
			//check validity before ln()
			String logConditionStr = "(CASE WHEN %s <= 0 THEN NULL ELSE LN(%s) END)";

			//check validity before sqrt()
			String sqrtConditionStr = "(CASE WHEN %s < 0 THEN NULL ELSE SQRT(%s) END)";

			//ln(x + sqrt(x*x + 1))
			String arg0 = args.get(0).toSql();
			String sqrtParameter = String.format("(%s) * (%s) + 1.0", arg0, arg0);
			String sqrtArg = String.format(sqrtConditionStr, sqrtParameter, sqrtParameter);
			String logParameter = String.format("%s + %s",arg0, sqrtArg);
			// The argument SQL ends up four times in the output; for x = -2 the radicand is 5, the
			// log parameter is about 0.236, and LN gives about -1.444.
			String sql = String.format(logConditionStr, logParameter, logParameter);
			return sql;
		}
		else
		{
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}
}
