package com.qualara.output.spec.generated;

/**
 * A variable by name.
 */
public class VariableTextContent extends AbstractSpec {

	/**
	 * Any JSON value here is read as its text.
	 */
	public String variable;
	public String label;
}
