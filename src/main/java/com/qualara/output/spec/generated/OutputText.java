package com.qualara.output.spec.generated;

/**
 * A text of the output (stringText, numericText, variableText, compositeText, stringDataText or numericDataText: the class of its key) and its footnotes (their indexes).
 */
public class OutputText extends AbstractSpec {

	/**
	 * Its key names the text part; objects of several keys stay maps.
	 */
	public Object text;
	public Number[] footnotes;
}
