package com.qualara.ac.output.xmldata.pmml.common;

/**
 * How a field is shown: its measurement level as the output names it.
 */
public enum FieldShowingType {
	/**
	 * Declaration order fixes ordinal() and compareTo, so new constants go at the end.
	 */
	flag, continuous, nominal, ordinal, unknown
}
