package com.qualara.ac.acpmml.model.svm;

/**
 * The polynomial kernel function
 *
 */
public class SVMKFPolynomial extends SVMKernelFunImpl {
    
    /**
     * @param gamma
     * @param coef0
     * @param degree
     */
    public SVMKFPolynomial(double gamma, double coef0, double degree) {
        super();
        this.gamma = gamma;
        this.coef0 = coef0;
        this.degree = degree;
    }
    /**
     * @param vectValues1
     * @param vectIndex2
     * @param vectValues2
     * @return kernel function value
     */
    @Override
    public double evaluate(double[] vectValues1, int[] vectIndex2, double[] vectValues2) {
        
        // K = (gamma·x·y + coef0)^degree. For example, gamma 1, coef0 1, degree 2 and a dot
        // product of 3 give 16. A non-integer degree with a negative base gives NaN.
        return Math.pow((this.gamma * super.vectorDotProduct(vectValues1, vectIndex2, vectValues2) + this.coef0), this.degree);
    }

    @Override
    public double evaluate(double[] vectValues1, double[] vectValues2) {
        
        return Math.pow((this.gamma * super.vectorDotProduct(vectValues1, vectValues2) + this.coef0), this.degree);
    }
    
    private double gamma;
    private double coef0;
    private double degree;
}
