package com.qualara.ac.output.xmldata.pmml.common;

/**
 * A named field that tells how it is shown.
 */
public interface FieldShowingTypeProvider {

	String getName();

	/**
	 * Returns one of the FieldShowingType constants for the field named by getName.
	 */
	FieldShowingType getType();
}
