/*
 * Predicts one of two categories from machine 0. It turns the machine's decision value into a
 * probability through a logistic using the machine's paramA and paramB. The static
 * calcClassProbabilites builds the pairwise probability table and is also used by
 * SpssMultiAgainstOneVoter.
 */
package com.qualara.ac.acpmml.model.svm;

import com.qualara.ac.acmetadata.Variable;

import java.util.List;

public class SpssBinaryAgainstOneVoter extends Voter {
    
    /**
     * Lower bound for a pairwise probability; the upper bound is 1 minus this value, which keeps
     * every entry strictly between 0 and 1.
     */
    static double constProb = 1e-7;
    int categories = 0;
 
    public SpssBinaryAgainstOneVoter(Variable target) {
        categories = target.getEncoder().getNumOfCategories();
        probablities = new double[categories];
        
    }

    @Override
    public double predict(List<VectorMachine> machines, List<Double> values) {
        // The first probability slot holds table entry [0][1] and the second its complement. A tie
        // goes to the response category. For example, a value of 0.3 gives 0.3 and 0.7, so the
        // prediction is the alternate category with confidence 0.7. When the non-response category
        // is negative, the result is the response category with confidence 0.
        int targetCategory = -1 ;
        
        double[][] classProbabilites = calcClassProbabilites(categories, machines, values);
        double maxProb = 0.0;
        targetCategory  = machines.get(0).responseCategory; 
        int alternateCategory = machines.get(0).nonResponseCategory;

        if (alternateCategory >= 0) {
            probablities[0] = classProbabilites[0][1];
            probablities[1] = 1 - probablities[0]; 
            
            if ( probablities[0] >= probablities[1]) {
                maxProb = probablities[0];
            }else {
                maxProb = probablities[1];
                targetCategory = alternateCategory;
            }
           
        }
        
        confidence = maxProb;
        return targetCategory;
    }
    
    // Logistic of -(value * paramA + paramB), evaluated so that exp never overflows.
    private static double computeZ (double value, double paramA, double paramB) {
        double Z = value * paramA + paramB;
        
        if (Z > 0) {
            double exp =  Math.exp(-Z); 
            Z = exp / ( 1 + exp);
            
        }else{
            Z = 1.0 / (1 + Math.exp(Z));
        }
        return Z;
    }
    
    /**
     * Machines are taken in pair order (0,1), (0,2), ..., (1,2), and so on; for 3 categories,
     * machines 0, 1 and 2 cover (0,1), (0,2) and (1,2). Entry [i][j] holds the clamped logistic
     * value and [j][i] its complement. The diagonal stays 0, as do any pairs left over once the
     * machines run out.
     */
    public static double[][] calcClassProbabilites( int categories, List<VectorMachine> machines, List<Double> values){
        
        double[][] classProbabilites = new double[categories][categories];        
        
        int iMachine = 0;
        for ( int i = 0; i < categories; i++){
            
            for (int j = i+1; j < categories; j++) {
                
                 if ( iMachine < machines.size()) {
                     VectorMachine vm = machines.get(iMachine);
                     double Z = computeZ(values.get(iMachine), vm.getParamA(), vm.getParamB());
                                   
                    if ( Z < constProb) {
                        classProbabilites[i][j] = constProb;
                    } else if ( Z > (1 - constProb)) {
                        classProbabilites[i][j] = 1 - constProb;
                    }else{
                        classProbabilites[i][j] = Z;
                    }
                    
                    classProbabilites[j][i] = 1 - classProbabilites[i][j] ;
                    
                     iMachine++;
                 }
            }
        }        

        return classProbabilites;
       
    }

}
