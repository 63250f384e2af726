/*
 * Translates the toInt function into Teradata SQL from the first argument's SqlType. Int passes
 * through unchanged, Real and Num are cast to BIGINT, and Str and Chr go through a CASE that turns
 * an empty string into NULL. Any other type raises INVALID_ARG_TYPE naming argument 1.
 */
package com.qualara.ae.sql.function.teradata.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlToInt extends SqlFunctionDef {
	// For convert string to int, string type will be checked if it is empty, empty
	// string will be converted to NULL
	private final String SQL_TOINT_STR = "CASE WHEN %s='' THEN NULL ELSE CAST(CAST(%s AS FLOAT) AS BIGINT) END";
	private final String SQL_TOINT_REAL = "CAST(%s AS BIGINT)";

	@Override
	public String toSql() {

		SqlType type = args.get(0).getSqlType();
		if (type == SqlType.Int) {
			return args.get(0).toSql();
		} else if (type == SqlType.Real || type == SqlType.Num) {
			return String.format(SQL_TOINT_REAL, args.get(0).toSql());
		} else if (type == SqlType.Str || type == SqlType.Chr) {
			String arg0 = args.get(0).toSql();
			return String.format(SQL_TOINT_STR, arg0, arg0);
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Int|Real|String",
					type, "1"));
		}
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
