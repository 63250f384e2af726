package com.qualara.ae.combparser;

/**
 * A successful parse: the value, the input where it began and the input after it.
 */
public class Success<T> extends ParseResult<T> {

    private final T value;
    private final Input start;
    private final Input next;

    /**
     * next equals start in offset when nothing was consumed. rep relies on that to stop.
     */
    public Success(T value, Input start, Input next) {
        this.value = value;
        this.start = start;
        this.next = next;
    }

    @Override
    public boolean isFailure() {
        return false;
    }

    @Override
    public T get() {
        return value;
    }

    @Override
    public Input getInput() {
        return start;
    }

    public Input getNext() {
        return next;
    }

    @Override
    public String toString() {
        return "Success(" + value + ")";
    }
}
