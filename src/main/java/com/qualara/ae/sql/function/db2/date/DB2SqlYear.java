/*
 * Renders a year extraction as YEAR(DATE(arg)), which turns the argument into a date first and
 * yields its calendar year as an Int.
 */
package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class DB2SqlYear extends SqlFunctionDef {
	
	private static String FORMATTER = "YEAR(DATE(%s))";
	
	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;

		// Only the first argument is read, and any further ones are ignored.
		String firstArg =  args.get(0).toSql();
	
		return String.format(FORMATTER, firstArg);
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "year";
	}
}
