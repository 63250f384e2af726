package com.qualara.ae.sql.function.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * <pre>
 *Takes in a string and returns an equivalent string in uppercase.
 *
 *
 * </pre> 
 *
 */
public class SqlUpper extends SqlFunctionDef {
	private static final String SQL_UPPER ="UPPER(%s)"; //$NON-NLS-1$
	@Override
	public String toSql() {
		// No argument-count or type check: a missing argument fails on the get call.
		return String.format(SQL_UPPER, args.get(0).toSql());
	}
	
	@Override
	public String getName() {
		return "upper"; //$NON-NLS-1$
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}

}
