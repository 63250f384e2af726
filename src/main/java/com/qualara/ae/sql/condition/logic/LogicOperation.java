/*
 * Renders two conditions joined by an operator word inside parentheses, and gathers referenced
 * tables from both sides.
 */
package com.qualara.ae.sql.condition.logic;

import com.qualara.ae.sql.api.Table;
import com.qualara.ae.sql.condition.Condition;
import com.qualara.ae.sql.context.SqlRenderContext;

import java.util.Set;

/**
 * Condition between the left and the right one by a logic operation.
 * 
 */
public abstract class LogicOperation extends Condition {

	private String operator;
	private Condition left;
	private Condition right;

	/**
	 * Both sides are used without null checks, so neither may be null.
	 */
	public LogicOperation(String operator, Condition left, Condition right) {
		this.left = left;
		this.right = right;
		this.operator = operator;
	}

	@Override
	public void toSql(SqlRenderContext out) {
		// For operator AND with sides x and y, the output is ( x AND y ); the parentheses keep
		// grouping when operations nest.
		out.append("( ");
		this.left.toSql(out);
		out.append(' ').append(operator).append(' ');
		this.right.toSql(out);
		out.append(" )");
	}

	@Override
	public void addReferencedTablesTo(Set<Table> tables) {
		left.addReferencedTablesTo(tables);
		right.addReferencedTablesTo(tables);
	}
}
