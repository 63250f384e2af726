/*
 * Declares a replicate function for Teradata that reports a Str result type and the name
 * replicate, but whose toSql always throws COULD_NOT_SUPPORT_PUSHBACK whatever its arguments.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents a(n) {@code replicate}
 * function.
 *
 */
public class TeradataSqlReplicate extends SqlFunctionDef{

	@Override
	public String toSql() {
		// Thrown before any argument is read, so even a null or empty argument list ends here.
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "replicate", "Teradata"));
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Str;
	}

	@Override
	public String getName() {
		return "replicate";
	}
}
