/*
 * Translates toReal into Netezza SQL by wrapping the single argument in a cast to DOUBLE
 * PRECISION. Integer, real, numeric, string and character arguments all use the same cast. A
 * missing or extra argument, or any other type, raises SqlFunctionException.
 */
package com.qualara.ae.sql.function.netezza.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * This class is to implement the toReal clementine function in Netezza SQL.
 *
 */
public class NetezzaSqlToReal extends SqlFunctionDef {
	private final String SQL_TOREAL = "CAST(%s AS DOUBLE PRECISION)";

	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		SqlType sqlType = args.get(0).getSqlType();
		// For example, an Int argument rendered as col1 becomes CAST(col1 AS DOUBLE PRECISION).
		if (sqlType == SqlType.Int || sqlType == SqlType.Real
				|| sqlType == SqlType.Num || sqlType == SqlType.Str
				|| sqlType == SqlType.Chr) {
			String arg = String.format(SQL_TOREAL,
					args.get(0).toSql());
			return arg;
		}
		throw new SqlFunctionException(new LocMsg(
				SqlFuncdefMessages.INVALID_ARG_TYPE, "Int|Real|String",
				sqlType, "1"));
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

	@Override
	public String getName() {
		return "toReal";
	}
}
