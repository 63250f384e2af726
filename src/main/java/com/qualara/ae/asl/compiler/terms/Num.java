package com.qualara.ae.asl.compiler.terms;

/**
 * Base class of the number literals.
 */
public abstract class Num extends Literal {

	protected Num(String name) {
		super(name);
	}

	@Override
	public abstract Number getValue();

	@Override
	public String toString() {
		// Subclasses print through getValue, so a null value prints as "null".
		return String.valueOf(getValue());
	}
}
