/*
 * Decides a two-class prediction from one score by comparing it with the first machine's threshold
 * and returning either that machine's target category or its alternate category.
 */
package com.qualara.ac.acpmml.model.svm;

import java.util.List;

public class BinaryClassifier extends Voter {
    BinaryClassifier(boolean maxWins) {
        this.maxWins = maxWins;
    }

    @Override
    public double predict(List<VectorMachine> machine, Double targetValue) {
        VectorMachine vectorMachine = machine.get(0);
        // With maxWins false a score below the threshold picks the target category, with maxWins
        // true a score above it does; a score equal to the threshold picks the alternate category
        // in both modes.
        if (!this.maxWins) {
            if (targetValue < vectorMachine.getThreshold())
                return vectorMachine.getTargetCategory();
            else
                return vectorMachine.getAlternateTargetCategory();
        } else {
            if (targetValue > vectorMachine.getThreshold())
                return vectorMachine.getTargetCategory();
            else
                return vectorMachine.getAlternateTargetCategory();
        }
    }

    @Override
    public double predict(List<VectorMachine> machine, List<Double> targetValues) {
        // Only the first score is read, and an empty list throws from get(0).
        return predict(machine, targetValues.get(0));
    }

    private boolean maxWins = false;
}
