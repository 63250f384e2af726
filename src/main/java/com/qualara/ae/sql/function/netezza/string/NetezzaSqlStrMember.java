/*
 * Renders strMember as a Netezza STRPOS expression typed Int, giving a zero-based position.
 */
package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * Netezza SQL function strMember.
 */
public class NetezzaSqlStrMember extends SqlFunctionDef {	
	private static final String SQL_STRMEMBER = "(STRPOS( %s,%s) - 1)";

	@Override
	public String toSql() {
		// The second argument is searched for the first. STRPOS is one-based and returns 0 on no
		// match, so subtracting one gives 0 for a leading match and -1 when absent.
		return String.format(SQL_STRMEMBER,args.get(1).toSql(),args.get(0).toSql());
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "strMember";
	}
}
