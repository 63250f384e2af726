/*
 * Fills missing values before `imputPoint` from an ordinary least-squares line of value against
 * array index, fitted on the non-missing points. `calcMean` must run before `calcBeta`, because it
 * stores the means in the `tMean` and `vMean` fields that `calcBeta` reads. Example: [1, M, 5]
 * gives vMean 3, tMean 1, beta 4/2 = 2 and alpha 1, so index 1 gets 3.
 */
package com.qualara.ac.tsdp.missimputing;

import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.math.MissingValue;

public class LinearTrend implements MissingImputing{
    protected int imputPoint;
    
    protected double[] newValues = null;
    /**
     * These means persist across calls. When an input has no valid points, `calcMean` leaves the
     * previous call's means in place, starting from tMean 0 and a missing vMean.
     */
    protected double tMean = 0;
    protected double vMean = MissingValue.getMissing();
    
    public LinearTrend(int imputPoint){
        this.imputPoint = imputPoint;
    }

    @Override
    public double[] apply(SeriesID id, double[] input) {
        int len = input.length;
        if (newValues == null || newValues.length != len) {
            newValues = new double[len];
        }
        calcMean(input);
        double beta = calcBeta(input);
        double alpha = vMean - beta * tMean;
        for(int i = 0; i < len; i++){
            if(MissingValue.isMissing(input[i]) && i < imputPoint){
                newValues[i] = alpha + beta * i;
            }else{
                newValues[i] = input[i];
            }
        }
        return newValues;
    }
    
    /**
     * Slope is the covariance sum over the variance sum of the indices. It stays at the missing
     * value when sum2 is 0, which happens with one valid point or none.
     */
    private double calcBeta(double[] input){
        double beta = MissingValue.getMissing();
        double sum1 = 0;
        double sum2 = 0;
        for(int i = 0; i < input.length; i++){
            if(!MissingValue.isMissing(input[i])){
                sum1 += (input[i] - this.vMean) * ((double)i-this.tMean);
                sum2 += Math.pow(((double)i-this.tMean), 2);
            }
        }
        if(sum2 > 0){
            beta = sum1 / sum2;
        }
        return beta;
    }
    
    private void calcMean(double[] input){
        double vSum = 0;
        double tSum = 0;
        double validCount = 0;
        
        for(int i = 0; i < input.length; i++){
            if(!MissingValue.isMissing(input[i])){
                validCount ++;
                vSum += input[i];
                tSum += (double)i;
            }
        }
        if(validCount > 0){
            this.vMean = vSum / validCount;
            this.tMean = tSum / validCount;
        }
    }
}
