/*
 * Renders timeBefore(a, b) as the SQL comparison (a < b), which is true when the first value is
 * earlier. The result is reported as Bool, and neither argument's type is checked.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * Oracle time before operator
 */
public class OracleSqlTimeBefore extends SqlFunctionDef {

	private static String FORMATTER = "(%s < %s)";

	@Override
	public String toSql() {

		List<SqlArgumentDef> args = this.args;
		String arg1 = args.get(0).toSql();
		String arg2 = args.get(1).toSql();

		// The argument order is kept as given. Swapping arg1 and arg2 would turn the test into
		// "after".
		return String.format(FORMATTER, arg1, arg2);
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Bool;
	}

	@Override
	public String getName() {
		return "timeBefore";
	}	
}
