package com.qualara.ae.sql.function.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * <pre> 
 * Returns a string from which leading and trailing spaces have been removed.
 * 
 * Parameters
 * String: String from which leading and trailing spaces are to be removed.
 * Description:
 * This function applies the Sql LTRIM and RTRIM functions to a string; that is, removes any leading or trailing spaces from the string. 
 * </pre> 
 *
 */
public class SqlTrim extends SqlFunctionDef {
	/**
	 * RTRIM runs inside LTRIM, removing trailing then leading spaces from the same expression.
	 */
	private static final String SQL_TRIM="LTRIM( RTRIM(%s))"; //$NON-NLS-1$

	@Override
	public String toSql() {
		// Exactly one argument is required; null and wrongly sized lists raise the argument-number
		// error.
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		SqlType type = args.get(0).getSqlType();
		// Non-string arguments are rejected, with the expected and actual types and argument
		// position 1 reported.
		if (type != SqlType.Str) {
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
							SqlType.Str, type, "1" ));	 //$NON-NLS-1$
		}
		return String.format(SQL_TRIM, args.get(0).toSql());
	}

	
	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}
	
	@Override
	public String getName() {
		return "trim"; //$NON-NLS-1$
	}

}
