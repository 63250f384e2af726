package com.qualara.ae.sql.function.sybaseiq.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlArcCosH;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Builds Sybase IQ SQL for arccosh as ln(x + sqrt(x*x - 1)), guarding both SQRT and LN so inputs
 * outside their domains yield NULL.
 */
public class SybaseIQSqlArcCosH extends SqlArcCosH
{

	@Override
	public String toSql()
	{
		// Exactly one argument is accepted; any other count throws.
		if (args != null && args.size() == 1)
		{
			//check validity before ln()
			String logConditionStr = "(CASE WHEN %s <= 0 THEN NULL ELSE LN(%s) END)";

			//check validity before sqrt()
			String sqrtConditionStr = "(CASE WHEN %s < 0 THEN NULL ELSE SQRT(%s) END)";

			//ln (x + sqrt(x*x -1))
			
			String arg0 = args.get(0).toSql();
			// The argument SQL is pasted in twice, each copy in parentheses; for x = 0.5 the radicand is
			// -0.75, so the CASE returns NULL.
			String sqrtParameter = String.format("(%s) * (%s) - 1.0", arg0, arg0);
			String sqrtArg = String.format(sqrtConditionStr, sqrtParameter, sqrtParameter);
			String logParameter = String.format("%s + %s",arg0, sqrtArg);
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
