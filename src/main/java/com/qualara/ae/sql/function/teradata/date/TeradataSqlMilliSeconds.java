/*
 * Registers a milliseconds function that cannot be rendered for Teradata: toSql always throws,
 * whatever the arguments, while the name and the Int result type stay available to callers.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The date function to extract the milliseconds part from the specified TIME or
 * TIMESTAMP
 */
public class TeradataSqlMilliSeconds extends SqlFunctionDef {

	@Override
	public String toSql() {
		// Thrown before the arguments are inspected, so even a well-formed call fails.
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_MILLISECONDS));
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "milliseconds";
	}
}
