/*
 * Turns per-category evaluations into probabilities with the Cauchy distribution function 0.5 +
 * atan(x)/PI. Nominal targets give each of the first size-1 categories its own value and the last
 * category 1 minus their sum. Ordinal targets treat the values as cumulative and take differences
 * of consecutive ones.
 */
package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;

import java.util.Map;

/**
 * Mathematical procedure of calculating the probabilities in the case of cauchit normalization.
 *
 */
public class CauchitNormalization extends Normalization
{
    /**    
    *  @param target              Target variable.
    *  @param categoryToEvaluation Evaluation value of each category.  
    */
    public double[] getProbabilities(Variable target, Map<Double, Double> categoryToEvaluation)
    {
        // Must run first, because it calls init, which sets the size and bOrdinal fields used
        // below.
        double dPredValues[] = preGetProbabilities(target, categoryToEvaluation);
        double vCIsProbabilities[] = new double[size];
        
        double sum = 0.0, prevProb = 0.0, prob = 0.0;
        int iTargetCate = 0;
        
        for (iTargetCate = 0; iTargetCate < size-1; iTargetCate++)
        { 
            final double PI = 3.141592653589793;
                 
            // For x = 1 this gives 0.5 + 0.785/3.142 = 0.75, and a NaN evaluation stays NaN.
            prob =  0.5 + Math.atan(dPredValues[iTargetCate]) / PI;

            if(!bOrdinal)
            {
                vCIsProbabilities[iTargetCate] =  prob;               
                sum = sum + prob;
            }
            else
            {
                if(iTargetCate == 0)
                    vCIsProbabilities[iTargetCate] = prob;
                else
                    vCIsProbabilities[iTargetCate] = prob - prevProb;
                
                prevProb = prob;
            }
            
        }
                
        // After the loop iTargetCate equals size-1, so this fills the last slot.
        if(!bOrdinal)
            vCIsProbabilities[iTargetCate] = 1.0 - sum;
        else
            vCIsProbabilities[iTargetCate] = 1.0 - prob;
        
        return vCIsProbabilities;
    }       
}
