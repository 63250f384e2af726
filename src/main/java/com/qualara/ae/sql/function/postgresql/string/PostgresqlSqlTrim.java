/*
 * Turns its single Str argument into a PostgreSQL BTRIM call, which strips spaces from both ends
 * when no character list is given.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlTrim extends SqlFunctionDef {

	private final String SQL_TRIM = "BTRIM(%s)";
	
	@Override
	public String toSql() {
		// A null list or any count other than one is rejected before the type check reads
		// args.get(0).
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		SqlType type = args.get(0).getSqlType();
		if (type != SqlType.Str) {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "1"));
		}
		
		// For example, an argument that renders as name yields BTRIM(name), and the result type
		// stays Str.
		return String.format(SQL_TRIM, args.get(0).toSql());
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}

	@Override
	public String getName() {
		return "trim";
	}
}
