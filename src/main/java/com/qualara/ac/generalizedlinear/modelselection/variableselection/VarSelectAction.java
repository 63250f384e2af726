/*
 * Kinds of step in a variable selection history; fromString matches exact constant names and
 * returns null, not Unknown, for other text.
 */
package com.qualara.ac.generalizedlinear.modelselection.variableselection;

public enum VarSelectAction {
    Init,
    Entered,
    Removed,
    Unknown;
    
    public static VarSelectAction fromString(String value) {
        for (VarSelectAction vsa : VarSelectAction.values()) {
            if (vsa.name().equals(value))
                return vsa;
        }
        return null;
    }
}
