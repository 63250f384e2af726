/*
 * Kinds of result a ResultField can carry, each with a fixed index equal to its declaration
 * position, from 0 to 23.
 */
package com.qualara.ac.acpmml.common;

public enum ResultFeature {
	predictedValue(0), predictedDisplayValue(1), transformedValue(2), decision(
			3), probability(4), affinity(5), residual(6), standardError(7), clusterId(
			8), clusterAffinity(9), entityId(10), entityAffinity(11), warning(
			12), ruleValue(13), reasonCode(14), antecedent(15), consequent(16), rule(
			17), ruleId(18), confidence(19), support(20), lift(21), leverage(22), recordId(
			23);
	
	protected int index ;

	/**
	 * Only an exact, case-sensitive constant name matches; any other string, including null,
	 * yields null.
	 */
	public static ResultFeature fromString(String valueStr) {
		for (ResultFeature t : ResultFeature.values()) {
			if (t.name().equals(valueStr))
				return t;
		}
		return null;
	}
	ResultFeature(int index){
		this.index = index;
	}
	public int getIndex() {
		return index;
	}
}
