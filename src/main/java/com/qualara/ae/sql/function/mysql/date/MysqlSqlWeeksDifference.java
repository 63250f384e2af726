/*
 * Computes the real-valued number of weeks from the first timestamp to the second in MySQL,
 * positive when the second is later.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class MysqlSqlWeeksDifference extends SqlFunctionDef{
	
	/**
	 * The factor is 1/604800, the number of seconds in a week, so a gap of 1209600 seconds gives
	 * 2.0.
	 */
	private static String FORMATTER = "( timestampdiff(second,%s,%s)*1.653439153439153e-6 )";

	public MysqlSqlWeeksDifference() {
	}

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;

		String value0 = args.get(0).toSql();
		String value1 = args.get(1).toSql();

		return String.format(FORMATTER, value0, value1);
	}

	@Override
	public String getName() {
		return "weeksDifference";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

}
