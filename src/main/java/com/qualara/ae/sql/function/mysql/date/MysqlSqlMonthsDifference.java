/*
 * Renders two date arguments as a MySQL expression for the fractional months between them, typed
 * as real.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class MysqlSqlMonthsDifference extends SqlFunctionDef {

	/**
	 * The day difference (argument 1 minus argument 0) is scaled by 1/30.4375, e.g. 61 days gives
	 * about 2.004.
	 */
	private static String FORMATTER = "(datediff(%s,%s)* 0.032854209445585216)";  // 1/30.4375

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		String value0 = args.get(0).toSql();
		String value1 = args.get(1).toSql();

		// The arguments go in reverse order because DATEDIFF subtracts its second operand from its
		// first, so a second date 61 days after the first yields about 2.004.
		return String.format(FORMATTER,  value1, value0);
	}

	@Override
	public String getName() {
		return "monthsDifference";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

}
