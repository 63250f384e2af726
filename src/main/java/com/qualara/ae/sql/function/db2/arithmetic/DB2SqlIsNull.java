/*
 * Renders a parenthesised IS NULL test for DB2 on exactly one argument, choosing between two
 * patterns by the argument's type.
 */
package com.qualara.ae.sql.function.db2.arithmetic;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.arithmetic.SqlIsNull;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class DB2SqlIsNull extends SqlIsNull {
	private static String FORMATTER = "(%s IS NULL)";
	private static String FORMATTER_NULL = "(CAST(%s AS BIGINT) IS NULL)";

	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		// The argument is rendered once, before the type check, and reused by both patterns; for
		// column c the result is (c IS NULL).
		String value0 = args.get(0).toSql();
		// an untyped null literal is cast so DB2 can resolve its type
		if (args.get(0).getSqlType() == SqlType.Nothing) {
			return String.format(FORMATTER_NULL, value0);
		}
		return String.format(FORMATTER, value0);
	}

}
