package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.compiler.types.Type;

/**
 * A lambda parameter: its name and, when declared or inferred, its type.
 */
public class Arg extends Term {

	private String argName;
	private Type type;

	public Arg(String argName) {
		this.argName = argName;
	}

	public Arg(String argName, Type type) {
		this.argName = argName;
		this.type = type;
	}

	public String getArgName() {
		return argName;
	}

	/**
	 * Null when the parameter has no declared type yet.
	 */
	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	@Override
	public String getName() {
		return argName;
	}

	@Override
	public String toString() {
		// An untyped parameter prints as its bare name, and a typed one as "name : type".
		return type == null ? argName : argName + " : " + type;
	}
}
