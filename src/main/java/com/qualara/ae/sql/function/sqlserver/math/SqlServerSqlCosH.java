package com.qualara.ae.sql.function.sqlserver.math;

import com.qualara.ae.sql.function.math.SqlCosH;

/**
 * Builds hyperbolic cosine as (e^x + e^-x)/2 with POWER, since e is passed as a literal.
 */
public class SqlServerSqlCosH extends SqlCosH{
	
	/*
	 * CosH is built from POWER on e.
	****** Formula of CosH :  ******
	Cosh : ( Exp(x) + Exp(-x) ) / 2  
	*/
	
	private final String SQL_COSH = "((POWER(%s, %s) + POWER(%s,-(%s)))/2)";

	@Override
	public String toSql() {
		String var = args.get(0).toSql();		
		
		double E = 2.718281828459045;
		// The double prints via %s as its Java string form, so e is written as 2.718281828459045.
		String sql = String.format(SQL_COSH, E, var, E, var);

		return sql;
	}

}
