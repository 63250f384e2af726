/*
 * Renders the seconds function by applying EXTRACT of the seconds field to the single rendered
 * argument, typed Int.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class NetezzaSqlSeconds extends SqlFunctionDef {

	private static String FORMATTER = "EXTRACT(SECONDS FROM %s)";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		// Only the first argument is read. An empty argument list makes get(0) throw
		// IndexOutOfBoundsException.
		String value0 = args.get(0).toSql();

		return String.format(FORMATTER, value0);
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}
	
	@Override
	public String getName() {
		return "seconds";
	}
}
