/*
 * Holds one model input's field name, per-target statistics, optional derived field and pair
 * counts. Only the name and the derived field are readable here. NaiveBayesBaseModel keys its
 * input map by that name and uses the derived field in place of the predictor.
 */
package com.qualara.ac.acpmml.model.naivebayes;

import com.qualara.ac.acpmml.transformations.TransformVar;

import java.util.List;

/**
 * Describes one input field of a naive Bayes model.
 *
 */
public class BayesInput {
    private String fieldName;
    private List<TargetValueStat> targetValueStats;
    /**
     * May be null, and the caller then keeps the original predictor variable.
     */
    private TransformVar derivedField;
    private List<PairCounts> allPairCounts;

    public BayesInput(String fieldName, List<TargetValueStat> targetValueStats, TransformVar derivedField, List<PairCounts> allPairCounts) {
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
