package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;

import java.util.Map;

/**
 * Mathematical procedure of calculating the probabilities in the case of none normalization.
 *
 */
public class NoneNormalization extends Normalization
{
    /**
    *  none normalization is used to compute the probabilities of each category if the normalationMethod equals "none" in RegressionModel element.
    *  @param target               Target variable.
    *  @param categoryToEvaluation Evaluation value of each category.
    */        
    public double[] getProbabilities(Variable target, Map<Double, Double> categoryToEvaluation)
    {
        double dPredValues[] = preGetProbabilities(target, categoryToEvaluation);
        double vCIsProbabilities[] = new double[size];
        
        // With two categories the first value is taken as a probability clipped to [0, 1]; the
        // second is its complement.
        if(size == 2)//binary target: clamp the first value to [0, 1]
        {
            if(dPredValues[0]<0)
                vCIsProbabilities[0] = 0.0;
            else if(dPredValues[0]>1)
                vCIsProbabilities[0] = 1;
            else
                vCIsProbabilities[0] = dPredValues[0];
            vCIsProbabilities[1] = 1 - vCIsProbabilities[0];
        }
        else
        {
            // rmax starts at 0 and is only used to zero values lying more than 708 below it; the
            // values themselves are used without any transform.
            double sum, rmax = 0.0;
            for(int j=0; j<size; j++)
            {
                double value = dPredValues[j];
                if(value > rmax)
                    rmax = value;
            }
            
            sum = dPredValues[0];
            if(dPredValues[0]-rmax < CloglogNormalization.minExp)
                sum = 0.0;
                
            vCIsProbabilities[0] = sum;
            for(int i=1; i<size-1; i++)
            {
                if (bOrdinal)
                {
                    if (dPredValues[i]-rmax<CloglogNormalization.minExp)
                        vCIsProbabilities[i] = 0.0;
                    else
                    {
                        sum = dPredValues[i];
                        // Ordinal values are cumulative, so each category gets the difference from
                        // the previous raw value, and sum ends as the last cumulative value kept.
                        vCIsProbabilities[i] = sum - dPredValues[i-1];
                    }
                }
                else
                {
                    if(dPredValues[i]-rmax < CloglogNormalization.minExp)
                        vCIsProbabilities[i] = 0.0;
                    else
                    {
                        vCIsProbabilities[i] = dPredValues[i];
                        sum += dPredValues[i];
                    }
                }
            }
            // Nothing is clamped here, so inputs outside [0, 1] can make this negative or above 1.
            vCIsProbabilities[size-1] = 1.0 - sum;
        }
                
        return vCIsProbabilities;
    }
    
    
}
