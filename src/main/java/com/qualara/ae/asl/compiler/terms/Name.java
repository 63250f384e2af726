/*
 * Identifier term whose text serves as both its value and its name. It takes part in type checking
 * and in evaluation, reaching the visitor overloads for Name through its two accept methods.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeState;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitable;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitor;
import com.qualara.ae.asl.interpreter.EvalVisitor;

/**
 * A name: of a value, a function, an argument or a record field.
 */
public class Name extends Term implements TypeVisitable {

	private String value;

	public Name(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String getName() {
		return value;
	}

	@Override
	public String toString() {
		return value;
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
