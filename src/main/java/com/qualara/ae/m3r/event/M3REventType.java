package com.qualara.ae.m3r.event;

/**
 * M3R Event types.
 */
public enum M3REventType {
    /**
     * The order only matters if ordinal values are stored or compared elsewhere.
     */
    JOB_SUBMIT,
    JOB_END
}
