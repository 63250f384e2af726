/*
 * Kinds of expression that an Expression reports through getType.
 */
package com.qualara.ac.acpmml.transformations;

public enum ExpressionType
{
	Unknown,
	Constant,
	FieldRef,
	NormContinuous,
	NormDiscrete,
	Discretize,
	MapValues,
	TextIndex,
	Apply,
	Aggregate,
	Lag
}
