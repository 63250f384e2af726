package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * Oracle The date value is a complete date value. 
 * A date value can be converted to a year number by extracting the year from the value.
 */
public class OracleSqlYear extends SqlFunctionDef {

	/**
	 * Oracle EXTRACT YEAR works on DATE and TIMESTAMP values.
	 */
	private static String FORMATTER = "EXTRACT(YEAR FROM %s)";

	@Override
	public String toSql() {

		List<SqlArgumentDef> args = this.args;
		// No arity check is made, so an empty list fails on get(0).
		String arg1 = args.get(0).toSql();

		return String.format(FORMATTER, arg1);
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "year";
	}
}
