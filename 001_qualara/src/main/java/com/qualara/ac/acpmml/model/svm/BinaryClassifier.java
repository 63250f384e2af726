/*
 * Predicts a class from a single support vector machine score by comparing that score with the
 * machine's threshold. It records the chosen class as a one-hot probability array and returns the
 * class encoding.
 */
package com.qualara.ac.acpmml.model.svm;

import com.qualara.ac.acmetadata.Variable;

import java.util.Arrays;

public class BinaryClassifier extends Voter {

    BinaryClassifier(boolean maxWins, Variable target) {
        this.maxWins = maxWins;
        // The probability array has one slot per target category, so every category encoding a
        // machine returns must lie in 0..count-1.
        this.probablities = new double[(int)target.getEncoder().getNumOfCategories()];
    }

    @Override
    public double predict(VectorMachine[] machines, double outputValue) {
        int targetCategory = -1;
        VectorMachine vectorMachine = machines[0]; //there's only one vector machine in binary classification
        
        // A score equal to the threshold picks the alternate category in both modes. For example,
        // with threshold 0 and maxWins false, a score of -0.3 picks the target category and 0
        // picks the alternate.
        if(!this.maxWins){
            if(outputValue < vectorMachine.getThreshold())
                targetCategory = vectorMachine.getTargetCategory();
            else 
                targetCategory = vectorMachine.getAlternateTargetCategory();
        } else {
            if(outputValue > vectorMachine.getThreshold())
                targetCategory = vectorMachine.getTargetCategory();
            else
                targetCategory = vectorMachine.getAlternateTargetCategory();
        }
        
        // Clears every slot before each prediction so only the current winner holds 1.0.
        Arrays.fill(this.probablities, 0.0D);
        this.probablities[targetCategory] = 1.0D;
        
        return targetCategory;
    }

    @Override
    public double predict(VectorMachine[] machines, double[] values) {
        // Only the first score is read; any later entries are ignored.
        return predict(machines, values[0]);
    }
    
    /**
     * if maxWins is false, select the output with significant lower value; otherwise, select the output with significant higher value
     */
    private boolean maxWins = false;
    
}
