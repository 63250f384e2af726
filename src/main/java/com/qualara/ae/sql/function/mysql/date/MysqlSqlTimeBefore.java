/*
 * Builds a MySQL boolean comparison that is true when the first argument is less than the second,
 * placing both rendered arguments around a less-than sign.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class MysqlSqlTimeBefore extends SqlFunctionDef {
	
	private static String FORMATTER_TIMEBEFORE = "(%s < %s)";
	
	

	public MysqlSqlTimeBefore() {
	}

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;

		// Only the first two arguments are read; any further ones are ignored.
		String value0 = args.get(0).toSql();
		String value1 = args.get(1).toSql();

		return String.format(FORMATTER_TIMEBEFORE, value0, value1);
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
