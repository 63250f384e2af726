package com.qualara.ac.afcfbridge.module.types;

/**
 * Interface for parameter types
 */
public interface ParameterType {
    /**
     * The name is the key under which the module stores the type.
     */
    String getName();
}
