/*
 * Pairs one predictor category, kept as its raw string value, with that category's counts per
 * target value. NBayesInputBase treats each instance as one table row, in list order.
 */
package com.qualara.ac.acpmml.model.naivebayes;

import java.util.List;

/**
 * Counts of one predictor value per target value.
 *
 */
public class PairCounts {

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
