/*
 * Defines the effect analysis kinds and maps an exact constant name back to its constant.
 */
package com.qualara.ac.acregres.modeltests;

public enum EffectAnalysisType {
    TYPEI, 
    TYPEIII, 
    BOTH, 
    NONE;
    
    public static EffectAnalysisType fromString(String value) {
        for(EffectAnalysisType p: EffectAnalysisType.values()) {
            if(p.name().equals(value))
                return p;
        }
        // Matching is case-sensitive, so unmatched or null text returns null rather than throwing.
        return null;
    } 
}
