/*
 * Computes a scaled logarithmic barrier, with its gradient and Hessian, over a parameter vector
 * whose first entry must stay positive and whose remaining entries must be positive with a sum
 * below 1. setParameter must be called first, because it caches the sum and the squared inverse of
 * one minus the sum that the three getters share. getLogLikelihoodAllValues evaluates the same
 * value for several vectors without touching that cached state.
 */
package com.qualara.ac.tsc.model.garch;

import com.qualara.math.matrix.DenseSymMatrix;

import java.util.ArrayList;

public class BarrierFunc {
    /**
     * Weight of the barrier; every value, gradient entry and Hessian entry is scaled by it.
     */
    private static final double EPSILON = 0.01;
    
    int numOfW = 0;
    
    private double[] wb = null;
    
    private double sumAlphaBeta = 0.0d;
    
    private double sumLogAlphaBeta = 0.0d;
    
    private double sumInveseSqr = 0.0d;
    
    public BarrierFunc(int numOfW) {
        this.numOfW = numOfW;
    }
    
    /**
     * Keeps a reference to wb. For {0.1, 0.2, 0.3} with numOfW 3, the sum is 0.5 and sumInveseSqr
     * is (1/0.5)^2 = 4.
     */
    public void setParameter(final double[] wb) {
        this.wb = wb;
        
        sumAlphaBeta = 0.0d;
        sumLogAlphaBeta = 0.0d;
        sumInveseSqr = 0.0d;
        for (int i = 1 ; i < numOfW ; i ++) {
            sumAlphaBeta += wb[i];
            sumLogAlphaBeta += Math.log(wb[i]);
        }
        double sumInvese = 1.0d/(1.0d - sumAlphaBeta);
        sumInveseSqr = sumInvese * sumInvese;
    }
    
    public double getLogLikelihood() {
        // Math.log yields -Infinity or NaN once any entry, or 1 minus the sum, reaches 0 or below.
        return EPSILON * (Math.log(1.0d - sumAlphaBeta) + Math.log(wb[0]) + sumLogAlphaBeta);
    }
    
    public double[] getGradient() {
        double[] ret = new double[numOfW];
        ret[0] = EPSILON/wb[0];
        for (int i = 1 ; i < numOfW ; i ++) {
            // With the example above, entry 1 is 0.01 * (1/0.2 - 2) = 0.03.
            ret[i] = EPSILON * (1.0d/wb[i] - 1.0d/(1.0d - sumAlphaBeta));
        }
        return ret;
    }
    
    public DenseSymMatrix getHessian() {
        DenseSymMatrix matrix = new DenseSymMatrix(numOfW);
        matrix.setElem(0,0,-EPSILON/(wb[0] * wb[0]));
        for (int i = 1 ; i < numOfW ; i ++) {
            matrix.setElem(i,i,EPSILON * (-1.0d/(wb[i]* wb[i]) - sumInveseSqr));
        }
        
        // Off-diagonal entries among indices 1 and up all equal -EPSILON times sumInveseSqr. Only
        // j < i is set, since the matrix is symmetric, and entries pairing index 0 with the others
        // are not set.
        for (int i = 1 ; i < numOfW ; i ++) {
            for (int j = 1 ; j < i ; j ++) {
                matrix.setElem(i,j,-EPSILON * sumInveseSqr);
            }
        }
        
        return matrix;
    }
    
    public double[] getLogLikelihoodAllValues(ArrayList<double[]> estParamsArray) {
        double[] llAllValues = new double[estParamsArray.size()];

        for (int j = 0; j < estParamsArray.size(); j++) {
            final double[] wb = estParamsArray.get(j);

            double sum = 0.0d;
            double sumLog = 0.0d;
            for (int i = 1; i < numOfW; i++) {

                sum += wb[i];
                sumLog += Math.log(wb[i]);

            }

            llAllValues[j] = EPSILON * (Math.log(1.0 - sum) + Math.log(wb[0]) + sumLog);
        }

        return llAllValues;
    }
}
