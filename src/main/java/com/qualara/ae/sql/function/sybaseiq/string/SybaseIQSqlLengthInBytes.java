/*
 * Applies the same single-Str validation as the character-length function, but wraps the argument
 * in BYTE_LENGTH, so the Int result counts bytes rather than characters.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlLengthInBytes extends SqlFunctionDef {
	private final String SQL_LENGTHINBYTES = "BYTE_LENGTH(%s)";
	
	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		SqlType argType = args.get(0).getSqlType();
		if (argType != SqlType.Str) {
			// The message carries the expected type, the actual type and the 1-based argument
			// position "1".
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, argType, "1"));
		}
		// The argument's own SQL text is spliced in as is, so an argument rendering as name gives
		// BYTE_LENGTH(name).
		return String.format(SQL_LENGTHINBYTES, args.get(0).toSql());
	}
	
	@Override
	public SqlType getSqlType(){
		return SqlType.Int;
	}
	
	@Override
	public String getName() {
		return "lengthInBytes";
	}
}
