/*
 * Builds a DB2 SQL expression giving a time as whole seconds since midnight from its HOUR, MINUTE
 * and SECOND parts.
 */
package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class DB2SqlTimeInSeconds extends SqlFunctionDef {
	
	/**
	 * Whole seconds since midnight, so 01:30:36 gives 3600 + 1800 + 36 = 5436.
	 */
	private static String FORMATTER = "((HOUR(%s) * 3600) + (MINUTE(%s) * 60) + SECOND(%s))";
	
	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		
		
		String arg =  args.get(0).toSql();
	
		return String.format(FORMATTER,arg,arg, arg );
	}

	@Override
	public String getName() {
		return "timeInSeconds";
	}

	@Override
	public SqlType getSqlType() {
		// The formula multiplies only by integers, so no fraction arises, unlike the minutes and
		// hours forms that are typed Real.
		return SqlType.Int;
	}
}
