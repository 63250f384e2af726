/*
 * Base for literal values. A subclass passes a fixed name that getName returns, such as "real" for
 * Real, and supplies its value through getValue.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.interpreter.EvalVisitor;

public abstract class Literal extends Term {
	
	protected String name;
	
	protected Literal(String name) {
		this.name = name;
	}

	public abstract Object getValue();
	
	@Override
	public String getName() {
		return name;
	}

	@Override
	public Object accept(EvalVisitor visitor) {
		return visitor.visit(this);
	}
	
}
