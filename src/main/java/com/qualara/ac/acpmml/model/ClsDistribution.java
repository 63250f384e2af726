/*
 * Per-category classification statistics for one target: record counts, confidences and
 * probabilities, each kept in its own map keyed by category value. The add methods overwrite any
 * earlier value for the same category. The get methods fall back to a default when the category is
 * absent: 0 for counts, and -1 for confidence and for probability.
 */
package com.qualara.ac.acpmml.model;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.util.HashMap;

/**
 * Basic class for result distribution of classification
 * 
 */
public class ClsDistribution implements ScoreClsDistribution
{

    /**
     * The target for result distribution
     */
    Variable target;
    /**
     * Mapping from category source to record count
     */
    protected HashMap<DataVal, Double> recordCounts;
    /**
     * Mapping from category source to confidence
     */
    protected HashMap<DataVal, Double> confidences;
    /**
     * Mapping from category source to probability
     */
    protected HashMap<DataVal, Double> probabilities;
    
    /**
     * Constructor for ClsDistribution
     * @param target The target need to set
     */
    public ClsDistribution(Variable target)
    {
        recordCounts = new HashMap<DataVal, Double>();
        confidences = new HashMap<DataVal, Double>();
        probabilities = new HashMap<DataVal, Double>();
        this.target = target;
    }

    @Override
    public Variable getTarget()
    {
        return target;
    }

    @Override
    public double getRecordCount(DataVal category)
    {
        // An absent category gives 0, so a category that was never added cannot be told apart from
        // one added with a count of 0.
        double result = 0;
        if (recordCounts.containsKey(category))
        {
            result = recordCounts.get(category);
        }
        return result;
    }
    
    @Override
    public void addRecordCount(DataVal category, double value)
    {
        // put replaces rather than accumulates: adding 3 and then 5 for one category leaves 5.
        recordCounts.put(category, value);
    }

    @Override
    public double getConfidence(DataVal category)
    {
        // -1.0 marks absence, so a stored value of -1 reads the same as a missing category.
        double result = -1.0;
        if (confidences.containsKey(category))
        {
            result = confidences.get(category);
        }
        return result;
    }

    @Override
    public void addConfidence(DataVal category, double value)
    {
        confidences.put(category, value);
    }

    @Override
    public double getProbability(DataVal category)
    {
        double result = -1.0;
        if (probabilities.containsKey(category))
        {
            result = probabilities.get(category);
        }
        return result;
    }

    @Override
    public void addProbability(DataVal category,
            double value)
    {
        probabilities.put(category, value);
    }

    @Override
    public String toString()
    {
        return "ClsDistribution [confidences=" + confidences
                + ", probabilities=" + probabilities + ", recordCounts="
                + recordCounts + ", target=" + target + "]";
    }


    /**
     * Returns false when no probabilities were added and false if any stored value is missing;
     * otherwise true. For example, {a=0.7, b=missing} gives false.
     */
    public boolean isProbabilityAvailable()
    {
        if (probabilities.isEmpty())
        {
            return false;
        }
        for (Double probability : probabilities.values())
        {
            if (MissingValue.isMissing(probability))
            {
                return false;
            }
        }
        return true;
    }
}
