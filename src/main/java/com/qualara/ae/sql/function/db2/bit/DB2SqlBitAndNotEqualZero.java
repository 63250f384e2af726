/*
 * Renders, for DB2, a boolean test that two Int arguments share at least one set bit. Each
 * argument's type is checked in turn before any SQL is produced, and a failing check names
 * position 1 or 2. This is the negation of the BITAND = 0 test.
 */
package com.qualara.ae.sql.function.db2.bit;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.bit.SqlBitAndNotEqualZero;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class DB2SqlBitAndNotEqualZero extends SqlBitAndNotEqualZero {
	/**
	 * Both operands are cast to BIGINT first. With 6 and 2, BITAND gives 2 and the test is true;
	 * with 6 and 1 it gives 0 and the test is false.
	 */
	private static String FORMATTER = "(BITAND(CAST(%s AS BIGINT),CAST(%s AS BIGINT)) <> 0)";

	@Override
	public String toSql() {
		if (args == null || args.size() != 2) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		SqlType type = args.get(0).getSqlType();
		if (type != SqlType.Int) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "1"));
		}
		type = args.get(1).getSqlType();
		if (type != SqlType.Int) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "2"));
		}

		String value0 = args.get(0).toSql();
		String value1 = args.get(1).toSql();
		return String.format(FORMATTER, value0, value1);
	}
}
