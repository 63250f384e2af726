package com.qualara.ac.output.xmldata.pmml.tree;

/**
 * The operator of a PMML CompoundPredicate.
 */
public enum BooleanOperator {
	/**
	 * Declaration order fixes ordinal(), so new constants go at the end.
	 */
	or, and, xor, surrogate
}
