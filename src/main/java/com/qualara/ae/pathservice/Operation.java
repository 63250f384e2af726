package com.qualara.ae.pathservice;

/**
 * Represents the actual operation a user is trying to do
 *
 */
public enum Operation {
    /**
     * Any value other than READ or WRITE resolves project paths as a delete.
     */
    READ, WRITE, DELETE;

}
