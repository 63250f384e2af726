package com.qualara.ae.sql.function.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.utilities.strings.StringUtils;

/**
 * To Unicode function. It returns the argument with its characters escaped, as a quoted string.
 * 
 * Expression format:
 * 		'toUnicode(arg1)'
 */
public class SqlToUnicode extends SqlFunctionDef implements DBSpecialFunctionName{

	@Override
	public String toSql() {
		// The argument's rendered SQL, not a runtime value, is what gets escaped.
		String arg = args.get(0).toSql();
		// The escaped text is wrapped in single quotes, so the result is a string literal in the
		// generated SQL.
		return "'" + StringUtils.escapeChars(arg) + "'"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}
	
	@Override
	public String getName() {
		return "toUnicode"; //$NON-NLS-1$
	}

}
