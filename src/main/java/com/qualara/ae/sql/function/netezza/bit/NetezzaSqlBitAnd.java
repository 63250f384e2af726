/*
 * Emits the bitwise AND of two operands as a parenthesized SQL expression typed Int; 6 and 3 give
 * 2.
 */
package com.qualara.ae.sql.function.netezza.bit;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class NetezzaSqlBitAnd extends SqlFunctionDef {

	private static String FORMATTER = "(%s & %s)";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		if (null != args && args.size() == 2) {
			String value0 = args.get(0).toSql();
			String value1 = args.get(1).toSql();
			return String.format(FORMATTER, value0, value1);
		}
		// Returns null rather than throwing when the argument list is missing or not of size two.
		return null;
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "bitAnd";
	}

}
