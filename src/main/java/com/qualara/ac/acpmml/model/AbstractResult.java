package com.qualara.ac.acpmml.model;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.datarecord.DataVal;

/**
 * Basic class for result
 * 
 */
public abstract class AbstractResult implements ScoreResult
{

    /**
     * The prediction of the result
     */
    protected DataVal predition;
    /**
     * The target of the result
     */
    protected Variable target;

    /**
     * Constructor of the class
     */
    public AbstractResult()
    {
        super();
    }

    @Override
    public DataVal getPrediction()
    {
        return predition;
    }

    /**
     * Set prediction
     * 
     * @param predition
     *            The prediction need to set
     */
    public void setPrediction(DataVal predition)
    {
        // Stores the value as given; no check is made against the target's domain.
        this.predition = predition;
    }

    @Override
    public Variable getTarget()
    {
        return target;
    }

    /**
     * Set target
     * 
     * @param target
     *            The target need to set
     */
    public void setTarget(Variable target)
    {
        // The target is kept only as a reference; it stays null until this is called.
        this.target = target;
    }

    @Override
    public String toString()
    {
        return "AbstractResult [predition=" + predition + ", target=" + target
                + "]";
    }

}
