/*
 * Renders the wrapped Matchable followed by IS NULL, and reports its referenced tables by passing
 * the set on to that Matchable.
 */
package com.qualara.ae.sql.condition;

import com.qualara.ae.sql.Matchable;
import com.qualara.ae.sql.api.Table;
import com.qualara.ae.sql.context.SqlRenderContext;

import java.util.Set;

public class IsNullCondition extends Condition {
	private final Matchable matched;

	public IsNullCondition(Matchable matched) {
		this.matched = matched;
	}

	@Override
	public void toSql(SqlRenderContext out) {
		this.matched.toSql(out);
		out.append(" IS NULL");
	}

	@Override
	public void addReferencedTablesTo(Set<Table> tables) {
		matched.addReferencedTablesTo(tables);
	}
}
