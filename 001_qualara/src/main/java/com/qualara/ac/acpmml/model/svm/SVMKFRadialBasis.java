package com.qualara.ac.acpmml.model.svm;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

public class SVMKFRadialBasis extends SVMKernelFunImpl {
    
    /**
     * @param gamma
     */
    public SVMKFRadialBasis(double gamma) {
        this.gamma = gamma;
    }

    /**
     * evaluate a kernel function value of one sparse and one dense vector
     * @param vectValues1, SV1
     * @param vectIndex2, SV2's nonzero entry index
     * @param vectValues2, SV2's nonzero entry value
     * @return kernel function value
     */
    @Override
    public double evaluate(double[] vectValues1, int[] vectIndex2, double[] vectValues2) {
        
        // K = exp(-gamma·|x-y|²). For example, gamma 0.5 and a squared distance of 2 give e^-1 ≈
        // 0.368.
        return Math.exp(-this.gamma * this.normsSquare(vectValues1, vectIndex2, vectValues2));
    }
    
    /**
     * Evaluate a kernel function value of two dense vectors
     * @param vectValues1
     * @param vectValues2
     * @return kernel function value
     */
    @Override
    public double evaluate(double[] vectValues1, double[] vectValues2){
        
        return Math.exp(-this.gamma * this.normsSquare(vectValues1, vectValues2));
    }
    
    /**
     * calculate norm square of the substraction of two dense vectors
     * @param vectValues1
     * @param vectValues2
     * @return the result of the norm square
     */
    private double normsSquare(double[] vectValues1, double[] vectValues2){
        double ret = 0.0D;
        
        // Vectors of different lengths throw instead of being silently truncated.
        if(vectValues1.length != vectValues2.length)
            throw new ACException(ACMessages.INTERNAL_ERROR);
        
        for(int i = 0; i < vectValues1.length; i ++){
            double tmp = vectValues1[i] - vectValues2[i];
            ret = ret + tmp * tmp;
        }
        
        return ret;
    }
    
    /**
     * calculate the norm square of the substraction of sparse vector and dense vector
     * @param vectValues1
     * @param vectIndex2
     * @param vectValues2
     * @return the result of the norm square
     */
    private double normsSquare(double[] vectValues1, int[] vectIndex2, double[] vectValues2){
        // Sparse indices and values must pair up one-to-one.
        if(vectIndex2.length != vectValues2.length)
            throw new ACException(ACMessages.INTERNAL_ERROR);
        
        double ret = 0.0D;
        
        int index1 = 0;
        int index2 = 0;
        
        int size1 = vectValues1.length;
        int size2 = vectIndex2.length;
        
        //sum the squared differences; sparse indices are 1-based
        while(index1 < size1 && index2 < size2){
            // Both vectors must be ordered by position. Sparse index k refers to dense slot k-1.
            if(index1 + 1 == vectIndex2[index2]){
                double tmp = vectValues1[index1] - vectValues2[index2];
                ret = ret + tmp * tmp;
                index1 ++;
                index2 ++;
            } else if (index1 + 1 < vectIndex2[index2]){
                ret = ret + vectValues1[index1] * vectValues1[index1];
                index1 ++;
            } else {
                // A sparse index below the current dense slot is not matched by any dense entry,
                // so only its own value is added.
                ret = ret + vectValues2[index2] * vectValues2[index2];
                index2 ++;
            }
        }
        
        // Whatever remains in either vector is squared against zero.
        while(index1 < size1){
            ret = ret + vectValues1[index1] * vectValues1[index1];
            index1 ++;
        }
        
        while(index2 < size2){
            ret = ret + vectValues2[index2] * vectValues2[index2];
            index2 ++;
        }
        
        return ret;
    }
    
    private double gamma;
    private double absoluteValue;

}
