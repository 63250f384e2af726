/*
 * Emits (1=1) when its single argument's declared type is Real and (1=2) otherwise, so the check
 * is settled while the SQL is generated.
 */
package com.qualara.ae.sql.function.postgresql.typechecks;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlIsReal extends SqlFunctionDef {
	private boolean isValidType = false;
	private final String SQL_ISREAL = "%s";
	
	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		SqlType sqlType = args.get(0).getSqlType();
		// Only Real passes, so an Int or Num argument gives (1=2) even though it holds a number,
		// unlike isNumber.
		if(sqlType == SqlType.Real)
			isValidType = true;
		return isValidType ? String.format(SQL_ISREAL,"(1=1)") : String.format(SQL_ISREAL,"(1=2)"); 
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Bool;
	}

	@Override
	public String getName() {
		return "isReal";
	}
}
