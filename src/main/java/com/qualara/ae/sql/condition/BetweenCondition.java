/*
 * Condition that renders a matchable field, then BETWEEN start AND end with both bounds written as
 * long literals. It reports only the field's tables as the ones it references.
 */
package com.qualara.ae.sql.condition;

import com.qualara.ae.sql.Matchable;
import com.qualara.ae.sql.api.Table;
import com.qualara.ae.sql.context.SqlRenderContext;

import java.util.Set;

/**
 * Tests that a value lies between two bounds, both included.
 */
public class BetweenCondition extends Condition {

	private final Matchable field;
	private final long start;
	private final long end;

	public BetweenCondition(Matchable field, long start, long end) {
		this.field = field;
		this.start = start;
		this.end = end;
	}

	@Override
	public void toSql(SqlRenderContext out) {
		this.field.toSql(out);
		// For example, a field x with start 1 and end 10 renders as x BETWEEN 1 AND 10.
		out.append(" BETWEEN ").append(this.start).append(" AND ").append(this.end);
	}

	@Override
	public void addReferencedTablesTo(Set<Table> tables) {
		this.field.addReferencedTablesTo(tables);
	}
}
