/*
 * Holds three model criterion values as protected fields that start as NaN and offer only getters,
 * so same-package or subclass code must assign them.
 */
package com.qualara.ac.linear.model;

import com.qualara.ac.acbase.annotation.FromCppClass;

@FromCppClass(value = "LEModelInfoCriteria")
public class ModelInfoCriteria {

    protected double aIC = Double.NaN;
    protected double sBC = Double.NaN;
    protected double aICC = Double.NaN;

    /**
     * @return the aIC
     */
    public double getAIC() {
        return aIC;
    }

    /**
     * @return the sBC
     */
    public double getSBC() {
        return sBC;
    }

    /**
     * @return the aICC
     */
    public double getAICC() {
        return aICC;
    }

}
