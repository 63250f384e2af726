/*
 * Fills missing values before `imputPoint` with the mean of all non-missing values in the series.
 * A series with no valid values fails with an internal error instead of filling anything. The
 * output array is reused for inputs of the same length, so callers must copy it to keep it.
 */
package com.qualara.ac.tsdp.missimputing;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.math.MissingValue;

public class SeriesMean implements MissingImputing{
    protected double[] newValues = null;
    protected int imputPoint;
    
    public SeriesMean(int imputPoint){
        this.imputPoint = imputPoint;
    }
    
    @Override
    public double[] apply(SeriesID id, double[] input) {
        int len = input.length;
        if (newValues == null || newValues.length != len) {
            newValues = new double[len];
        }
        double mean = getMean(input);
        if (MissingValue.isMissing(mean)) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        for(int i = 0; i < len; i++){
            if(MissingValue.isMissing(input[i]) && i < imputPoint){
                newValues[i] = mean;
            }else{
                newValues[i] = input[i];
            }
        }
        
        return newValues;
    }
    
    /**
     * Returns the missing value when `validCount` is 0, which is the signal `apply` checks.
     * Example: [2, M, 4] gives mean 3.
     */
    private double getMean(double[] input){
        double sum = 0;
        double mean = MissingValue.getMissing();
        double validCount = 0;
        for(double value : input){
            if(!MissingValue.isMissing(value)){
                validCount++;
                sum += value;
            }
        }
        if(validCount > 0){
            mean = sum / validCount;
        }
        return mean;
    }

}
