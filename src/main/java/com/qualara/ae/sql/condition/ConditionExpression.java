/*
 * Represents conditions joined by one operator as a right-nested chain. Each node holds one term
 * and, optionally, the rest of the chain, and renders through AND or OR, so nesting follows the
 * chain.
 */
package com.qualara.ae.sql.condition;

import com.qualara.ae.sql.api.Table;
import com.qualara.ae.sql.condition.logic.AND;
import com.qualara.ae.sql.condition.logic.OR;
import com.qualara.ae.sql.context.SqlRenderContext;

import java.util.List;
import java.util.Set;

/**
 * expression like (a AND b AND c)
 * 
 * 
 */
public class ConditionExpression extends Condition {

	public enum Operator {
		AND, OR
	}

	private ConditionExpression expression;
	private Operator operator;
	private Condition term;

	public ConditionExpression(Condition term) {
		this.term = term;
	}

	public ConditionExpression(Condition t, Operator op, ConditionExpression expr) {
		this(t);
		this.operator = op;
		this.expression = expr;
	}

	/**
	 * Splits the list recursively. For [a, b, c] with AND, the term is a and the rest is a node
	 * for [b, c], whose own rest holds only c. An empty list leaves term and expression null.
	 */
	public ConditionExpression(List<Condition> terms, Operator ln) {
		this.operator = ln;
		if (terms.size() > 0) {
			this.term = terms.get(0);
			if (terms.size() > 1) {
				this.expression = new ConditionExpression(terms.subList(1, terms.size()), ln);
			}
		}
	}

	public ConditionExpression getExpression() {
		return expression;
	}

	public Operator getOperator() {
		return operator;
	}

	public Condition getTerm() {
		return term;
	}

	@Override
	public void toSql(SqlRenderContext out) {
		// An empty node, such as one built from an empty list, renders nothing.
		if (term == null && expression == null) {
			return;
		}

		if (expression == null) {
			this.term.toSql(out);
		} else if (operator == Operator.AND) {
			AND and = new AND(term, expression);
			and.toSql(out);
		} else if (operator == Operator.OR) {
			OR or = new OR(term, expression);
			or.toSql(out);
		}
	}

	@Override
	public void addReferencedTablesTo(Set<Table> tables) {
		// Collects tables from this node's term, then from every later node in the chain.
		if (term != null) {
			term.addReferencedTablesTo(tables);
		}
		if (expression != null) {
			expression.addReferencedTablesTo(tables);
		}
	}
}
