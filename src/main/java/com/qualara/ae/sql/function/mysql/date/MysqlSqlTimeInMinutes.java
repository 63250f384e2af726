/*
 * Converts a time expression into fractional minutes in MySQL, repeating the argument's SQL text
 * for each of its hour, minute and second parts.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class MysqlSqlTimeInMinutes extends SqlFunctionDef{

	
	/**
	 * Hours are scaled by 60 and seconds by 1/60, so 01:30:36 gives 60 + 30 + 0.6 = 90.6.
	 */
	private static String FORMATTER = " ( hour(%s)*60 +  minute(%s) + second(%s) * 0.016666666666666667 ) ";

	
	public MysqlSqlTimeInMinutes() {
	}

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;

		String value = args.get(0).toSql();

		return String.format(FORMATTER, value, value, value);
	}

	@Override
	public String getName() {
		return "timeInMinutes";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}
}
