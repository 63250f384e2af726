/*
 * Names the two model kinds, TCM and AR.
 */
package com.qualara.ac.tcm.score.model;

public enum ModelType {
	
	TCM, AR;
	
    public static ModelType fromString(String value) {
        for (ModelType p : values()) {
            if (p.name().equals(value)) {
                return p;
            }
        }
        // No exact, case-sensitive match, including null input, returns null.
        return null;
	}
}
