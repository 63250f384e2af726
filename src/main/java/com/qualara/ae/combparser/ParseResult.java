package com.qualara.ae.combparser;

/**
 * The outcome of a parser: a Success with a value and the input after it, or a Failure.
 */
public abstract class ParseResult<T> {

    /**
     * A Fatal also answers true here. Code that must tell them apart checks instanceof Fatal.
     */
    public abstract boolean isFailure();

    public boolean isSuccess() {
        return !isFailure();
    }

    /**
     * The parsed value; a failure throws IllegalStateException.
     */
    public abstract T get();

    /**
     * Where the parser started.
     */
    public abstract Input getInput();
}
