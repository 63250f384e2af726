/*
 * Writes a raw condition string as given.
 */
package com.qualara.ae.sql.condition;

import com.qualara.ae.sql.context.SqlRenderContext;

public class StringCondition extends Condition {

	private String strCondition;

	public StringCondition(String expr) {
		strCondition = expr;
	}
	
	@Override
	public void toSql(SqlRenderContext out) {
		// Null or empty text writes nothing; otherwise spaces on both sides keep it apart from
		// neighbouring fragments.
		if (strCondition != null && strCondition.length() > 0) {
			out.append(' ').append(strCondition).append(' ');
		}
	}
}
