package com.qualara.output.spec.generated;

/**
 * The format of a value: a string, or a number (decimals, separators, affixes, significance), or a date and time (pattern, zone).
 */
public class TextFormat extends AbstractSpec {

	/**
	 * Boolean members accept text too: "true" in any case is true, all other text false. Text
	 * given for numbers is parsed as Double.
	 */
	public Boolean string;
	public Number stringWidth;
	public Number decimals;
	public String decimalSeparator;
	public String thousandsSeparator;
	public String prefix;
	public String suffix;
	public String negPrefix;
	public String negSuffix;
	public Boolean positiveInfinity;
	public Boolean negativeInfinity;
	public Boolean sigValue;
	public String dateTimePattern;
	public String timeZone;
	public String locale;
}
