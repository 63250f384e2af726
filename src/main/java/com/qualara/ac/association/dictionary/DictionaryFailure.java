package com.qualara.ac.association.dictionary;

/**
 * Failure class for exceptional conditions
 */
public class DictionaryFailure extends Exception {
    /**
     * The class adds no fields or constructors, so it carries no message or cause.
     */
    private static final long serialVersionUID = 1L;

}
