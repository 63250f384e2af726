/*
 * Pairs one input value with its counts per target category; each list entry becomes one row of a
 * discrete predictor's joint probability table, in list order.
 */
package com.qualara.ac.acpmml.model.naivebayes;

import java.io.Serializable;
import java.util.List;

public class PairCounts implements Serializable {
	private String value;
	private List<TargetValueCount> targetValueCounts;

	public PairCounts(String value, List<TargetValueCount> targetValueCounts) {
		this.value = value;
		this.targetValueCounts = targetValueCounts;
	}

	public String getValue() {
		return value;
	}

	public List<TargetValueCount> getTargetValueCounts() {
		return targetValueCounts;
	}
}
