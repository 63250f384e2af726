/*
 * Renders bitAndNot, a AND NOT b, by passing BITAND the first argument and an arithmetic
 * complement of the second; only two Int arguments are typed.
 */
package com.qualara.ae.sql.function.oracle.bit;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class OracleSqlBitAndNot extends SqlFunctionDef {

	/**
	 * The inner term is (b - 1) - 2b = -b - 1, the two's complement NOT of b; for a = 7, b = 5 it
	 * is -6, and BITAND(7, -6) = 2.
	 */
	private final String SQL_BITANDNOT = "BITAND(%s, ((%s - 1) - BITAND(%s, -1) * 2))";

	@Override
	public String getName() {
		return "bitAndNot";
	}

	@Override
	public String toSql() {
		if (args != null && args.size() == 2) {
			String value1 = args.get(0).toSql();
			String value2 = args.get(1).toSql();
			// The second argument's SQL fills two placeholders, so it appears twice in the output.
			return String.format(SQL_BITANDNOT, value1, value2, value2);
		}
		return null;
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		// Both arguments must be Int; Num is rejected here, unlike in bitNot.
		if (args.size() == 2 && args.get(0).getSqlType() == SqlArgumentDef.SqlType.Int && args.get(1).getSqlType() == SqlArgumentDef.SqlType.Int) {
			return SqlArgumentDef.SqlType.Int;
		}
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
	}

}
