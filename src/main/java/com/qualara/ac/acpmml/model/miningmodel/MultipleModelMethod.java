/*
 * Names the ways member model results are combined; fromString returns the constant whose name
 * matches the text exactly, otherwise unknown.
 */
package com.qualara.ac.acpmml.model.miningmodel;

/*
Multiple model method
 */
public enum MultipleModelMethod {
    unknown,
    majorityVote,
    weightedMajorityVote,
    average,
    weightedAverage,
    median,
    max,
    sum,
    selectFirst,
    selectAll,
    modelChain,
    weightedMedian;

    public static MultipleModelMethod fromString(String value) {
        for (MultipleModelMethod t : MultipleModelMethod.values()) {
            if (t.name().equals(value)) {
                return t;
            }
        }
        return unknown;
    }
}
