package com.qualara.ac.acpmml.model.naivebayes;

import java.util.List;

/**
 * Holds the target field of a naive Bayes model and its value counts.
 *
 */
public class BayesOutput {
    private String fieldName;
    private List<TargetValueCount> targetValueCounts;

    public BayesOutput(String fieldName, List<TargetValueCount> targetValueCounts) {
        this.fieldName=fieldName;
        this.targetValueCounts=targetValueCounts;
    }

    /**
     * The naive Bayes base model reads these counts by index and expects them in the order of the
     * target categories.
     */
    public List<TargetValueCount> getTargetValueCounts() {
        return targetValueCounts;
    }
}
