package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;

import java.util.Map;

/**
 * Mathematical procedure of calculating the probabilities in the case of cloglog normalization.
 *
 */
public class CloglogNormalization extends Normalization
{
    /**
    *  Cloglog normalization is used to compute the probabilities of each category if the normalationMethod equals "cloglog" 
    *  in RegressionModel element.
    *  
    *  @param target               Target variable.
    *  @param categoryToEvaluation Evaluation value of each category.
    */    
    public double[] getProbabilities(Variable target, Map<Double, Double> categoryToEvaluation)
    {
        double dPredValues[] = preGetProbabilities(target, categoryToEvaluation);
        double vCIsProbabilities[] = new double[size];
        
        double sum = 0.0, prevProb = 0.0, prob = 0.0;
        int iTargetCate = 0;
        
        for (iTargetCate = 0; iTargetCate < size-1; iTargetCate++)
        {            
            double linPred = dPredValues[iTargetCate];
            
            // Past maxExp, exp(exp(x)) would overflow, so the limit of 1 is used directly; at or
            // below minExp, exp(x) underflows and the probability is 0.
            if (linPred > CloglogNormalization.maxExp)
                prob = 1.0;
            else if(linPred > minExp)
            {
                // This computes 1 - exp(-exp(x)); for x = 0 that is 1 - e^-1, about 0.632.
                prob = -Math.exp(linPred);
                if ( prob < CloglogNormalization.minExp)
                    prob = 1.0;//exp(prob) is negligible here, so the probability is 1.
                else
                    prob = 1.0 - Math.exp(prob);
            }
            else
                prob = 0.0;
            
            if(!bOrdinal)
            {
                // For nominal targets the running sum is capped at 1, so the remainder given to
                // the last category never goes negative.
                if(prob + sum > 1.0)
                    prob = 1.0 - sum;
                vCIsProbabilities[iTargetCate] =  prob;
                sum += prob;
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
                
        if(!bOrdinal)
            vCIsProbabilities[iTargetCate] = 1.0 - sum;
        else
            vCIsProbabilities[iTargetCate] = 1.0 - prob;
        
        return vCIsProbabilities;
    }       
}
