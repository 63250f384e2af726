package com.qualara.output.spec.generated;

/**
 * A value of a variable.
 */
public class StringDataTextContent extends AbstractSpec {

	/**
	 * A numeric JSON value is kept as its text form.
	 */
	public String value;
	public String variable;
}
