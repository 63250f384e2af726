/*
 * Expands inverse hyperbolic sine into MySQL as ln(x + sqrt(x*x + 1)), wrapping the square root
 * and the logarithm in CASE guards that give NULL for out-of-range input.
 */
package com.qualara.ae.sql.function.mysql.math;

import com.qualara.ae.sql.function.math.SqlArcSinH;

/**
 * @see SqlArcSinH
 **/
public class MysqlSqlArcSinH extends SqlArcSinH {

	private final String SQL_ARCCOSH_LOG = "(CASE WHEN %s <= 0 THEN NULL ELSE LN(%s) END)";
	private final String SQL_ARCCOSH_SQRT = "(CASE WHEN %s < 0 THEN NULL ELSE SQRT(%s) END)";

	public MysqlSqlArcSinH() {
	}

	@Override
	public String toSql() {
		String log_arg = args.get(0).toSql();
		// Adding 1.0 keeps the square-root input positive for any real x; for x = 0 the result is
		// ln(0 + 1) = 0.
		String sqrt_arg = String.format("(%s) * (%s) + 1.0", log_arg, log_arg);
		String sqrt = String.format(SQL_ARCCOSH_SQRT, sqrt_arg, sqrt_arg);
		log_arg = String.format("%s + %s", log_arg, sqrt);

		String func = String.format(SQL_ARCCOSH_LOG, log_arg, log_arg);
		return func;
	}

}
