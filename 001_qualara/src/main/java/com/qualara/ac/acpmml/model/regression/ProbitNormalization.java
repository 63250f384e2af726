package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.Map;

/**
 * Mathematical procedure of calculating the probabilities in the case of probit normalization.
 *
 */
public class ProbitNormalization extends Normalization
{
    /**
    *  Probit normalization is used to compute the probabilities of each category if the normalationMethod equals "probit" in RegressionModel element. 
    *  @param target               Target variable.
    *  @param categoryToEvaluation The evaluation value of each category. 
    */            
    public double[] getProbabilities(Variable target, Map<Double, Double> categoryToEvaluation)
    {
        double dPredValues[] = preGetProbabilities(target, categoryToEvaluation);
        double vCIsProbabilities[] = new double[size];
        
        double sum = 0.0, prevProb = 0.0, prob = 0.0;
        int iTargetCate = 0;
        
        for (iTargetCate = 0; iTargetCate < size-1; iTargetCate++)
        { 
            // Standard normal CDF of the linear predictor; for 0 this is 0.5.
            prob = DistributionFunctions.cdfNorm(dPredValues[iTargetCate],0.0,1.0); 
        
            // Unlike the cloglog variant, the nominal sum is not capped, so the remainder 1 - sum
            // can be negative when the first size-1 CDF values add up to more than 1.
            sum += prob;
            if(!bOrdinal)
                vCIsProbabilities[iTargetCate] = prob;
            else
            {
                if(iTargetCate == 0)
                    vCIsProbabilities[iTargetCate] = prob;
                else
                    vCIsProbabilities[iTargetCate] = prob - prevProb;
                
                prevProb = prob;
            }            
        }
        
        if(!bOrdinal)
            vCIsProbabilities[iTargetCate] = 1.0 - sum;
        else
            vCIsProbabilities[iTargetCate] = 1.0 - prob;
        
        
        return vCIsProbabilities;
    }           
    
}
