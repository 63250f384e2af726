package com.qualara.util;

/**
 * Holds the product copyright statements.
 *
 */
public class StatisticsCopyright
{
	/**
	 * Text starts with two line breaks and ends with one, so it can be appended straight after
	 * other output.
	 */
	public static final String IBM_COPYRIGHT =
		"\n\n" + 
		"Licensed Materials - Property of Example Corp\n" +
		"Example Products: Statistics Common\n" +
		"(C) Copyright Example Corp. 1989, 2011.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n" +
		"\n";
	
	
	/**
	 * A shorter copyright statement for when size limitations on the
	 * string are an issue.
	 */
	public static final String IBM_COPYRIGHT_SHORT =
		"\n\n" + 
		"(C) Copyright Example Corp. 1989, 2011.\n" +
		"\n";
	
	
}
