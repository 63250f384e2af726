/*
 * Holds a multi-step forecast for one series named by a FieldID: an error code, a model lag, df, a
 * forecast type, and parallel arrays of forecast values and their variances. An instance is built
 * either through the full constructor or empty and then filled by readObject. writeObject and
 * readObject must agree field for field on the binary layout.
 */
package com.qualara.ac.tcm.score.mapper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.actimeseries.meta.FieldID;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The result for forecasting multiple steps
 *
 */
public class ForecastMultiStepsResult implements ACSerializable {
    private static final long serialVersionUID = -3524174671925509888L;

    /**
     * TS name
     * 
     */
    FieldID name = null; 
    
    /**
     * Error Code: 0 no error, others is errorCode 
     */
    int errCode = 0;
    
    /**
     * modeling Lag
     */
    int modelLag = 0;  
    
    /**
     * df
     */
    double df = 0;
    
    /**
     * Forecasted Type
     */
    double forecastType = 0;
    
    /**
     * an array of forecasted value
     */
    double[] forecastedValue = null;
    
    /**
     * an array of the variance of the forecasted value
     */
    double[] forecastedVariance = null;
     
    public ForecastMultiStepsResult() {
        
    }
 
    /**
     * Arrays are stored by reference, not copied, so later changes by the caller show through the
     * getters. df comes before forecastType in this parameter list, unlike the one-step result
     * constructor.
     */
    public ForecastMultiStepsResult(FieldID name, int errorCode, int modelLag, double df, double forecastType,
                                    double[] forecastValue, double[] forecastVaraince) {
        
       this.name = name;
       this.errCode = errorCode;
       this.modelLag = modelLag;
       this.df = df;
       this.forecastType = forecastType;
       this.forecastedValue = forecastValue;
       this.forecastedVariance = forecastVaraince;
    }
    
    public FieldID getName() {
        return name;
    } 
    
    public int getErrCode() {
        return errCode;
    }    
    
    public int getModelLag() {
        return modelLag;
    }
    
    public double getDf() {
        return df;
    }
    
    public double[] getForecastedVal() {
        return forecastedValue;
    }
    
    public double[] getForecastedVariance() {
        return forecastedVariance;
    }    
    
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Layout is name as an int array, errCode, modelLag, df, forecastType, then the value and
        // variance arrays. name must be non-null or this call throws NullPointerException.
        ACSerializationUtils.writeIntArray(name.getDimMetricValue(), dataOutput);
        dataOutput.writeInt(errCode);
        dataOutput.writeInt(modelLag);
        dataOutput.writeDouble(df);
        dataOutput.writeDouble(forecastType);
        ACSerializationUtils.writeDoubleArray(forecastedValue, dataOutput);
        ACSerializationUtils.writeDoubleArray(forecastedVariance, dataOutput);        
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Reads back in exactly the write order and fills this instance in place, so reordering
        // either method alone corrupts every later field.
        name = new FieldID(ACSerializationUtils.readIntArray(dataInput));
        errCode  = dataInput.readInt();
        modelLag = dataInput.readInt();
        df = dataInput.readDouble();
        forecastType = dataInput.readDouble();
        forecastedValue = ACSerializationUtils.readDoubleArray(dataInput);
        forecastedVariance = ACSerializationUtils.readDoubleArray(dataInput);        
        return null;
    }
}
