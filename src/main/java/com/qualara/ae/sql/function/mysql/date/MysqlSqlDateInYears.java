/*
 * Renders one date argument as a MySQL expression that gives fractional years since 1970-01-01,
 * typed as real.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class MysqlSqlDateInYears extends SqlFunctionDef {

	/**
	 * Uses 365.25 days per year to average leap years, so 730 days gives about 1.9986 years.
	 */
	private static String FORMATTER = " (datediff(%s, '1970-01-01') * 0.002737850787132101) ";  // 1/365.25

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		// The argument's SQL text is put into the template unchanged, so it must already be a
		// complete date expression.
		String value0 = args.get(0).toSql();
		return String.format(FORMATTER, value0);
	}

	@Override
	public String getName() {
		return "dateInYears";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

}
