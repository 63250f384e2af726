/*
 * Translates the toReal function into Teradata SQL from the first argument's SqlType. Real is
 * returned unchanged and Int and Num are cast to FLOAT. Str and Chr are wrapped in a CASE that
 * turns an empty string into NULL before the cast, and other types raise INVALID_ARG_TYPE naming
 * argument 1.
 */
package com.qualara.ae.sql.function.teradata.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlToReal extends SqlFunctionDef {
	// For convert string to double, string type will be checked if it is empty,
	// empty
	// string will be converted to NULL
	private final String SQL_TOREAL_STR = "CASE WHEN %s='' THEN NULL ELSE CAST(%s AS FLOAT) END";
	private final String SQL_TOREAL_NUM = "CAST(%s as FLOAT)";

	@Override
	public String toSql() {
		SqlType type = args.get(0).getSqlType();
		if (type == SqlType.Real) {
			return args.get(0).toSql();
		} else if (type == SqlType.Int || type == SqlType.Num) {
			return String.format(SQL_TOREAL_NUM, args.get(0).toSql());
		} else if (type == SqlType.Str || type == SqlType.Chr) {
			String arg0 = args.get(0).toSql();
			// The argument SQL is rendered once and inserted twice: once for the empty-string test
			// and once for the cast.
			return String.format(SQL_TOREAL_STR, arg0, arg0);
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Int|Real|String",
					type, "1"));
		}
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
