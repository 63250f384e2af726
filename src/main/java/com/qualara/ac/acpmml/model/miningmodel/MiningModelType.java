/*
 * Lists the mining model kinds; fromString needs an exact, case-sensitive name and falls back to
 * unknown for anything else, including null.
 */
package com.qualara.ac.acpmml.model.miningmodel;

/**
 * Mining model type
 */
public enum MiningModelType {
    unknown,
    embeddedModel,
    segementation;

    public static MiningModelType fromString(String value) {
        for( MiningModelType t : MiningModelType.values()) {
            if( t.name().equals( value))
                return t;
        }
        return unknown;
    }
}
