/*
 * Builds a DB2 SQL expression giving a time as fractional minutes since midnight, typed Real
 * because seconds add a fraction.
 */
package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class DB2SqlTimeInMinutes extends SqlFunctionDef {
	
	/**
	 * Seconds are scaled by 1/60, so 01:30:36 gives 60 + 30 + 0.6 = 90.6 minutes.
	 */
	private static String FORMATTER = "((HOUR(%s) *60)+  MINUTE(%s) +(SECOND(%s)* 0.016666666666666667))";
	
	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		
		
		String arg =  args.get(0).toSql();
	
		// The first argument's SQL fills all three placeholders, so the same expression text
		// appears three times in the result.
		return String.format(FORMATTER,arg,arg, arg );
	}

	@Override
	public String getName() {
		return "timeInMinutes";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}
}
