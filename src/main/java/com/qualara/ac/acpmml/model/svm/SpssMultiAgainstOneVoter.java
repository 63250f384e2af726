/*
 * Predicts among more than two categories. It turns the pairwise probability table into a Q
 * matrix, lets the estimator solve for one probability per category, and picks the largest.
 */
package com.qualara.ac.acpmml.model.svm;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.List;

public class SpssMultiAgainstOneVoter extends Voter {

    int categories = 0;
    MultiClassProbablilityEstimator estimator = null;
    
    public SpssMultiAgainstOneVoter(Variable target) {
        categories = target.getEncoder().getNumOfCategories();
        probablities = new double[categories];
        estimator = new MultiClassProbablilityEstimator(categories);
    }

    @Override
    public double predict(List<VectorMachine> machines, List<Double> values) {
        // Each call replaces the probability array with the estimator's result, and
        // getProbabilities returns that latest array.
        double[][] classProbabilites = SpssBinaryAgainstOneVoter.calcClassProbabilites(categories, machines, values);
        DenseSymMatrix qMatrix = createQMatrix(classProbabilites);
        
        probablities = estimator.estimate(categories, qMatrix);
        
        int targetCategory = 0;
        double maxProb = 0.0;
        
        for ( int i = 0; i < probablities.length; i++) {
            
            double prob = probablities[i];
            // The strict comparison keeps the earliest category on ties. If no probability exceeds
            // 0, the result is category 0 with confidence 0.
            if (maxProb < prob) {
                targetCategory = i;
                maxProb = prob;
            }
        }
        
        confidence = maxProb; 
        return targetCategory;
    }

    // Builds the lower triangle of the symmetric Q matrix from the pairwise class probabilities.
    private DenseSymMatrix createQMatrix(double[][] classProbabilites){
        
        DenseSymMatrix qMatrix = new DenseSymMatrix(categories);
        
        for ( int i = 0; i < categories; i++){
            
            for ( int j = 0; j <= i; j++) {
                double q = 0.0;
                
                // A diagonal entry sums the squared probabilities in column i over all categories.
                // An off-diagonal entry is -P[i][j]*P[j][i], so P[0][1] = 0.8 gives -0.8*0.2 =
                // -0.16.
                if (i==j) {
                    
                    for ( int k = 0; k < categories; k++){
                        double prob = classProbabilites[k][j]; 
                        q += prob * prob;
                    }
                    
                    qMatrix.setElem(i, j, q);
                } else {
                    q = (-classProbabilites[i][j]) * classProbabilites[j][i];
                    qMatrix.setElem(i, j, q);
                }
            }
        }
        return qMatrix;
    }
    
    @Override
    public double[] getProbabilities() {
        return probablities;
    }
}
