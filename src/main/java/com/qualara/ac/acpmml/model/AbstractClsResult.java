package com.qualara.ac.acpmml.model;

import com.qualara.datarecord.DataVal;

import java.util.HashMap;

/**
 * Basic class for classification result
 * 
 */
public class AbstractClsResult extends AbstractResult
        implements
            ScoreClsResult,
            ScoreResult
{

    /**
     * Confidence of result. -1 means no confidence
     */
    private double confidence = -1;
    /**
     * Probabilities of result for different category source
     */
    protected HashMap<DataVal, Double> probabilities;

    /**
     * Constructor for AbstractClsResult
     */
    public AbstractClsResult()
    {
        // Starts with an empty map, so getProbability returns -1 for every category until
        // addProbability is called.
        super();
        probabilities = new HashMap<DataVal, Double>();
    }

    @Override
    public double getConfidence()
    {
        return confidence;
    }

    /**
     * Set score confidence
     * 
     * @param confidence
     *            The value of confidence
     */
    public void setConfidence(double confidence)
    {
        this.confidence = confidence;
    }

    @Override
    public double getProbability(DataVal category)
    {
        // -1 is returned for a category with no stored probability, keeping it apart from a real
        // probability of 0.
        double result = -1;
        if (probabilities.containsKey(category))
        {
            result = probabilities.get(category);
        }
        return result;
    }
    
    /**
     * Add probability for category
     * @param category The category source
     * @param value The probability for category. -1 means no probability
     */
    public void addProbability(DataVal category,
            double value)
    {
        // A repeated category overwrites the earlier value, so each category holds one
        // probability.
        probabilities.put(category, value);
    }

    @Override
    public String toString()
    {
        return "AbstractClsResult [confidence=" + confidence
                + ", probabilities=" + probabilities + ", toString()="
                + super.toString() + "]";
    }

}
