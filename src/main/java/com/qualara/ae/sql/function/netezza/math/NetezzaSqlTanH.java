package com.qualara.ae.sql.function.netezza.math;

import com.qualara.ae.sql.function.math.SqlTanH;

public class 
NetezzaSqlTanH extends SqlTanH {

	private final String SQL_TANHPART1 = "(POW(%s, %s) - POW(%s,-(%s)))";
	private final String SQL_TANHPART2 = "(POW(%s, %s) + POW(%s,-(%s)))";
	
	@Override
	public String toSql() {
		String value = args.get(0).toSql();
		String resultPart1 = String.format(SQL_TANHPART1, Math.E, value, Math.E, value);
		String resultPart2 = String.format(SQL_TANHPART2, Math.E, value, Math.E, value);
		// The two parts are each parenthesised, and so is the quotient: ((e^x - e^-x) /
		// (e^x + e^-x)).
		return "(" + resultPart1 + "/" + resultPart2 + ")";
	}
}
