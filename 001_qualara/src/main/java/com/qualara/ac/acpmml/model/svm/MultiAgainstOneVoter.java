package com.qualara.ac.acpmml.model.svm;

import com.qualara.ac.acmetadata.Variable;

/**
 * One-against-one voter instance
 */
public class MultiAgainstOneVoter extends Voter {
    
    /**
     * @param target, the target variable
     */
    public MultiAgainstOneVoter(Variable target){
        // Arrays are sized by category count, and each machine's chosen category is used as an
        // index into them.
        int categories = (int)target.getEncoder().getNumOfCategories();
        this.probablities = new double[categories];
        this.votes = new double[categories];
    }
    /**
     * predict the target category value of a one-against-one model
     * @param machines, support vector machines list
     * @param values, the scoring values of all machines
     * @return double, the target category encoding
     */
    @Override
    public double predict(VectorMachine[] machines, double[] values) {
        int targetCategory = -1;
        
        //reset the votes
        for(int i = 0; i < this.votes.length; i ++){
            this.votes[i] = 0;
        }
        
        // Each machine casts one vote, so values and machines must match in length and order.
        for(int i = 0; i < values.length; i ++){
            int category = MultiAgainstOneVoter.classify(machines[i], values[i]);
            this.votes[category] += 1;
        }
        
        //determine the winner
        double confidence = 0;
        // Probability is the vote share. For example, with 3 machines and votes {2,1,0}, the
        // probabilities are {0.667,0.333,0}. The strict less-than gives ties to the lowest
        // category index. If there are no votes, the result is -1.
        for(int i = 0; i < this.probablities.length; i ++){
            double probablity =  this.votes[i] * 1.0D / machines.length;
            if(confidence < probablity){
                confidence = probablity;
                targetCategory = i;
            }
            this.probablities[i] = probablity;
        }
        this.confidence = confidence;
        
        return targetCategory;
    }
    
    /**
     * @param machine, the vector machine used to run classification
     * @param value, the scoring value of the vector machine against
     * @return the category chosen by the vector machine
     */
    public static int classify(VectorMachine machine, Double value){
        // A score exactly at the threshold votes for the alternate category.
        if(value < machine.getThreshold()){
            return machine.getTargetCategory();
        }else{
            return machine.getAlternateTargetCategory();
        }
    }
    
    double[] votes = null;
}
