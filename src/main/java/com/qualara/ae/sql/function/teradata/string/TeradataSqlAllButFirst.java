/*
 * Emits a Teradata expression that drops the given count of leading characters from a string;
 * toSql() checks argument count and types, then fills the template.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/** Returns NULL when the count is negative or longer than the string, so SUBSTR() is never called out of range.
 **/
public class TeradataSqlAllButFirst extends SqlFunctionDef {

	final private String SQL_ALLBUTFIRST = "CASE WHEN (CHARACTERS(%s)<%s OR (%s)<0) THEN NULL ELSE SUBSTR(%s, %s + 1, CHARACTERS(%s) - (%s)) END";

	@Override
	public String toSql() {

		if (args==null || args.size()!=2) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		// Argument order is count first, string second; each mismatch names the expected type, the
		// actual type and the 1-based position.
		SqlType type = args.get(0).getSqlType();
		if (type != SqlType.Int) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "1"));
		}

		type = args.get(1).getSqlType();
		if (type != SqlType.Str) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "2"));
		}
		
		String strArg = args.get(1).toSql();
		String numArg = args.get(0).toSql();

		// Both argument SQL fragments are repeated verbatim in the template; for 'hello' and 2 the
		// result is SUBSTR('hello', 2 + 1, 5 - (2)), i.e. 'llo'.
		return String.format(SQL_ALLBUTFIRST, strArg, numArg, numArg, strArg, numArg, strArg, numArg);
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}

	@Override
	public String getName() {
		return "allButFirst";
	}
}
