/*
 * Renders timeInSeconds(x) as the whole number of seconds since midnight in the clock time of x,
 * reported as Int.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * Oracle function that returns the seconds from a time measured from midnight.
 */
public class OracleSqlTimeInSeconds extends SqlFunctionDef {

	/**
	 * The expression is hours times 3600 plus minutes times 60 plus seconds. For example, 13:30:36
	 * gives 46800 + 1800 + 36 = 48636. Fractional seconds are dropped by 'SS'.
	 */
	private static String FORMATTER = "(( TO_NUMBER(TO_CHAR(%s,'HH24')) * 3600) + ( TO_NUMBER(TO_CHAR(%s,'MI')) * 60) +  TO_NUMBER(TO_CHAR(%s,'SS')))";

	@Override
	public String toSql() {

		List<SqlArgumentDef> args = this.args;
		String arg1 = args.get(0).toSql();

		// The same argument SQL fills all three placeholders.
		return String.format(FORMATTER, arg1, arg1, arg1);
	}
	
	@Override
	public String getName() {
		return "timeInSeconds";
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}
}
