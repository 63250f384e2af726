/*
 * Emits a constant predicate, (1=1) or (1=2), depending on whether its single argument's declared
 * type is Str.
 */
package com.qualara.ae.sql.function.postgresql.typechecks;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlIsString extends SqlFunctionDef {
	private boolean isValidType = false;
	private final String SQL_ISString = "%s";
	
	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		SqlType sqlType = args.get(0).getSqlType();
		// Only the type tag is compared, so a Str column holding numeric text still gives (1=1),
		// and an Int argument gives (1=2).
		if(sqlType == SqlType.Str)
			isValidType = true;
		return isValidType ? String.format(SQL_ISString,"(1=1)") : String.format(SQL_ISString,"(1=2)"); 
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Bool;
	}

	@Override
	public String getName() {
		return "isString";
	}
}
