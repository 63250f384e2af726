/*
 * Holds one input field's name, its per-target statistics, its pair counts and an optional derived
 * field; the model keys these by field name and, during setup, scores a predictor through its
 * derived field when one is set.
 */
package com.qualara.ac.acpmml.model.naivebayes;

import com.qualara.ac.acpmml.transformations.TransformVar;

import java.io.Serializable;
import java.util.List;

public class BayesInput implements Serializable {
	private String fieldName;
	private List<TargetValueStat> targetValueStats;
	private TransformVar derivedField;
	private List<PairCounts> allPairCounts;

	/**
	 * Only the name and derived field can be read back, and both statistics lists are kept as
	 * passed.
	 */
	public BayesInput(String fieldName, List<TargetValueStat> targetValueStats, TransformVar derivedField,
			List<PairCounts> allPairCounts) {
		this.fieldName = fieldName;
		this.targetValueStats = targetValueStats;
		this.derivedField = derivedField;
		this.allPairCounts = allPairCounts;
	}

	public String getFieldName() {
		return fieldName;
	}

	public TransformVar getDerivedField() {
		return derivedField;
	}
}
