package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.math.MissingValue;

import java.util.Map;

/**
 * Mathematical procedure of calculating the probabilities in the case of logit normalization.
 *
 */
public class LogitNormalization extends Normalization
{
    /**
    *  Logit normalization is used to compute the probabilities of each category if the normalationMethod equals "logit" in RegressionModel element.
    *  For nominal targets the values are shifted by their maximum before exponentiation, which avoids overflow
    *  when dPredValues[j] is large:
    *    P[targetCate] =  exp(dPredValues[targetCate] - rmax) / sum(exp(dPredValues[j] - rmax))
    *  Missing values in dPredValues are skipped.
    *  @param target               Target variable.
    *  @param categoryToEvaluation Evaluation value of each category. 
    */
    public double[] getProbabilities(Variable target, Map<Double, Double> categoryToEvaluation)
    {
        double dPredValues[] = preGetProbabilities(target, categoryToEvaluation);
        double vCIsProbabilities[] = new double[size];
        if(bOrdinal)
        {   
            double result = 0.0, prevResult = 0.0;
            for (int iTargetCat=0;iTargetCat<size-1;iTargetCat++)
            {
                double linPred = dPredValues[iTargetCat];
                // Ordinal branch: logistic CDF exp(x)/(1+exp(x)) gives cumulative probabilities.
                // For x = 0 that is 0.5. Cut off at the exp limits to avoid overflow.
                if (linPred  > LogitNormalization.maxExp)
                    result = 1.0;
                else if(linPred > LogitNormalization.minExp)
                {
                    result = Math.exp(linPred);
                    result /= (1.0+result);
                }
                else
                    result = 0.0;
                vCIsProbabilities[iTargetCat] = result-prevResult;
                prevResult = result;
            }
            // If size is 1 the loop does not run and this category gets 1.0.
            vCIsProbabilities[size-1] = 1.0 - result;
        }
        else
        {   
            // Unlike the exp variant, rmax is the largest non-missing value and can be negative, so small
            // values are scaled up instead of all underflowing. Missing values are not considered.
            double rmax = Double.NEGATIVE_INFINITY;
            for(int j=0; j<size; j++)
            {
                if(!MissingValue.isMissing(dPredValues[j]) && dPredValues[j] > rmax)
                    rmax = dPredValues[j];
            }
            
            
            double ssum = 0.0;
            for(int j=0; j<size; j++)
            {
                // Missing categories keep probability 0 and are left out of ssum.
                if(!MissingValue.isMissing(dPredValues[j]))
                {
                    if(dPredValues[j]-rmax < LogitNormalization.minExp)
                        vCIsProbabilities[j] = 0.0;
                    else
                        vCIsProbabilities[j] = Math.exp(dPredValues[j]-rmax);
                    ssum += vCIsProbabilities[j];
                }
            }
                
            for(int j=0; j<size; j++)
                vCIsProbabilities[j] /= ssum;
        }
            
        return vCIsProbabilities;
    }   

}
