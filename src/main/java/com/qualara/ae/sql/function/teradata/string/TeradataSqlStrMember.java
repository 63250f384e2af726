/*
 * Renders strMember as a Teradata POSITION expression giving the zero-based position of a
 * character within a string, or -1 when it is absent.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents a(n) {@code strMember}
 * function.
 *
 */
public class TeradataSqlStrMember extends SqlFunctionDef{
	
	/**
	 * POSITION is one-based and returns 0 on a miss, so subtracting 1 gives zero-based results:
	 * 'c' in 'abc' gives 3 - 1 = 2, and a miss gives -1.
	 */
	private final String SQL_STRMEMBER = "POSITION(%s IN %s) - 1";
	
	@Override
	public String toSql() {
		if (args == null || args.size() != 2) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			SqlArgumentDef.SqlType firstArgType = args.get(0).getSqlType();
			// The first argument must be typed Chr, not Str; a Str argument is rejected here with
			// position 1 in the message.
			if (SqlArgumentDef.SqlType.Chr != firstArgType) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Chr, firstArgType, "1"));
			}
			SqlArgumentDef.SqlType secondArgType = args.get(1).getSqlType();
			if (SqlArgumentDef.SqlType.Str != secondArgType) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Str, secondArgType, "2"));
			}
			// Arguments go in as character then string, matching POSITION(chr IN str).
			return String.format(SQL_STRMEMBER, args.get(0).toSql(), args.get(1).toSql());
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Str;
	}

	@Override
	public String getName() {
		return "strMember";
	}
}
