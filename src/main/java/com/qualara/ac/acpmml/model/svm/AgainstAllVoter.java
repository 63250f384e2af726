/*
 * Turns one score per machine into a single category for one-against-all voting: it finds the
 * extreme score and returns the target category of the machine at that same position, so machines
 * and scores must be in the same order.
 */
package com.qualara.ac.acpmml.model.svm;

import com.qualara.ac.acmetadata.Variable;

import java.util.Collections;
import java.util.List;

public class AgainstAllVoter extends Voter {
    public AgainstAllVoter(Variable target, boolean maxWins) {
        this.maxWinds = maxWins;
    }


    @Override
    public double predict(List<VectorMachine> machine, List<Double> targetValues) {
        int index = 0;
        // With maxWinds false the lowest score wins, otherwise the highest; the loop stops at the
        // first position holding the element Collections.min or max returned, and an empty list
        // makes those calls throw NoSuchElementException.
        if (!this.maxWinds) {
            Double min = Collections.min(targetValues);
            for (final Double value : targetValues) {
                if (min == value)
                    break;
                index++;
            }
        } else {
            Double max = Collections.max(targetValues);
            for (final Double value : targetValues) {
                if (max == value)
                    break;
                index++;
            }
        }

        return machine.get(index).getTargetCategory();
    }

    private boolean maxWinds = false;
}
