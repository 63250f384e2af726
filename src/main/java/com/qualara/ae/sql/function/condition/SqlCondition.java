/*
 * Wraps the SQL of all its arguments, in order, in a parenthesised CASE ... END and types the
 * result as CaseWhen.
 */
package com.qualara.ae.sql.function.condition;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class SqlCondition extends SqlFunctionDef {

	private static final String SQL_CONDITION_CASE = "(CASE "; //$NON-NLS-1$
	private static final String SQL_CONDITION_END = " END)"; //$NON-NLS-1$

	@Override
	public String toSql() {
		StringBuffer sb = new StringBuffer();
		sb.append(SQL_CONDITION_CASE);
		// Arguments are neither counted nor type-checked, and their SQL is joined exactly as
		// rendered, with nothing inserted between them.
		for (SqlArgumentDef arg : args) {
			sb.append(arg.toSql().toString());
		}
		sb.append(SQL_CONDITION_END);
		return sb.toString();
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.CaseWhen;
	}

	@Override
	public String getName() {
		return "toCondition"; //$NON-NLS-1$
	}

}
