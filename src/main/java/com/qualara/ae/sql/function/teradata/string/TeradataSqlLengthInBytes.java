/*
 * Renders lengthInBytes as Teradata OCTET_LENGTH over one string argument, returning its size in
 * bytes as an integer.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents a(n) {@code lengthInBytes}
 * function.
 *
 */
public class TeradataSqlLengthInBytes extends SqlFunctionDef{
	
	/**
	 * OCTET_LENGTH counts storage bytes, so a character stored in two bytes adds 2 here but only 1
	 * under CHARACTERS.
	 */
	private final String SQL_LENGTH = "OCTET_LENGTH(%s)";
	
	@Override
	public String toSql() {
		// The count is checked before the type so the type check never indexes a missing argument;
		// failures raise SqlFunctionException with INVALID_ARG_NUMBER or INVALID_ARG_TYPE.
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			SqlArgumentDef.SqlType argType = args.get(0).getSqlType();
			if (SqlArgumentDef.SqlType.Str != argType) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Str, argType, "1"));
			}
			return String.format(SQL_LENGTH, args.get(0).toSql());
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "lengthInBytes";
	}
}
