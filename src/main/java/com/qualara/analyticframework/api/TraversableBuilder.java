package com.qualara.analyticframework.api;

/**
 * Builds a fresh Traversable over the same items each time build is called.
 */
public interface TraversableBuilder<T> {

    /**
     * Each call starts over, since a Traversable can be walked only once.
     */
    public Traversable<T> build();
}
