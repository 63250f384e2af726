/*
 * Overrides toSql of SqlReplace so that every call throws SqlFunctionException with
 * COULD_NOT_SUPPORT_PUSHBACK.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.string.SqlReplace;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents a(n) {@code replace}
 * function.
 *
 */
public class TeradataSqlReplace extends SqlReplace{

	@Override
	public String toSql() {
		// No arguments are inspected; the message names the function and the target database.
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "replace", "Teradata"));
	}
	
}
