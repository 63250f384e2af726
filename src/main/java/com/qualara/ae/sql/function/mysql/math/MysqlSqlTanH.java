package com.qualara.ae.sql.function.mysql.math;

import com.qualara.ae.sql.function.math.SqlTanH;

/**
 * @see SqlTanH
 **/
public class MysqlSqlTanH extends SqlTanH {

	private final String SQL_TANHPART1 = "(POW(%s, %s) - POW(%s,-(%s)))";
	private final String SQL_TANHPART2 = "(POW(%s, %s) + POW(%s,-(%s)))";

	public MysqlSqlTanH() {
	}

	@Override
	public String toSql() {
		String arg = args.get(0).toSql();

		String arg1 = String.format(SQL_TANHPART1, Math.E, arg, Math.E, arg);
		String arg2 = String.format(SQL_TANHPART2, Math.E, arg, Math.E, arg);
		// The division is wrapped in parentheses, so any surrounding operators apply to the
		// whole quotient.
		return "(" + arg1 + "/" + arg2 + ")";
	}

}
