package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.datarecord.DataVal;

import java.util.Map;

/**
 * Stateful: getProbabilities stores the winning category that getCategoryWithMaxProbability later
 * returns, so calls must be paired in order.
 */
public interface RegressionNormalization {
    /**
     * Calculate the probabilities according to given evaluationValue of all categories of target
     * @param categoryToEvaluation the map with key for category and value for evaluationValue, i.e. y
     * @return probabilities
     */
    double[] getProbabilities(Variable target, Map<Double, Double> categoryToEvaluation);

    /**
     * Return the category with max probability; getProbabilities should be called first
     * to compute the category with max probability.
     * @return category
     */
    DataVal getCategoryWithMaxProbability();

}
