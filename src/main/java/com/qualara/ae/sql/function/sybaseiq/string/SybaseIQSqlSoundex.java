/*
 * Subclasses SqlSoundex and overrides only toSql, so the Sybase IQ form is SOUNDEX around a single
 * Str argument while the name and result type come from the parent class.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.string.SqlSoundex;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlSoundex extends SqlSoundex {
	private final String SQL_SOUNDEX_IQ = "SOUNDEX(%s)";
	
	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		SqlType argType = args.get(0).getSqlType();
		if (argType != SqlType.Str) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, argType, "1"));
		}
		
		// The argument's SQL text goes in unchanged, e.g. SOUNDEX(name).
		return String.format(SQL_SOUNDEX_IQ, args.get(0).toSql());
	}
}
