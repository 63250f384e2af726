package com.qualara.ac.tcm.score.model;

/**
 * predictor type of predictor source
 * 
 * TCM - predictor from an TCM model
 * AR - predictor from itself auto regression model indicating forecasting
 */
public enum PredictorType {
	
	TCM, AR;
	
    /**
     * Exact-case name match; any other value, including null, gives null.
     */
    public static PredictorType fromString(String value) {
        for (PredictorType p : values()) {
            if (p.name().equals(value)) {
                return p;
            }
        }
        return null;
	}

}
