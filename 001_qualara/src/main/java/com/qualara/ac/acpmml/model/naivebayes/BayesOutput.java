/*
 * Carries the target field's count for each category; the model smooths these counts into prior
 * probabilities and uses them to break ties between equally probable categories.
 */
package com.qualara.ac.acpmml.model.naivebayes;

import java.io.Serializable;
import java.util.List;

public class BayesOutput implements Serializable {
	private String fieldName;
	private List<TargetValueCount> targetValueCounts;

	public BayesOutput(String fieldName, List<TargetValueCount> targetValueCounts) {
		this.fieldName = fieldName;
		this.targetValueCounts = targetValueCounts;
	}

	public List<TargetValueCount> getTargetValueCounts() {
		return targetValueCounts;
	}
}
