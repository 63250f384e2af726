/*
 * Expands inverse hyperbolic cosine into MySQL as ln(x + sqrt(x*x - 1)), with each call wrapped in
 * a CASE so that out-of-domain input yields NULL.
 */
package com.qualara.ae.sql.function.mysql.math;

import com.qualara.ae.sql.function.math.SqlArcCosH;

/**
 * @see SqlArcCosH
 **/
public class MysqlSqlArcCosH extends SqlArcCosH {

	private final String SQL_ARCCOSH_LOG = "(CASE WHEN %s <= 0 THEN NULL ELSE LN(%s) END)";
	private final String SQL_ARCCOSH_SQRT = "(CASE WHEN %s < 0 THEN NULL ELSE SQRT(%s) END)";

	public MysqlSqlArcCosH() {
	}

	/*
	 * log( x + sqrt( x * x - 1) )
	 */
	@Override
	public String toSql() {
		String log_arg = args.get(0).toSql();
		String sqrt_arg = String.format("(%s) * (%s) - 1.0", log_arg, log_arg); // x *
																			// x
																			// -
																			// 1
		String sqrt = String.format(SQL_ARCCOSH_SQRT, sqrt_arg, sqrt_arg); // sqrt(
																			// x *
																			// x
																			// -
																			// 1)
		log_arg = String.format("%s + %s", log_arg, sqrt); // (x + sqrt( x * x -
															// 1))

		String func = String.format(SQL_ARCCOSH_LOG, log_arg, log_arg);
		// Each template substitutes its input twice, so the argument's SQL appears ten times. For
		// x = 1 the result is ln(1 + 0) = 0, and |x| < 1 gives NULL.
		return func;
	}

}
