/*
 * Renders the hyperbolic tangent of the first argument using EXP alone.
 */
package com.qualara.ae.sql.function.sqlserver.math;

import com.qualara.ae.sql.function.math.SqlTanH;

public class SqlServerSqlTanH extends SqlTanH {
	/*
	 * Formula : (EXP(2*x)-1)/(EXP(2*x)+1)
	 */
	
	@Override
	public String toSql() {
		// Writing x as 2*(x) doubles a compound argument such as a+b as a whole, and x=0 gives
		// (1-1)/(1+1)=0.
		final String SQL_TANH = " ((EXP(2*(%s))-1)/(EXP(2*(%s))+1)) ";
		String var = args.get(0).toSql();
		return String.format(SQL_TANH, var, var);		
	}
}
