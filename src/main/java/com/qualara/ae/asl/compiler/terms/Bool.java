/*
 * Boolean literal term; type checking reaches the visitor's Bool overload through accept.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeState;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitable;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitor;

/**
 * Boolean literal whose getName is "boolean".
 */
public class Bool extends Literal implements TypeVisitable {

	private Boolean value;

	public Bool(Boolean value) {
		super("boolean");
		this.value = value;
	}

	@Override
	public Boolean getValue() {
		return value;
	}

	@Override
	public Type accept(TypeVisitor visitor, TypeState state) {
		return visitor.visit(this, state);
	}

	/**
	 * The boxed value may be null, since the constructor takes a Boolean; it then prints as null.
	 */
	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
