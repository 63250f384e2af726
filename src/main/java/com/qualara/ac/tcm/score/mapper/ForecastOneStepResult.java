/*
 * Holds a single-step forecast for one series named by a FieldID: error code, model lag, forecast
 * type, forecast value, its variance and df, all scalars. Unlike the multi-step result it has
 * setters, so an instance can be adjusted after construction or after readObject fills it.
 */
package com.qualara.ac.tcm.score.mapper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.actimeseries.meta.FieldID;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ForecastOneStepResult implements ACSerializable{

    /**
     * TS name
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
     * Forecasted Type
     */
    double forecastType = 0;
    
    /**
     * Forecasted value
     */
    double forecastedValue = 0;
    
    /**
     * Variance of forecasted value
     */
    double forecastedVariance = 0;
    
    /**
     * df
     */
    double df = 0;

	private static final long serialVersionUID = 3211821383333882554L;
 
    public ForecastOneStepResult() {
        
    }
    
    /**
     * Parameter order is type, value, variance, df, which differs from the multi-step constructor
     * where df precedes forecastType; mixing them up silently swaps doubles.
     */
    public ForecastOneStepResult(FieldID name, int errorCode, int modelLag, double forecastType, 
                                 double forecastValue, double forecastVaraince, double df) {
        
       this.name = name;
       this.errCode = errorCode;
       this.modelLag = modelLag;
       this.forecastType = forecastType;
       this.forecastedValue = forecastValue;
       this.forecastedVariance = forecastVaraince;
       this.df = df;
    }
    

    public FieldID getName() {
        return name;
    }
    
    public int getErrorCode() {
        return errCode;
    }

    public void setErrorCode(int errorCode) {
        this.errCode = errorCode;
    }
    
    public int getModelLag() {
        return modelLag;
    }

    public void setModelLag(int modelLag) {
        this.modelLag = modelLag;
    }
    
    public double getForecastedValue() {
        return forecastedValue;
    }
    
    public void setForecastedValue(double forecastedValue) {
        this.forecastedValue = forecastedValue;
    }
    
    /**
     * The getter and setter names say forecastedType but both act on forecastType, the first of
     * the doubles written by writeObject.
     */
    public double getForecastedType() {
        return forecastType;
    }
    
    public void setForecastedType(double forecastedType) {
        this.forecastType = forecastedType;
    }    
    
    public double getForecastedVariance() {
        return forecastedVariance;
    }  
    
    public void setForecastedVariance(double forecastedVariance) {
        this.forecastedVariance = forecastedVariance;
    }
    
    public double getDf() {
        return df;
    }
    
    public void setDf(double df) {
        this.df = df;
    }
    
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Writes the same header as the multi-step result (name int array, errCode, modelLag)
        // followed by four fixed doubles. name must be set or getDimMetricValue throws
        // NullPointerException.
        ACSerializationUtils.writeIntArray(name.getDimMetricValue(), dataOutput);
        dataOutput.writeInt(errCode);
        dataOutput.writeInt(modelLag);
        
        // The doubles go out as type, value, variance, df, and readObject must consume them in
        // that order.
        dataOutput.writeDouble(forecastType);
        dataOutput.writeDouble(forecastedValue);
        dataOutput.writeDouble(forecastedVariance);
        dataOutput.writeDouble(df);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Refills this instance in place and returns it, so a caller can use either the receiver
        // or the returned object.
        name = new FieldID(ACSerializationUtils.readIntArray(dataInput));
        errCode  = dataInput.readInt();
        modelLag = dataInput.readInt();
        
        forecastType = dataInput.readDouble();
        forecastedValue = dataInput.readDouble();
        forecastedVariance = dataInput.readDouble();
        df = dataInput.readDouble();
        return this;
    }
}
