/*
 * Builds a DB2 SQL expression that turns a time into fractional hours from its HOUR, MINUTE and
 * SECOND parts, typed Real.
 */
package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class DB2SqlTimeInHours extends SqlFunctionDef {
	
	/**
	 * Minutes are scaled by 1/60 and seconds by 1/3600, so 01:30:36 gives 1 + 0.5 + 0.01 = 1.51
	 * hours.
	 */
	private static String FORMATTER = "(HOUR(%s) + ( MINUTE(%s) * 0.016666666666666667) + ( SECOND(%s) * 0.000277777777777778))";
	
	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;

		// Only the first argument is used; its SQL is rendered once and then repeated in all three
		// placeholders.
		String arg =  args.get(0).toSql();
	
		return String.format(FORMATTER,arg,arg, arg );
	}

	@Override
	public String getName(){
		return "timeInHours";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}
}
