/*
 * Builds Oracle SQL that repeats a string a given number of times from an Int count and a Str
 * value, checked in that order. A count that is a plain integer literal is unrolled into a chain
 * of || joins, while any other count falls back to RPAD.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class OracleSqlReplicate extends SqlFunctionDef {
	// SQL STATEMENT TO GET A REPEATED STRING
	private static final String SQL_REPLICATE = "RPAD(%s, (%s)*LENGTH(%s), %s)";
	/**
	 * Guards the unrolled chain, since Oracle's || treats NULL as empty and would not otherwise
	 * return NULL for a NULL string or count.
	 */
	private static final String SQL_REPLICATE_1 = "CASE WHEN %s IS NULL OR %s IS NULL THEN NULL ELSE %s END";
	private static final String CONCAT = " || ";

	/**
	 * @see com.qualara.ae.sql.function.SqlFunction#toSql()
	 */
	@Override
	public String toSql() {
		if (args == null || args.size() != 2) {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			final String name = "1";
			SqlType type = args.get(0).getSqlType();
			if (type != SqlType.Int) {
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type,
						name));
			}
			type = args.get(1).getSqlType();
			final String name2 = "2";

			if (type != SqlType.Str) {
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type,
						name2));
			} else {
				final String arg1 = args.get(0).toSql();
				final String arg2 = args.get(1).toSql();
				int replicateNum = 0;

				try {
					// Parsing succeeds only when the count's SQL is an integer literal; a column
					// or expression throws and takes the RPAD form, which pads the string with
					// itself to count times its length.
					replicateNum = Integer.parseInt(arg1);
				} catch (final RuntimeException e) {
					return String.format(SQL_REPLICATE, arg2, arg1, arg2, arg2);
				}

				if (replicateNum <= 0) {
					return "NULL";
				} else {
					final StringBuffer sb = new StringBuffer();
					sb.append(arg2);
					int count = 1;
					// Example: count 3 and string 'ab' give 'ab' || 'ab' || 'ab'; a count of zero
					// or below has already returned the NULL keyword.
					while (count < replicateNum) {
						sb.append(CONCAT).append(arg2);
						count++;
					}
					return String.format(SQL_REPLICATE_1, arg2, arg1, sb
							.toString());
				}
			}
		}
	}

	/**
	 * @see com.qualara.ae.sql.function.SqlFunction#getSqlType()
	 */
	@Override
	public SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Str;
	}

	/**
	 * @see com.qualara.ae.sql.function.SqlFunction#getName()
	 */
	@Override
	public String getName() {
		return "replicate";
	}
}
