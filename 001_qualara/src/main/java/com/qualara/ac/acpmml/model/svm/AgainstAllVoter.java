package com.qualara.ac.acpmml.model.svm;

import com.qualara.ac.acmetadata.Variable;

import java.util.Collections;
import java.util.List;

/**
 * One-against-all voter instance
 */
public class AgainstAllVoter extends Voter {
    
    /**
     * target is not used here. maxWins selects whether the highest or the lowest machine score
     * wins.
     */
    public AgainstAllVoter(Variable target, boolean maxWins){
        this.maxWinds = maxWins;
    }
    
    /**
     * Returns the category of the first machine holding the extreme score, so ties go to the
     * earlier machine. values must line up one-to-one with machines and be non-empty;
     * Collections.min throws on an empty list.
     */
    public double predict(List<VectorMachine> machines, List<Double> values) {
        int i = 0;
        
        if(!this.maxWinds){
            Double min = Collections.min(values);
            for(Double value : values){
                // This compares Double references, not values. A boxed value equal to min but held
                // in a different object will not match here, and i can then run past the end.
                if(min == value)
                    break;
                else {
                    i ++;
                }
            }
        } else {
            Double max = Collections.max(values);
            for(Double value : values){
                if(max == value)
                    break;
                else {
                    i ++;
                }
            }
        }
        
        return machines.get(i).getTargetCategory();
    }
    
    /**
     * predict the target category value of a one-against-all model
     * @param machines, support vector machines list
     * @param values, the scoring values of all machines
     * @return double, the target category encoding
     */
    @Override
    public double predict(VectorMachine[] machines, double[] values) {
        // Same selection over arrays. The first extreme value wins ties. An empty array throws in
        // min or max.
        int i = 0;
        if(!this.maxWinds){
            Double min = this.min(values);
            // Each element is autoboxed, and the comparison is done on the unboxed double values.
            for(Double value : values){
                if(min.doubleValue() == value.doubleValue())
                    break;
                else {
                    i ++;
                }
            }
        } else {
            Double max = this.max(values);
            for(Double value : values){
                if(max.doubleValue() == value.doubleValue())
                    break;
                else {
                    i ++;
                }
            }
        }
        
        return machines[i].getTargetCategory();
    }
    
    /**
     * @param values, a minimum value in the list is required
     * @return a minimum value
     */
    private double min(double[] values){
        // Starts from values[0], so an empty array throws ArrayIndexOutOfBoundsException.
        double result = values[0];
        for(int i = 0; i < values.length; i ++){
            if(result > values[i])
                result = values[i];
        }
        return result;
    }
    
    /**
     * @param values, a maximum value in the list is required
     * @return a maximum value
     */
    private double max(double[] values){
        double result = values[0];
        for(int i = 0; i < values.length; i ++){
            if(result < values[i])
                result = values[i];
        }
        return result;
    }
    
    //if maxWinds is true, the prediction should assign the maximum value in the list
    private boolean maxWinds = false;
}
