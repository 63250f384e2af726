/*
 * Renders dateBefore as a plain MySQL less-than comparison of its first two arguments, reported as
 * Bool.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class MysqlSqlDateBefore extends SqlFunctionDef {

	private static String FORMATTER = "%s < %s";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		String value0 = args.get(0).toSql();
		// Fewer than two arguments makes this get throw.
		String value1 = args.get(1).toSql();

		return String.format(FORMATTER,  value0,  value1);
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Bool;
	}

	@Override
	public String getName() {
		return "dateBefore";
	}

}
