package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;

import java.util.Map;

/**
 * Mathematical procedure of calculating the probabilities in the case of loglog normalization.
 *
 */
public class LoglogNormalization extends Normalization
{
    /**
    *  Loglog normalization is used to compute the probabilities of each category if the normalationMethod equals "loglog" in RegressionModel element.
    *  @param target               target variable.
    *  @param categoryToEvaluation The evaluation value of each category.
    *  @return the probabilities of each category. 
    */            
    public double[] getProbabilities(Variable target, Map<Double, Double> categoryToEvaluation)
    {
        double dPredValues[] = preGetProbabilities(target, categoryToEvaluation);
        double vCIsProbabilities[] = new double[size];
        
        double sum = 0.0, prevProb = 0.0, prob = 0.0;
        int iTargetCate = 0;
        
        for (iTargetCate = 0; iTargetCate < size-1; iTargetCate++)
        { 
            // Loglog probability is exp(-exp(-x)). It is computed on -x, so the cutoffs are the
            // reverse of cloglog: a large -x gives 0 and a very negative -x gives 1.
            double linPred = -dPredValues[iTargetCate];
            
            if (linPred > LoglogNormalization.maxExp)
                prob = 0.0;
            else if(linPred > minExp)
            {
                // For x = 0 this gives exp(-1), about 0.368.
                prob = -Math.exp(linPred);
                if (prob > LoglogNormalization.minExp)
                    prob = Math.exp(prob);
                else
                    prob = 0.0;
            }
            else
                prob = 1.0;
            
            if(!bOrdinal)
            {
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
