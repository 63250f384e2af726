package com.qualara.ae.sql.function.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * <pre>
 * Returns a string from which leading spaces have been removed.
 * 
 * Parameters
 * String: String from which leading spaces are to be removed.
 * Description:
 * Returns the string str with leading space characters removed
 * 
 * Limitations:
 * This function is intended for use with character string data. It operates only on the first byte of multibyte characters
 * </pre> 
 *
 */
public class SqlLTrim extends SqlFunctionDef {
	private static final String SQL_LTRIM = "LTRIM(%s)"; //$NON-NLS-1$
	
	@Override
	public String toSql() {
		// Exactly one argument is accepted; a null or wrongly sized list fails here before any
		// argument is read.
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		SqlType type = args.get(0).getSqlType();
		// Only string arguments are allowed, so LTRIM is never emitted over a numeric or
		// null-typed expression.
		if (type != SqlType.Str) {
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
							SqlType.Str, type, "1" ));	 //$NON-NLS-1$
		}
		// The argument is rendered first and wrapped, e.g. an argument rendering as NAME gives
		// LTRIM(NAME).
		return String.format(SQL_LTRIM, args.get(0).toSql());
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}

	@Override
	public String getName() {
		return "lTrim"; //$NON-NLS-1$
	}

}
