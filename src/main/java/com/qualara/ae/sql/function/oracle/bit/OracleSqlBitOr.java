/*
 * Renders bitOr through the identity a OR b = (a + b) - (a AND b), with Oracle BITAND supplying
 * the shared bits.
 */
package com.qualara.ae.sql.function.oracle.bit;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class OracleSqlBitOr extends SqlFunctionDef {
	
	/**
	 * Example: a = 5 (101), b = 3 (011) gives 8 - BITAND(5, 3) = 8 - 1 = 7 (111).
	 */
	private static String FORMATTER = "(%s + %s) - BITAND(%s, %s)";
	
	@Override
	public String toSql() {
		String sql = null;
		List<SqlArgumentDef> args = this.args;
		// A null list or a count other than two yields null.
		if(args!=null && args.size() == 2){
			String value0 = args.get(0).toSql();
			String value1 = args.get(1).toSql();
			sql = String.format(FORMATTER, value0,value1,value0,value1);		
		}
		return sql;
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "bitOr";
	}

}
