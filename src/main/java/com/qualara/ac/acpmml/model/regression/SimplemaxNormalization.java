package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acpmml.base.ScoreUtils;

import java.util.Map;

/**
 * Probabilities are each evaluation divided by the sum, e.g. evaluations 1 and 3 give 0.25 and
 * 0.75.
 */
public class SimplemaxNormalization extends Normalization {
    @Override
    public double[] getProbabilities(Variable target, Map<Double, Double> categoryToEvaluation) {
        preGetProbabilities(target, categoryToEvaluation);
        // r = max(yi)
        double rmax = 0;
        for (int j = 0; j < size; j++) {
            double value = dPredValues[j];
            if (value > rmax) {
                rmax = value;
            }
        }
        // sum = sigma(yj) if yj - r > -708
        double dSumY = 0;
        for (int i = 0; i < size; i++) {
            // Values more than 708 below the maximum are dropped, matching the point where exp
            // underflows in softmax.
            if (dPredValues[i] - rmax > -708) {
                dSumY += dPredValues[i];
            }
        }
        // if sum != 0, pi = yi / sum (or 0 if yi - r < -708),
        // else, all pi are NaN and the predicted category is null
        if (dSumY != 0) {
            for (int i = 0; i < size; i++) {
                if (dPredValues[i] - rmax < -708) {
                    vCIsProbabilities[i] = 0;
                } else {
                    vCIsProbabilities[i] = dPredValues[i] / dSumY;
                }
            }
        } else {
            for (int j = 0; j < size; j++) {
                vCIsProbabilities[j] = Double.NaN;
            }
            categoryWithMaxProbability = ScoreUtils.makeNullVal(target);
        }

        if (bOrdinal) {
            // ordinal target: all probabilities are NaN
            for (int j = 0; j < size; j++) {
                vCIsProbabilities[j] = Double.NaN;
            }
        } else {
            computeCategoryWithMaxProbability(vCIsProbabilities, categories);
        }

        return vCIsProbabilities;
    }

}
