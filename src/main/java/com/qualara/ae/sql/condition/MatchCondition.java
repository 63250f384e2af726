/*
 * Condition that renders the left operand, the operator and the right operand separated by single
 * spaces. It collects referenced tables from both operands.
 */
package com.qualara.ae.sql.condition;

import com.qualara.ae.sql.Matchable;
import com.qualara.ae.sql.api.Table;
import com.qualara.ae.sql.context.SqlRenderContext;

import java.util.Set;

/**
 * Compares two matchable items with an operator, for example a.x = b.y.
 */
public class MatchCondition extends Condition {

	private final Matchable left;
	private final String operator;
	private final Matchable right;

	public MatchCondition(Matchable left, String operator, Matchable right) {
		this.left = left;
		this.operator = operator;
		this.right = right;
	}

	@Override
	public void toSql(SqlRenderContext out) {
		this.left.toSql(out);
		// The operator text is written verbatim, so "=" between a.x and b.y gives a.x = b.y.
		out.append(' ').append(this.operator).append(' ');
		this.right.toSql(out);
	}

	@Override
	public void addReferencedTablesTo(Set<Table> tables) {
		// Both operands add to the caller's one set, so tables from either side end up together.
		this.left.addReferencedTablesTo(tables);
		this.right.addReferencedTablesTo(tables);
	}
}
