/*
 * Renders month(x) as Oracle EXTRACT(MONTH FROM x), which yields an integer from 1 to 12, reported
 * as Int. Only the first argument is read, and its type is not checked.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * Oracle The number of the month between 1 and 12.
 */
public class OracleSqlMonth extends SqlFunctionDef {

	private static String FORMATTER = "EXTRACT(MONTH FROM %s)";

	@Override
	public String toSql() {

		List<SqlArgumentDef> args = this.args;
		// With an empty argument list, get(0) throws IndexOutOfBoundsException.
		String arg1 = args.get(0).toSql();

		return String.format(FORMATTER, arg1);
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "month";
	}	
}
