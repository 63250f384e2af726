package com.qualara.ae.sql.function.sqlserver.math;

import com.qualara.ae.sql.function.math.SqlSinH;

/**
 * Builds hyperbolic sine as (e^x - e^-x)/2; x is wrapped in -(...) so compound expressions negate
 * whole.
 */
public class SqlServerSqlSinH extends SqlSinH{
	
	/*
	 * SinH is built from POWER on e.
	****** Formula of SinH :  ******
	Sinh : ( Exp(x) - Exp(-x) ) / 2
	*/
	private final String SQL_SINH = "((POWER(%s, %s) - POWER(%s,-(%s)))/2)";

	@Override
	public String toSql() {
		String var = args.get(0).toSql();		
		
		double E = 2.718281828459045;
		// E and the argument alternate to match the four placeholders in order.
		String sql = String.format(SQL_SINH, E, var, E, var);

		return sql;
	}

}
