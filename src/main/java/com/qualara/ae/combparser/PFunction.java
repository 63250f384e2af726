package com.qualara.ae.combparser;

/**
 * A function from the result of one parser to a new value, used to lift parse results.
 */
public interface PFunction<A, B> {

    /**
     * lift calls this only after a success, once per parse.
     */
    B apply(A t);
}
