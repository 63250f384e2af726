/*
 * Stores an SVM coefficient set: a declared count, an optional absolute value defaulting to 0, and
 * the coefficient values copied from a list into a primitive array.
 */
package com.qualara.ac.acpmml.model.svm;

import java.io.Serializable;
import java.util.List;

public class Coefficients implements Serializable {
    
    /**
     * @param numberOfCoefficients
     * @param absoluteValue
     */
    public Coefficients(int numberOfCoefficients, double absoluteValue, List<Double> coeValues) {
        // The declared count is kept as given and is not checked against the list's size.
        this.numberOfCoefficients = numberOfCoefficients;
        this.absoluteValue = absoluteValue;
        this.coeValues = new double[coeValues.size()];
        for(int i = 0; i < this.coeValues.length; i ++){
            // Unboxing a null list element throws NullPointerException.
            this.coeValues[i] = coeValues.get(i);
        }
    }
    /**
     * @return the numberOfCoefficients
     */
    public int getNumberOfCoefficients() {
        return numberOfCoefficients;
    }
    /**
     * @return the absoluteValue
     */
    public double getAbsoluteValue() {
        return absoluteValue;
    }
    /**
     * @return the coeValues
     */
    public double[] getCoeValues() {
        // Returns the internal array itself, so a caller's edits change this object.
        return coeValues;
    }
    
    private int             numberOfCoefficients;
    //optional attributes
    private double          absoluteValue = 0.0D;  
    private double[]        coeValues;
}
