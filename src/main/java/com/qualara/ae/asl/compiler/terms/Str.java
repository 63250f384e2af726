/*
 * String literal term; type checking reaches the visitor's Str overload through accept.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeState;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitable;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitor;

/**
 * String literal whose getName is "string"; it prints quoted.
 */
public class Str extends Literal implements TypeVisitable {

	private String value;

	public Str(String value) {
		super("string");
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public Type accept(TypeVisitor visitor, TypeState state) {
		return visitor.visit(this, state);
	}

	/**
	 * Wraps the text in double quotes as is, so abc prints as "abc".
	 */
	@Override
	public String toString() {
		return "\"" + value + "\"";
	}
}
