/*
 * Decides whether its single argument is an Int by looking only at the argument's declared SQL
 * type. The answer is therefore fixed when the SQL is generated, and it is emitted as a constant
 * predicate.
 */
package com.qualara.ae.sql.function.postgresql.typechecks;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlIsInt extends SqlFunctionDef {
	private boolean isValidType = false;
	private final String SQL_ISINT = "%s";
	
	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		// The argument's own SQL is never rendered, so an Int column yields (1=1) and a Str column
		// yields (1=2).
		SqlType sqlType = args.get(0).getSqlType();
		if(sqlType == SqlType.Int)
			isValidType = true;
		// the type is known statically, so emit a constant true/false predicate
		return isValidType ? String.format(SQL_ISINT,"(1=1)") : String.format(SQL_ISINT,"(1=2)"); 
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Bool;
	}

	@Override
	public String getName() {
		return "isInt";
	}
}
