/*
 * Mutable holder pairing an initial parameter vector with a redundancy bit set; both stay null
 * until their setters are called.
 */
package com.qualara.ac.svm.admmhelper;

import com.qualara.math.statistics.CCBitSet;

/**
 * 
 * ADMM director input data structure.
 *
 */
public class ADMMDirectorInput {
    private double[] initParam = null;
    private CCBitSet redundancy = null;
    
    public double[] getInitParam() {
        return initParam;
    }
    public void setInitParam(double[] initParam) {
        this.initParam = initParam;
    }
    public CCBitSet getRedundancy() {
        return redundancy;
    }
    public void setRedundancy(CCBitSet redundancy) {
        this.redundancy = redundancy;
    }    
}
