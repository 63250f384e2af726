/*
 * Renders bitXor as the sum of both arguments minus twice their shared bits, because each bit set
 * in both is counted twice in the sum.
 */
package com.qualara.ae.sql.function.oracle.bit;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class OracleSqlBitXor extends SqlFunctionDef {

	/**
	 * Example: a = 5, b = 3 gives 8 - 1 * 2 = 6 (110).
	 */
	private static String FORMATTER = "(%s + %s) - BITAND(%s, %s) * 2";

	@Override
	public String toSql() {
		String sql = null;
		List<SqlArgumentDef> args = this.args;
		// Without exactly two arguments, toSql returns null.
		if (args != null && args.size() == 2) {
			String value0 = args.get(0).toSql();
			String value1 = args.get(1).toSql();
			sql = String.format(FORMATTER, value0, value1, value0, value1);
		}
		return sql;
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "bitXor";
	}

}
