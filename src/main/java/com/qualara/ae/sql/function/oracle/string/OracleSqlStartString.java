/*
 * Emits Oracle SQL for the leading characters of a string, with the length as the first argument
 * and the string as the second.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class OracleSqlStartString extends SqlFunctionDef {

	private static final String SQL_SQLSTARTSTRING = "SUBSTR(%s,1, %s)";

	/*
	 * (non-Javadoc)
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
	 */
	@Override
	public String toSql() {
		// SUBSTR wants the string first, so the arguments swap: (3, 'hello') gives
		// SUBSTR('hello',1, 3).
		return String.format(SQL_SQLSTARTSTRING, args.get(1).toSql(), args.get(
				0).toSql());
	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#getSqlType()
	 */
	@Override
	public SqlType getSqlType() {
		return SqlType.Str;

	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#getName()
	 */
	@Override
	public String getName() {
		return "startString";
	}
}
