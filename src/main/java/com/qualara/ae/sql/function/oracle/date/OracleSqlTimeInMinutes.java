/*
 * Renders timeInMinutes(x) as the clock time of x expressed in fractional minutes since midnight,
 * reported as Real.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * Oracle function that returns the minutes from a time measured from midnight.
 */
public class OracleSqlTimeInMinutes extends SqlFunctionDef {

	/**
	 * The expression is hours times 60 plus minutes plus seconds times 0.016666666666666667. For
	 * example, 13:30:36 gives 780 + 30 + 0.6 = 810.6.
	 */
	private static String FORMATTER = "(( TO_NUMBER(TO_CHAR(%s,'HH24')) * 60) +  TO_NUMBER(TO_CHAR(%s,'MI')) +( TO_NUMBER(TO_CHAR(%s,'SS')) * 0.016666666666666667)) ";

	@Override
	public String toSql() {

		List<SqlArgumentDef> args = this.args;
		String arg1 = args.get(0).toSql();

		// The argument's SQL is repeated for each of the three field reads.
		return String.format(FORMATTER, arg1, arg1, arg1);
	}

	@Override
	public String getName() {
		return "timeInMinutes";
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Real;
	}
}
