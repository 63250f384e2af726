/*
 * Generates Oracle SQL for the part of a string from a zero-based start up to an end position,
 * after checking for three arguments of types Int, Int and Str.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class OracleSqlSubStringBetween extends SqlFunctionDef {

	/**
	 * NULL comes out for a negative start, a start beyond end, or an end past the string length;
	 * SUBSTR receives end minus start as its length, so end is exclusive.
	 */
	private static final String SQL_SUBSTRINGBETWEEN = "CASE WHEN %s < 0 OR %s>%s OR (%s)>LENGTH(%s) THEN NULL ELSE SUBSTR(%s, %s+1, %s - (%s)) END";

	@Override
	public String toSql() {

		if (args == null || args.size() != 3) {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			String num = "1";
			SqlType type = args.get(0).getSqlType();
			if (type != SqlType.Int) {
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type,
						num));
			}
			type = args.get(1).getSqlType();
			num = "2";
			if (type != SqlType.Int) {
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type,
						num));
			}
			type = args.get(2).getSqlType();
			num = "3";
			if (type != SqlType.Str) {
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type,
						num));
			} else {
				final String start = args.get(0).toSql();
				final String end = args.get(1).toSql();
				final String stringValue = args.get(2).toSql();
				// Placeholders take start, start, end, end, string, string, start, end, start in
				// order; start 1 and end 4 on 'hello' give SUBSTR('hello', 1+1, 4 - (1)), which is
				// 'ell'.
				return String
						.format(SQL_SUBSTRINGBETWEEN, start, start, end, end,
								stringValue, stringValue, start, end, start);
			}
		}
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}

	@Override
	public String getName() {
		return "subStringBetween";
	}
}
