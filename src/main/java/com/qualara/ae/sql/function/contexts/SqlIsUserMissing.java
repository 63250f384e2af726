/*
 * Declares the isUserMissing function with a Bool result but renders no SQL for any database.
 * Every toSql call throws a SqlFunctionException carrying the COULD_NOT_SUPPORT_PUSHBACK message.
 */
package com.qualara.ae.sql.function.contexts;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlIsUserMissing extends SqlFunctionDef {

	@Override
	public String toSql() {
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "isUserMissing",
				"All Database"));
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Bool;
	}

	@Override
	public String getName() {
		return "isUserMissing";
	}

}
