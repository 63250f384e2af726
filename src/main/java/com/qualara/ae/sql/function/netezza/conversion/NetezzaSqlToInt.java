/*
 * Translates toInt into Netezza SQL, choosing a template by the single argument's SQL type.
 * Integers pass through unchanged. Real and numeric values are cast to FLOAT, truncated and cast
 * to BIGINT. Strings and characters get the same conversion, guarded so that an empty string
 * yields NULL. Any other type, or an argument count other than one, raises SqlFunctionException.
 */
package com.qualara.ae.sql.function.netezza.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * This class is to push back toInt clementine SQL function into Netezza SQL.
 *
 */
public class NetezzaSqlToInt extends SqlFunctionDef {
	/**
	 * The argument text fills both placeholders, once for the empty-string test and once for the
	 * conversion; e.g. '3.9' becomes 3 while '' becomes NULL.
	 */
	private final String SQL_TOINT_STR = "CASE WHEN %s='' THEN NULL ELSE "
			+ "CAST(TRUNC(CAST(%s AS FLOAT),0) AS BIGINT) END";
	private final String SQL_TOINT_REAL = "CAST(TRUNC(CAST(%s AS FLOAT)) AS BIGINT)";

	@Override
	public String toSql() {
		if (args == null || args.size() != 1)
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		SqlType sqlType = args.get(0).getSqlType();
		if (sqlType == SqlType.Int) {
			return args.get(0).toSql();
		}
		if (sqlType == SqlType.Real || sqlType == SqlType.Num) {
			return String.format(SQL_TOINT_REAL, args.get(0).toSql());
		}
		if (sqlType == SqlType.Str || sqlType == SqlType.Chr) {
			return String.format(SQL_TOINT_STR, args.get(0).toSql(), args.get(0)
					.toSql());
		}
		throw new SqlFunctionException(new LocMsg(
				SqlFuncdefMessages.INVALID_ARG_TYPE, "Int|Real|String",
				sqlType, "1"));
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "toInt";
	}
}
