package com.qualara.ae.sql.function.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * <pre> 
 * This function returns the soundex equivalent from a string.
 * This function has one required parameter:
 * • String (string). The string from which you want a soundex equivalent.
 *
 * The return value is a 4-character soundex equivalent.
 * 
 * </pre> 
 *
 */
public class SqlSoundex extends SqlFunctionDef {
	private static final String SQL_SOUNDEX = "SOUNDEX(%s)"; //$NON-NLS-1$

	@Override
	public String toSql() {
		// Only the first argument is used; extra arguments are ignored and a missing one fails on
		// the get call.
		return String.format(SQL_SOUNDEX, args.get(0).toSql());
	}
	
	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}
	
	@Override
	public String getName() {
		return "soundEx"; //$NON-NLS-1$
	}


}
