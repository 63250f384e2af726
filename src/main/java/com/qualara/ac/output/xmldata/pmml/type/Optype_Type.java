package com.qualara.ac.output.xmldata.pmml.type;

/**
 * The PMML optype of a field.
 */
public enum Optype_Type {
	/**
	 * The names follow the PMML optype words; declaration order fixes ordinal().
	 */
	categorical, ordinal, continuous
}
