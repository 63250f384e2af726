package com.qualara.ae.sql.function.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * <pre>
 *Takes in a string and returns an equivalent string in lowercase.
 *
 *
 * </pre> 
 *
 */
public class SqlLower extends SqlFunctionDef {
	private static final String SQL_LOWER = "LOWER(%s)"; //$NON-NLS-1$
	
	@Override
	public String toSql() {
		// No argument-count check here: an empty or null list fails on the get call rather than
		// with a localized message.
		return String.format(SQL_LOWER, args.get(0).toSql());
	}
	
	@Override
	public String getName() {
		return "lower"; //$NON-NLS-1$
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}

}
