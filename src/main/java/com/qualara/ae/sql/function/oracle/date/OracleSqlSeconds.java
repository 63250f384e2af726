/*
 * Renders seconds(x) as the whole seconds field of x, read as two digits with 'SS' and turned into
 * a number from 0 to 59. Fractional seconds are not included, and the result is reported as Int.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * Oracle function that returns the seconds from a time/timestamp.
 */
public class OracleSqlSeconds extends SqlFunctionDef {

	private static String FORMATTER = "TO_NUMBER(TO_CHAR(%s,'SS'))";

	@Override
	public String toSql() {

		List<SqlArgumentDef> args = this.args;
		// Only the first argument is used. An empty list makes get(0) throw
		// IndexOutOfBoundsException.
		String arg1 = args.get(0).toSql();

		return String.format(FORMATTER, arg1);
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "seconds";
	}	
}
