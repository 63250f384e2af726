package com.qualara.ac.acpmml.model.timeseries.arima;

public enum PredictionMethod {
	
	KALMAN,									//kalman recursion
	THETAR_ECURSION;						//thetaRecursion
	
	/**
     * Obtain a enum value by string.
     * 
     * @param value		string value
     * 
     * @return enum value
     */
	public static PredictionMethod fromString(String value) {

    	PredictionMethod method = null;
    	if(value.equals("kalman")) {
    		method = KALMAN;
    	}
    	else if(value.equals("thetaRecursion")) {
    		method = THETAR_ECURSION;
    	}
    	return method;
    }
}
