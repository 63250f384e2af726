package com.qualara.ac.output.xmldata.pmml.tree;

/**
 * The operator of a PMML SimplePredicate.
 */
public enum Operator {
	/**
	 * isMissing and isNotMissing take no value; the other operators compare with one.
	 */
	equal, notEqual, lessThan, lessOrEqual, greaterThan, greaterOrEqual, isMissing, isNotMissing
}
