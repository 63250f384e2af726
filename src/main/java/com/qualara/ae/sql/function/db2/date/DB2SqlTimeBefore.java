/*
 * Renders a strict less-than comparison of the first two arguments as a parenthesised boolean SQL
 * expression, so arguments a and b give (a < b).
 */
package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class DB2SqlTimeBefore extends SqlFunctionDef {
	
	private static String FORMATTER_TIMEBEFORE = "(%s < %s)";
	
	@Override
	public String toSql() {
		
		// The argument count is not checked, so any arguments past the second are ignored.
		List<SqlArgumentDef> args =  this.args;
		String firstArg =   args.get(0).toSql();
		String secondArg =   args.get(1).toSql();
		
		return String.format(FORMATTER_TIMEBEFORE,firstArg,secondArg);
	
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Bool;
	}

	@Override
	public String getName() {
		return "timeBefore";
	}
}
