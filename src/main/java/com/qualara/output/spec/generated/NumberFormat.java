package com.qualara.output.spec.generated;

/**
 * A number format by its kind and symbols.
 */
public class NumberFormat extends AbstractSpec {

	public String formatType;
	/**
	 * Text is parsed as Double, so "2" reads as 2.0.
	 */
	public Number decimalPlaces;
	public String decimalSymbol;
	public String groupingSymbol;
}
