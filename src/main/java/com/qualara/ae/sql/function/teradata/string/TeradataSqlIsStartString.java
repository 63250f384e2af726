/*
 * Emits a Teradata expression that is 1 when the first string argument is a prefix of the second,
 * 0 when it is not, and NULL when either is NULL.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlIsStartString extends SqlFunctionDef {
	
	/**
	 * The prefix test compares the leading CHARACTERS(sub) characters of the string with sub: 'he'
	 * and 'hello' give SUBSTR('hello',1,2)='he', so 1.
	 */
	final private String SQL_ISSTARTSTRING = "(CASE WHEN %s IS NULL OR %s IS NULL THEN NULL WHEN ( SUBSTR(%s,1, CHARACTERS(%s))=%s) THEN 1 ELSE 0 END)";

	@Override
	public String toSql() {
		if (args==null || args.size()!=2) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		SqlType type = args.get(0).getSqlType();
		if (type != SqlType.Str) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "1"));
		}

		type = args.get(1).getSqlType();
		if (type != SqlType.Str) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "2"));
		}

		String subStrArg = args.get(0).toSql();
		String strArg    = args.get(1).toSql();

		// Placeholders take string, prefix, string, prefix, prefix, with the NULL test placed
		// before the comparison.
		return String.format(SQL_ISSTARTSTRING, 
				strArg,     subStrArg, 
				strArg,     subStrArg, 
				subStrArg);	
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "isStartString";
	}
}
