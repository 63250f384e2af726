/*
 * Turns raw per-category evaluations into softmax probabilities and records the most likely
 * category.
 */
package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;

import java.util.Map;

public class SoftMaxNormalization extends Normalization {

    @Override
    public double[] getProbabilities(Variable target, Map<Double, Double> categoryToEvaluation) {
        preGetProbabilities(target, categoryToEvaluation);

        // The largest value, never below 0 because of the start value, is subtracted before exp so
        // no term overflows.
        double rmax = 0;
        for (int j = 0; j < size; j++) {
            double value = dPredValues[j];
            if (value > rmax) {
                rmax = value;
            }
        }
        // Values more than 708 below the maximum count as 0. The rest become exp(value - max) and
        // are then divided by their sum. Example: values 1 and 2 give exp(-1) ≈ 0.368 and 1, sum
        // 1.368, probabilities 0.269 and 0.731.
        double ssum = 0;
        for (int j = 0; j < size; j++) {
            double value = dPredValues[j];
            if (value - rmax < -708) {
                vCIsProbabilities[j] = 0;
            } else {
                vCIsProbabilities[j] = Math.exp(value - rmax);
            }
            ssum += vCIsProbabilities[j];
        }
        for (int j = 0; j < size; j++) {
            vCIsProbabilities[j] /= ssum;
        }
        computeCategoryWithMaxProbability(vCIsProbabilities, categories);
        return vCIsProbabilities;
    }

}
