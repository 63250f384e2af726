/*
 * Keys for the statistics stored with each selection step; fromString matches exact constant names
 * and returns null for any other text.
 */
package com.qualara.ac.generalizedlinear.modelselection.variableselection;

public enum VarSelectStats {
    chiSquare,
    df,
    pValue;
    public static VarSelectStats fromString(String value){
        for (VarSelectStats vss : VarSelectStats.values()) {
            if (vss.name().equals(value)){
                return vss;
            }
        }
        return null;
    }

}
