package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

/**
 * Numeric predictor in polynomial term.
 */
public class NumericPredictor extends Predictor
{   
    private int exponent = 1;
    
    /**
    * Constructor
    * 
    * @param var         Variable corresponding to the NumericPredictor tag.
    * @param coefficient Coefficient of the numeric predictor.
    * @param exponent    Exponent associated to the numeric predictor.
    */
    public NumericPredictor(Variable var,double coefficient,int exponent)
    {   
        super(var, coefficient);
        this.exponent = exponent;
    }
    
    
    /**
     * @return the exponent degree.
     */
    public int getExponent()
    {
        return this.exponent;
    }
  
    
    /**
     * Get linear predictor value corresponding to a NumericPredictor element.
     * @return the linear predictor value, or NaN if the input value is missing.
     */
    double getEvaluation(double encodedInputRecord[],boolean isClassfication)
    {
        // Indexed by the variable's value index into the encoded record.
        double inputVal = encodedInputRecord[this.var.getValueIndex()];//read original value
        
        if(MissingValue.isMissing(inputVal))
            return Double.NaN;
    
        // Shortcut for the common linear term; any other exponent, including 0 or negative ones,
        // goes through Power.pow.
        if(this.exponent == 1)//inputVal^exponent = inputVal
            return this.coefficient * inputVal;

        return  this.coefficient * Power.pow(inputVal, this.exponent);
    }    
}
