/*
 * Integer literal term holding a 64-bit value; type checking reaches the visitor's Int overload
 * through accept.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeState;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitable;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitor;

/**
 * Integer literal whose getName is "int".
 */
public class Int extends Num implements TypeVisitable {

	private Long value;

	/**
	 * Takes a primitive long and boxes it, so getValue never returns null.
	 */
	public Int(long value) {
		super("int");
		this.value = value;
	}

	@Override
	public Long getValue() {
		return value;
	}

	@Override
	public Type accept(TypeVisitor visitor, TypeState state) {
		return visitor.visit(this, state);
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
