/*
 * Renders the year function as an EXTRACT of years from the single rendered argument, typed Int.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class NetezzaSqlYear extends SqlFunctionDef {

	private static String FORMATTER = "EXTRACT(YEARS FROM %s)";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		// Only the first argument is used and extra arguments are ignored. An empty list makes
		// get(0) throw.
		String value0 = args.get(0).toSql();
		return String.format(FORMATTER,value0);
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
