/*
 * Builds a MySQL expression for the years between two date arguments as a Real, from whole days
 * between them.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class MysqlSqlYearsDifference extends SqlFunctionDef{

	/**
	 * Days are scaled by 1/365.25, so 730.5 days gives 2.0; sub-day parts are dropped before
	 * scaling.
	 */
	private static String FORMATTER = "(timestampdiff(day,%s,%s)*0.002737850787132101)";


	public MysqlSqlYearsDifference(){

	}
	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
	
		// Needs at least two arguments, or get throws.
		String value0 = args.get(0).toSql();
		String value1 = args.get(1).toSql();
		
		
		
		// The result is positive when the second argument is later than the first.
		return String.format(FORMATTER,value0, value1);
	}

	@Override
	public String getName() {
		return "yearsDifference";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}



}
