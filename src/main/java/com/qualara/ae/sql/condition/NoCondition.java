/*
 * A condition that renders only a single space and adds no tables.
 */
package com.qualara.ae.sql.condition;

import com.qualara.ae.sql.context.SqlRenderContext;

public class NoCondition extends Condition {

	@Override
	public void toSql(SqlRenderContext out) {
		out.append(' ');
	}
}
