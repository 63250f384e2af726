package com.qualara.ae.sql.function.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * <pre>
 * This function removes all occurrences of a string, such as a character or series of characters,
 *  from a source string.
 *  
 * This function has two required arguments:
 * • StrToStrip (string). The string that you want to be removed from from the source string.
 * • Source (string). The string from which you want this function to remove characters.
 * 
 * The return value is a string with all instances of StrToStrip removed.
 * </pre> 
 *
 */
public class SqlStripChar extends SqlFunctionDef {
	/**
	 * Stripping is expressed as REPLACE with an empty replacement literal, so every occurrence is
	 * removed.
	 */
	private static final String SQL_STRIPCHAR = "REPLACE(%s, %s, '')"; //$NON-NLS-1$

	@Override
	public String toSql() {
		// The source is argument 1 and the string to strip is argument 0, so for [x, s] the output
		// is REPLACE(s, x, '').
		return String.format(SQL_STRIPCHAR, args.get(1).toSql(), args.get(0).toSql());
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}
	
	@Override
	public String getName() {
		return "stripChar"; //$NON-NLS-1$
	}

}
