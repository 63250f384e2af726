/*
 * Character literal term; type checking reaches the visitor's Chr overload through accept.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeState;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitable;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitor;

/**
 * Character literal whose getName is "char"; it prints single-quoted.
 */
public class Chr extends Literal implements TypeVisitable {

	private Character value;

	public Chr(Character value) {
		super("char");
		this.value = value;
	}

	@Override
	public Character getValue() {
		return value;
	}

	@Override
	public Type accept(TypeVisitor visitor, TypeState state) {
		return visitor.visit(this, state);
	}

	/**
	 * Puts the character between single quotes as is, so x prints as 'x'.
	 */
	@Override
	public String toString() {
		return "'" + value + "'";
	}
}
