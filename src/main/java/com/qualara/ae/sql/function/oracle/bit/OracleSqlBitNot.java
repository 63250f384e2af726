/*
 * Renders bitNot with no bitwise operator: BITAND(x, -1) returns x, so the template reduces to -x
 * - 1, the two's complement NOT of x.
 */
package com.qualara.ae.sql.function.oracle.bit;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class OracleSqlBitNot extends SqlFunctionDef {

	/**
	 * Example: x = 5 gives (5 - 1) - 5 * 2 = -6, which is NOT 5.
	 */
	private final String SQL_BITNOT = "(%s - 1) - BITAND(%s, -1) * 2";

	@Override
	public String getName() {
		return "bitNot";
	}

	@Override
	public String toSql() {
		// Only the first argument is read, and its SQL is inserted twice.
		String value1 = args.get(0).toSql();
		return String.format(SQL_BITNOT, value1, value1);
	}
	

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		SqlArgumentDef.SqlType type = args.get(0).getSqlType();
		// Only a Num or Int argument is accepted; the result is then reported as Int.
		if (type == SqlArgumentDef.SqlType.Num || type == SqlArgumentDef.SqlType.Int) {
			return SqlArgumentDef.SqlType.Int;
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, type));
		}
	}

}
