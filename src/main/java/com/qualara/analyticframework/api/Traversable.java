package com.qualara.analyticframework.api;

/**
 * A one-pass sequence of items: hasNext tells whether next has another item to give.
 */
public interface Traversable<T> {

    public boolean hasNext();

    /**
     * Call only after hasNext returned true.
     */
    public T next();
}
