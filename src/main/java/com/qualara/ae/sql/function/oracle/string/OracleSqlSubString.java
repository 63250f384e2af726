/*
 * Generates Oracle SQL for a substring given a zero-based start, a length and a string, after
 * checking for three arguments of types Int, Int and Str.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class OracleSqlSubString extends SqlFunctionDef {

	/**
	 * NULL comes out for a negative start or length, or when start plus length runs past the
	 * string; the +1 maps the zero-based start onto SUBSTR's one-based position.
	 */
	private static final String SQL_SUBSTRING = "CASE WHEN %s < 0 OR %s < 0 OR (%s + %s)> LENGTH(%s) THEN NULL ELSE SUBSTR(%s, %s+1, %s) END";

	@Override
	public String toSql() {
		if (args == null || args.size() != 3) {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			String name = "1";
			SqlType type = args.get(0).getSqlType();
			if (type != SqlType.Int) {
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type,
						name));
			}
			type = args.get(1).getSqlType();
			name = "2";
			if (type != SqlType.Int) {
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type,
						name));
			}
			type = args.get(2).getSqlType();
			name = "3";
			if (type != SqlType.Str) {
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type,
						name));
			} else {
				final String sqlStart = args.get(0).toSql();
				final String sqlLength = args.get(1).toSql();
				final String sqlString = args.get(2).toSql();
				// Start and length each fill three slots and the string two; start 1 and length 3
				// on 'hello' give SUBSTR('hello', 1+1, 3), which is 'ell', while start 3 gives 6 >
				// 5 and NULL.
				return String.format(SQL_SUBSTRING, sqlStart, sqlLength,
						sqlStart, sqlLength, sqlString, sqlString, sqlStart,
						sqlLength);
			}
		}
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}

	@Override
	public String getName() {
		return "subString";
	}
}
