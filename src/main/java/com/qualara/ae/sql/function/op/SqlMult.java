/*
 * Renders binary multiplication with each operand and the whole expression parenthesized. The
 * result is typed Int only when both operands are Int, and Real otherwise.
 */
package com.qualara.ae.sql.function.op;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class SqlMult extends SqlFunctionDef{
	/**
	 * The parentheses keep precedence correct for compound operands, e.g. (a + b) * c.
	 */
	private static final String SQL_PATTERN = "((%s) * (%s))";
	
	@Override
	public String toSql() {
		return String.format(SQL_PATTERN, args.get(0).toSql(), args.get(1).toSql());
	}

	@Override
	public SqlType getSqlType() {
		// Any non-Int operand, including Num, makes the result Real.
		if ((args.get(0).getSqlType() == SqlType.Int) && (args.get(1).getSqlType() == SqlType.Int))
		   return SqlType.Int;
		else
		   return SqlType.Real;
	}

	@Override
	public String getName() {
		return "*";
	}
}
