/*
 * Renders timeBefore as a strict less-than comparison of the first argument against the second,
 * yielding Bool.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class NetezzaSqlTimeBefore extends SqlFunctionDef {
	
	private static String FORMATTER = "(%s < %s)";
	
	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		String value0 = args.get(0).toSql();
		String value1 = args.get(1).toSql();
		// Argument order is kept, so equal times give false.
		return String.format(FORMATTER,value0,value1);
	}
	
	@Override
	public SqlType getSqlType() {
		return SqlType.Bool;
	}

	@Override
	public String getName() {
		return "timeBefore";
	}

}
