package com.qualara.ac.tsdp.missimputing;

import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.math.MissingValue;

/**
 * Fills missing values before `imputPoint` with the smallest non-missing value of the same series.
 * The output buffer is reused while the length stays the same.
 */
public class MinValue implements MissingImputing{
    protected double[] newValues = null;
    protected int imputPoint;
    
    public MinValue(int imputPoint){
        this.imputPoint = imputPoint;
    }

    @Override
    public double[] apply(SeriesID id, double[] input) {
        int len = input.length;
        if (newValues == null || newValues.length != len) {
            newValues = new double[len];
        }
        double minValue = getMin(input);
        for(int i = 0; i < len; i++){
            if(MissingValue.isMissing(input[i]) && i < imputPoint){
                newValues[i] = minValue;
            }else{
                newValues[i] = input[i];
            }
        }
        return newValues;
    }
    
    /**
     * With no non-missing values, returns `Double.MAX_VALUE`, which then becomes the fill value.
     * Example: [4, M, 2] fills index 1 with 2.
     */
    private double getMin(double[] input){
        double min = Double.MAX_VALUE;
        for(double value : input){
            if(!MissingValue.isMissing(value)){
                min = Math.min(min, value);
            }
        }
        return min;
    }

}
