/*
 * Emits a Teradata expression that drops the given count of trailing characters from a string,
 * keeping the leading CHARACTERS(s) minus count characters.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/** Returns NULL when the count is negative or longer than the string, so SUBSTR() is never called out of range.
 **/
public class TeradataSqlAllButLast extends SqlFunctionDef {

	final private String SQL_ALLBUTLAST = "CASE WHEN (CHARACTERS(%s)<%s OR (%s)<0) THEN NULL ELSE SUBSTR(%s, 1, CHARACTERS(%s) - (%s)) END";

	@Override
	public String toSql() {

		if (args==null || args.size()!=2) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		// The count must come first and the string second; a wrong type stops generation with the
		// expected type, actual type and position.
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

		// Six placeholders take string, count, count, string, string, count; for 'hello' and 2
		// this yields SUBSTR('hello', 1, 5 - (2)), i.e. 'hel'.
		return String.format(SQL_ALLBUTLAST, strArg, numArg, numArg, strArg, strArg, numArg);
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}
	
	@Override
	public String getName() {
		return "allButLast";
	}
}
