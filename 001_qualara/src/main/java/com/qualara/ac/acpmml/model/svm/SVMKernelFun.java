/*
 * Kernel contract: each dot product and kernel value comes in a sparse-index form and a dense
 * form.
 */
package com.qualara.ac.acpmml.model.svm;

public interface SVMKernelFun {
    public double vectorDotProduct(double[] vectValues1, int[] vectIndex2, double[] vectValues2);
    
    public double vectorDotProduct(double[] vectValues1, double[] vectValues2);
    
    public double evaluate(double[] vectValues1, int[] vectIndex2, double[] vectValues2);
    
    public double evaluate(double[] vectValues1, double[] vectValues2);
}
