package com.qualara.ac.acpmml.model.svm;

/**
 * The linear kernel function
 *
 */
public class SVMKFLinear extends SVMKernelFunImpl {

    /**
     * @param vectValues1
     * @param vectIndex2
     * @param vectValues2
     * @return product of two vector 
     */
    @Override
    public double evaluate(double[] vectValues1, int[] vectIndex2, double[] vectValues2) {
        
        // Linear kernel, K(x,y) = x·y.
        return super.vectorDotProduct(vectValues1, vectIndex2, vectValues2);
    }

    @Override
    public double evaluate(double[] vectValues1, double[] vectValues2) {
        
        return super.vectorDotProduct(vectValues1, vectValues2);
    }
    
}
