/*
 * Sigmoid kernel computing tanh(gamma * dot + coef0), using the inherited dot product in either
 * its sparse or dense form.
 */
package com.qualara.ac.acpmml.model.svm;

public class SVMKFSigmoid extends SVMKernelFunImpl {
    
    /**
     * @param gamma
     * @param coef0
     */
    public SVMKFSigmoid(double gamma, double coef0) {
        this.gamma = gamma;
        this.coef0 = coef0;
    }

    /**
     * @param vectValues1
     * @param vectIndex2
     * @param vectValues2
     * @return kernel function value
     */
    @Override
    public double evaluate(double[] vectValues1, int[] vectIndex2, double[] vectValues2) {
        
        // For example, gamma 0.5, dot 2 and coef0 -1 give tanh(0) = 0.
        return Math.tanh(this.gamma * super.vectorDotProduct(vectValues1, vectIndex2, vectValues2) + this.coef0);
    }

    @Override
    public double evaluate(double[] vectValues1, double[] vectValues2) {
        
        // The dense dot product throws ACException if the two vectors differ in length.
        return Math.tanh(this.gamma * super.vectorDotProduct(vectValues1, vectValues2) + this.coef0);
    }
    
    private double gamma;
    private double coef0;
}
