/*
 * Holds the ordered cases of a match expression and sends type checking and evaluation to the
 * visitors by double dispatch. toString prints it as match { case cond => expr }, one case per
 * line in array order.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeState;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitable;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitor;
import com.qualara.ae.asl.interpreter.EvalVisitor;

public class Conditional extends Term implements TypeVisitable {
	
	private Case [] cases;
	
	/**
	 * The array is stored as passed, so getCases returns that same array.
	 */
	public Conditional(Case... cases) {
		this.cases = cases;
	}

	@Override
	public String getName() {
		return "conditional";
	}

	public Case [] getCases() {
		return cases;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("match {\n");
		for (Case c : cases) {
			sb.append("  case ").append(c.getCondition()).append(" => ").append(c.getExpression()).append("\n");
		}
		sb.append("}");
		return sb.toString();
	}
	
	@Override
	public Type accept(TypeVisitor visitor, TypeState state) {
		return visitor.visit(this, state);
	}

	@Override
	public Object accept(EvalVisitor visitor) {
		return visitor.visit(this);
	}
	
}
