package com.qualara.ac.acbase.annotation;

/**
 * Annotation of FromCppClass
 * 
 *
 */
public @interface FromCppClass {
    /**
     * The single string element is required, so every use must supply a value.
     */
    String value();
}
