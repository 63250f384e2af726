package com.qualara.ae.aslhelpers;

import java.util.List;

/**
 * A call of an analytic function (a reader, a component, a writer) in an ASL program. Its
 * arguments are the names of the values the program declares for it, "_" where an argument is
 * left empty; the function it follows gives it its records.
 */
public class AslFunction {

	private final String name;
	private final List<String> arguments;
	private final AslFunction input;

	AslFunction(String name, List<String> arguments, AslFunction input) {
		this.name = name;
		this.arguments = arguments;
		this.input = input;
	}

	public String getName() {
		return name;
	}

	public AslFunction getInput() {
		return input;
	}

	/**
	 * The flow that ends with this function: "read(c0) -> ta(c1, _, _)".
	 */
	String toFlowText() {
		StringBuilder sb = new StringBuilder();
		// A function with no input starts its flow. Otherwise its input's flow is written first,
		// recursively, as in "read(c0) -> ta(c1, _, _)".
		if (input != null) {
			sb.append(input.toFlowText()).append(" -> ");
		}
		sb.append(name).append('(');
		// Arguments are joined by ", " with none trailing. An empty list gives "name()".
		for (int i = 0; i < arguments.size(); i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(arguments.get(i));
		}
		return sb.append(')').toString();
	}
}
