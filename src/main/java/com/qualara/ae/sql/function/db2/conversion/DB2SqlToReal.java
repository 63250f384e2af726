/*
 * Turns a toReal call into DB2 SQL text, choosing the form from the first argument's type. Real
 * arguments pass through unchanged, Int and Num are wrapped in FLOAT, and Str and Chr get a CASE
 * that yields NULL for an empty string before casting. Any other type throws SqlFunctionException,
 * and the result type is always reported as Real.
 */
package com.qualara.ae.sql.function.db2.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class DB2SqlToReal extends SqlFunctionDef {

	/**
	 * sql format of string to real.
	 */
	private final String SQL_TOREAL_STR = "CASE WHEN %s='' THEN NULL ELSE CAST(%s AS FLOAT) END";

	/**
	 * sql format of numeric to real.
	 */
	private final String SQL_TOREAL_NUM = "FLOAT(%s)";

	/**
	 * {inheritDoc}
	 */
	@Override
	public String toSql() {
		SqlType type = args.get(0).getSqlType();
		if (type == SqlType.Real)
		{
			return args.get(0).toSql();
		}
		else if (type == SqlType.Int || type == SqlType.Num)
		{
			return String.format(SQL_TOREAL_NUM, args.get(0).toSql());
		}
		else if (type == SqlType.Str || type == SqlType.Chr)
		{
			// The argument's SQL appears twice, once in the test and once in the CAST. For
			// example, column c becomes CASE WHEN c='' THEN NULL ELSE CAST(c AS FLOAT) END.
			return String.format(SQL_TOREAL_STR, args.get(0).toSql(),
					args.get(0).toSql());
		}

		// Only types outside the three branches above reach this line, and the message names
		// argument position 1.
		throw new SqlFunctionException(new LocMsg(
				SqlFuncdefMessages.INVALID_ARG_TYPE, "Int|Real|String", type,
				"1"));
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public String getName() {
		return "toReal";
	}
}
