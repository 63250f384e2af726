/*
 * Names the two spatial covariance matrix methods; fromString returns the constant whose name
 * equals the string exactly, or null when none matches.
 */
package com.qualara.ac.stp.parameters;

/**
 * Method of computing spatial covariance matrix
 */
public enum SpatialCovarianceMatrixMethod {
    /**
     * Variogram-based
     */
	VARIOGRAM_BASED,
    /**
     * EOF-based
     */
    EOF_BASED;
    
    public static SpatialCovarianceMatrixMethod fromString(String strVal) {
    	for(SpatialCovarianceMatrixMethod p : SpatialCovarianceMatrixMethod.values()){
    		if(p.name().equals(strVal)){
    			return p;
    		}
    	}
    	return null;    	
    }
}
