/*
 * Renders a boolean test that the two operands share no set bit: 4 and 3 give 4 & 3 = 0, so true;
 * 6 and 3 give 2, so false.
 */
package com.qualara.ae.sql.function.netezza.bit;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class NetezzaSqlBitAndEqualZero extends SqlFunctionDef {

	private static String FORMATTER = "(%s & %s)=0";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		if (null != args && args.size() == 2) {
			String value0 = args.get(0).toSql();
			String value1 = args.get(1).toSql();
			return String.format(FORMATTER, value0, value1);
		}
		// Without exactly two arguments this returns null instead of SQL.
		return null;
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Bool;
	}

	@Override
	public String getName() {
		return "bitAndEqualZero";
	}

}
