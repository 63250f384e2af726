/*
 * Lists rescaling options; fromString ignores case and returns unknow when nothing matches, null
 * included.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

public enum RescaleMethod {
	unknow,Normalized,None;
	public static RescaleMethod fromString(String strVal) {
        for (RescaleMethod method : values()) {
            if (method.name().equalsIgnoreCase(strVal)) 
            	return method;
        }
        return unknow;
    }
	
}
