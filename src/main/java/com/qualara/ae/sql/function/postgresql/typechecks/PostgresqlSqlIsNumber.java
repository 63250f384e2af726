/*
 * Emits a constant predicate that tells whether its one argument has a numeric declared type,
 * decided while the SQL is generated rather than by the database.
 */
package com.qualara.ae.sql.function.postgresql.typechecks;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlIsNumber extends SqlFunctionDef {
	private boolean isValidType = false;
	private final String SQL_ISNUMBER = "%s";
	
	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		SqlType sqlType = args.get(0).getSqlType();
		// Num, Real and Int all count as numbers; for example, a Real argument gives (1=1), while
		// a Str or Bool argument gives (1=2).
		if(sqlType == SqlType.Num || sqlType == SqlType.Real || sqlType == SqlType.Int)
			isValidType = true;
		return isValidType ? String.format(SQL_ISNUMBER,"(1=1)") : String.format(SQL_ISNUMBER,"(1=2)"); 
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Bool;
	}

	@Override
	public String getName() {
		return "isNumber";
	}
}
