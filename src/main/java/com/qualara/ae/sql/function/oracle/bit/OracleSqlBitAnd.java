/*
 * Renders bitAnd as Oracle BITAND over the SQL of its two arguments.
 */
package com.qualara.ae.sql.function.oracle.bit;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class OracleSqlBitAnd extends SqlFunctionDef{

	private static String FORMATTER = "BITAND(%s,%s)";
	
	@Override
	public String toSql() {
		String sql = null;
		List<SqlArgumentDef> args = this.args;
		// With a null list or a count other than two, nothing is formatted and toSql returns null
		// instead of throwing.
		if(args!=null && args.size() == 2){
			String value0 = args.get(0).toSql();
			String value1 = args.get(1).toSql();
			sql = String.format(FORMATTER, value0,value1);		
		}
		return sql;
	}
	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		// Int is reported whatever the argument types are.
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "bitAnd";
	}
}
