package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;

import java.util.Map;

/**
 * Mathematical procedure of calculating the probabilities in the case of exp normalization.
 *
 */
public class ExpNormalization extends Normalization
{
    /**
    *  Exp normalization is used to compute the probabilities of each category if the normalationMethod equals "exp" in RegressionModel element.
    *  The values are shifted by their maximum (or 0 if larger) before exponentiation to avoid overflow:
    *    P[targetCate] = exp(dPredValues[targetCate] - rmax) / sum(exp(dPredValues[j] - rmax))
    *  @param target               Target variable.
    *  @param categoryToEvaluation Evaluation value of each category.  
    */
    public double[] getProbabilities(Variable target, Map<Double, Double> categoryToEvaluation)
    {
        double dPredValues[] = preGetProbabilities(target, categoryToEvaluation);
        double vCIsProbabilities[] = new double[size];
        
        // Starting rmax at 0 means the shift is max(0, largest value). Only larger values are
        // reduced, which keeps exp from overflowing; the common factor cancels when dividing by
        // ssum.
        double rmax = 0.0;
        for(int j=0; j<size; j++)
        { 
            double value = dPredValues[j];
            if(value > rmax)
                rmax = value;
        }
        
        double ssum = 0.0;
        for(int j=0; j<size; j++)
        {
            double value = dPredValues[j];
            // Terms more than 708 below the shift would underflow, so they are set to 0 directly.
            if(value - rmax < CloglogNormalization.minExp)
                vCIsProbabilities[j] = 0.0;
            else
                vCIsProbabilities[j] = Math.exp(value - rmax);
            ssum += vCIsProbabilities[j];
        }
            
        for(int j=0; j<size; j++)
            vCIsProbabilities[j] /= ssum;
            
        return vCIsProbabilities;
    }       
}
