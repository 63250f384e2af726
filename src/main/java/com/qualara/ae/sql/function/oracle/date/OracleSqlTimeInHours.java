/*
 * Renders timeInHours(x) as the clock time of x expressed in fractional hours since midnight,
 * reported as Real.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * Oracle function that returns the hours from a time measured from midnight.
 */
public class OracleSqlTimeInHours extends SqlFunctionDef {

	/**
	 * The expression is hours plus minutes times 0.016666666666666667 plus seconds times
	 * 0.000277777777777778. For example, 13:30:36 gives 13 + 0.5 + 0.01 = 13.51.
	 */
	private static String FORMATTER = "((TO_NUMBER(TO_CHAR(%s,'HH24')) + ( TO_NUMBER(TO_CHAR(%s,'MI')) * 0.016666666666666667) + ( TO_NUMBER(TO_CHAR(%s,'SS')) * 0.000277777777777778)))";

	@Override
	public String toSql() {

		List<SqlArgumentDef> args = this.args;
		String arg1 = args.get(0).toSql();

		// The single argument's SQL is inserted three times, once for each field read.
		return String.format(FORMATTER, arg1, arg1, arg1);
	}
	
	@Override
	public String getName() {
		return "timeInHours";
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Real;
	}
}
