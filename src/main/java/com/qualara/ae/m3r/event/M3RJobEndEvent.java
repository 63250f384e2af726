package com.qualara.ae.m3r.event;

/**
 * Represents an end event for a m3r job.
 */
public interface M3RJobEndEvent extends M3REvent {
    /**
     * @return the total wait time.
     */
    long getWaitTime();
    
    /**
     * @return the total run time.
     */
    long getRunTime();
    
    /**
     * @return the total time.
     */
    long getTotalTime();
}
