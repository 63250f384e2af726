package com.qualara.ae.sql.function.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * <pre>
 * This function replaces a search string within a source string.
 * 
 * This function has three required parameters:
 * • search (string). The string from which you want to remove characters from the source string.
 * • replace (string). The string containing the characters you want to use to replace the search string in the source string, which can contain string or numeric data.
 * • source (string,numeric). The string that contains the search string that you want to replace.
 * 
 * 
 * The return value is a string after the search string is replaced with the replacement string. 
 *
 * </pre> 
 *
 */
public class SqlReplace extends SqlFunctionDef {
	private static final String SQL_REPLACE="REPLACE(%s, %s, %s)"; //$NON-NLS-1$

	/**
	 * Argument order differs from SQL order: the expression supplies search, replace, source, but
	 * REPLACE wants source first.
	 */
	@Override
	public String toSql() {
		//REPLACE(SOURCE, SEARCH, REPLACE)
		//args: [0:search] [1：replace] [2:source]
		return String.format(SQL_REPLACE, args.get(2).toSql(), args.get(0).toSql(), args.get(1).toSql());
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}
	
	@Override
	public String getName() {
		return "replace"; //$NON-NLS-1$
	}
}
