package com.qualara.analyticframework.api;

/**
 * A source of random numbers seeded by the execution.
 */
public interface Randomizer {

    /**
     * This interface does not fix the range of the values.
     */
    public double nextDouble();
}
