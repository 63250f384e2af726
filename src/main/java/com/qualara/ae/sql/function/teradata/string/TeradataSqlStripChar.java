/*
 * Overrides toSql of SqlStripChar so that every call throws SqlFunctionException with
 * COULD_NOT_SUPPORT_PUSHBACK.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.string.SqlStripChar;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents a(n) {@code stripChar}
 * function.
 *
 */
public class TeradataSqlStripChar extends SqlStripChar{

	@Override
	public String toSql() {
		// No arguments are inspected; the message names StripChar and the target database.
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "StripChar", "Teradata"));
	}
}
