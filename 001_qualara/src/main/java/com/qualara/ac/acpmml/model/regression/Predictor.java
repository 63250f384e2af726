package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.math.MissingValue;

import java.io.Serializable;

/**
 * An abstract predictor class in the prediction equations.
 */
public abstract class Predictor implements Serializable
{
    protected Variable var = null;
    protected Encoder encoder = null;
    /**
     * Defaults to the missing marker until the constructor overwrites it.
     */
    protected double coefficient = MissingValue.getMissing();
    
    /**
    * 
    * @param var         the variable corresponding to the predictor.
    * @param coefficient coefficient of the Predictor.
    */
    public Predictor(Variable var,double coefficient)
    {   
        this.var = var;
        // A null variable is allowed and leaves encoder null; subclasses that read var must not be
        // given null.
        if(null != this.var)
            this.encoder = var.getEncoder();
        this.coefficient = coefficient;
    }
    
    /**
     * @return the coefficient value.
     */
    public double getCoefficient()
    {
        return this.coefficient;
    }
    
    /**
     * @return the variable.
     */
    public Variable getVar()
    {
        return this.var;
    }
    
    
    /**
     * Returns this term's contribution to the linear predictor for one record.
     */
    abstract double getEvaluation(double trainingRecord[],boolean isClassfication);
    
    /**
     * Whether the Predictor is invalid.
     * @return true if the coefficient is zero, else false.
     */
    public boolean isInvalid()
    {
        // Uses exact comparison, so only a coefficient of exactly 0 or -0 counts; a missing or NaN
        // coefficient does not.
        return this.coefficient == 0;
    }
}
