package com.qualara.ac.acpmml.model.timeseries.arima;

import com.qualara.ac.acpmml.model.timeseries.TransformationType;

import java.io.Serializable;

/**
 * Predicter effect
 */
public class PredicterEffect implements Serializable
{
    // non seasonal numerator
    private Factor numeratorNonSeasonal = null;
    // seasonal numerator
    private Factor numeratorSeasonal = null;
    // non seasonal denominator
    private Factor denominatorNonSeasonal = null;
    // seasonal denominator
    private Factor denominatorSeasonal = null;
    
    // field name
    private String fieldName = null;
    // transformation
    private TransformationType transformation = TransformationType.NONE;
    // delay
    private int delay = 0;
    // non seasonal difference
    private int nonSeasonDiff = 0;
    // seasonal difference
    private int seasonDiff = 0;
    
    /**
     * Constructor
     * 
     * @param fieldName fieldName
     * @param trans Trans
     * @param delay delay
     * @param nonSeasonDiff nonSeasonDiff
     * @param seasonDiff seasonDiff
     * @param numeratorNonSeasonal numeratorNonSeasonal
     * @param numeratorSeasonal numeratorSeasonal
     * @param denominatorNonSeasonal denominatorNonSeasonal
     * @param denominatorSeasonal denominatorSeasonal
     */
    public PredicterEffect(String fieldName, TransformationType trans, int delay, int nonSeasonDiff
            , int seasonDiff, Factor numeratorNonSeasonal, Factor numeratorSeasonal
            , Factor denominatorNonSeasonal, Factor denominatorSeasonal)
    {
        this.fieldName = fieldName;
        // A null trans replaces the NONE default, so callers that want no transformation should
        // pass NONE explicitly.
        this.transformation = trans;
        this.delay = delay;
        this.nonSeasonDiff = nonSeasonDiff;
        this.seasonDiff = seasonDiff;
        
        // Any of the four factors may be null; nothing here checks them.
        this.numeratorNonSeasonal = numeratorNonSeasonal;
        this.numeratorSeasonal = numeratorSeasonal;
        this.denominatorNonSeasonal = denominatorNonSeasonal;
        // The seasonal and non-seasonal factors are kept apart so each can hold its own order and
        // values.
        this.denominatorSeasonal = denominatorSeasonal;
    }
    
    /**
     * @return the numeratorNonSeasonal
     */
    public Factor getNumeratorNonSeasonal()
    {
        // Returns the stored Factor itself, whose value array is shared rather than copied.
        return numeratorNonSeasonal;
    }

    /**
     * @return the numeratorSeasonal
     */
    public Factor getNumeratorSeasonal()
    {
        return numeratorSeasonal;
    }
    

    /**
     * @return the denominatorNonSeasonal
     */
    public Factor getDenominatorNonSeasonal()
    {
        return denominatorNonSeasonal;
    }

    /**
     * @return the denominatorSeasonal
     */
    public Factor getDenominatorSeasonal()
    {
        return denominatorSeasonal;
    }

    /**
     * @return the fieldName
     */
    public String getFieldName()
    {
        return fieldName;
    }

    /**
     * @return the transformation
     */
    public TransformationType getTransformation()
    {
        return transformation;
    }

    /**
     * @return the delay
     */
    public int getDelay()
    {
        return delay;
    }

    /**
     * @return the nonSeasonDiff
     */
    public int getNonSeasonDiff()
    {
        return nonSeasonDiff;
    }

    /**
     * @return the seasonDiff
     */
    public int getSeasonDiff()
    {
        return seasonDiff;
    }
}
