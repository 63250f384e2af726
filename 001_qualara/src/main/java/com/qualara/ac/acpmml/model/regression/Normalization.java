package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.datarecord.DataVal;

import java.util.Map;

/**
 * Normalization object for computing the probabilities of each category.
 * maxExp and minExp are used to judge if the exp computing will overflow or underflow.
 *
 */
public abstract class Normalization implements RegressionNormalization
{

    /**
     * These are roughly where Math.exp overflows (about 709.78) and underflows toward subnormal
     * values, kept a little inside those limits.
     */
    protected static final double maxExp = 709.0;
    protected static final double minExp = -708.0;
    protected boolean bOrdinal = false;
    /**
     * Stays -1 until init runs; subclasses size their arrays from it after preGetProbabilities.
     */
    protected int size = -1;
    
    protected DataVal[] categories;

    /**
     * Returns the category with the highest probability.
     */
    public DataVal getCategoryWithMaxProbability(double[] vCIsProbabilities)
    {
        int jmax = 0;
        double maxVal = vCIsProbabilities[0];
        for(int i = 1; i < vCIsProbabilities.length; i++)
        {
            // Strict greater-than keeps the earliest index on ties, and NaN entries are never
            // chosen.
            if(vCIsProbabilities[i] > maxVal)
            {
                maxVal = vCIsProbabilities[i];
                jmax = i;
            }
        }
        return categories[jmax];
    }

    /**
     * Runs only once: after the first target, later calls, even with a different target, keep the
     * cached categories, size and ordinal flag.
     */
    public void init(Variable target)
    {
        if(null == categories){
            this.categories = ScoreUtils.getCategories(target);            
            this.size = categories.length;
            this.bOrdinal = target.isOrdinal();
        }
    }

    /**
    *  In this method, categories are assumed to be sorted in value ascending order.
    *
    *  @param target               target variable.
    *  @param categoryToEvaluation the evaluation value of each category, keyed by encoded category value.
    *  @return the evaluation value of each category in category order; NaN where a category has no evaluation.
    */
    protected double[] preGetProbabilities(Variable target, Map<Double, Double>categoryToEvaluation)
    {
        Encoder encoder = target.getEncoder();
        this.init(target);
        
        double dPredValues[] = new double[size];

        //look up each category's evaluation by its encoded value
        for(int i=0; i<size; i++)
        {
            // Keys must be the encoder's encoded values, because the map is looked up with the
            // boxed double from encodeConst.
            double encodeCategory = encoder.encodeConst(categories[i]);
            Double linPred = (Double)categoryToEvaluation.get(encodeCategory);
            if(linPred != null)
                dPredValues[i] = linPred.doubleValue();
            else
                dPredValues[i] = Double.NaN;
        }

        return dPredValues;
    }
}
