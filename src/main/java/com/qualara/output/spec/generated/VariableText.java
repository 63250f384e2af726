package com.qualara.output.spec.generated;

/**
 * The name (or label) of a variable.
 */
public class VariableText extends AbstractSpec {

	/**
	 * Chosen for a variableText key, as this field bears that name.
	 */
	public VariableTextContent variableText;
	public Boolean isTooltip;
	public Number maxLength;
}
