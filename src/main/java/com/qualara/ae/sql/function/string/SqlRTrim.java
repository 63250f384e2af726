package com.qualara.ae.sql.function.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * <pre>
 * This function removes trailing spaces from a string.
 * This function has one required arguemnt:
 * • String (string). The string from which you want to trim spaces.
 * The return value is the string with trailing spaces removed. 
 * 
 * Limitations:
 * •This function is intended for use with character string data. It operates only on the first byte of multibyte characters. If an unsupported multibyte character is encountered, it will produce unpredictable results.
 * </pre> 
 *
 */
public class SqlRTrim extends SqlFunctionDef {
	/**
	 * The %s receives the rendered SQL of the single argument.
	 */
	private static final String SQL_RTRIM = "RTRIM(%s)"; //$NON-NLS-1$

	@Override
	public String toSql() {
		// A null list or any count other than one is rejected with a localized argument-number
		// message.
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		SqlType type = args.get(0).getSqlType();
		// The "1" in the message is the one-based position of the offending argument.
		if (type != SqlType.Str) {
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
							SqlType.Str, type, "1" ));	 //$NON-NLS-1$
		}
		// An argument rendering as CITY produces RTRIM(CITY).
		return String.format(SQL_RTRIM, args.get(0).toSql());
	}
	
	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}
	
	@Override
	public String getName() {
		return "rTrim"; //$NON-NLS-1$
	}


}
