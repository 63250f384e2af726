/*
 * Builds Hive SQL for the inverse hyperbolic sine as LN(x + SQRT(x*x + 1)). It reuses the same
 * NULL-guarding CASE patterns around SQRT and LN as the inverse hyperbolic cosine.
 */
package com.qualara.ae.sql.function.hive.math;

import com.qualara.ae.sql.function.math.SqlArcSinH;

public class HiveSqlArcSinH extends SqlArcSinH {

	private final String SQL_ARCCOSH_LOG = "(CASE WHEN %s <= 0 THEN NULL ELSE LN(%s) END)";
	private final String SQL_ARCCOSH_SQRT = "(CASE WHEN %s < 0 THEN NULL ELSE SQRT(%s) END)";

	@Override
	public String toSql() {
		String arg0 = args.get(0).toSql();
		// For a real x this radicand is at least 1, so the SQRT guard does not apply. For example,
		// x = 0 gives LN(0 + 1) = 0.
		String sqrtArg = String.format("(%s) * (%s) + 1.0", arg0, arg0);
		String sqrtResult = String.format(SQL_ARCCOSH_SQRT, sqrtArg, sqrtArg);
		String logArg = String.format("%s + %s", arg0, sqrtResult);
		String logResult = String.format(SQL_ARCCOSH_LOG, logArg, logArg);
		return logResult;
	}
}
