package com.qualara.ac.association.fpgrowth;

/**
 * A long count that can be updated in place while it stays in a map.
 */
public class MutableLong {
    /**
     * A plain field with no synchronization; updates from several threads need outside locking.
     */
    private long value;

    public MutableLong(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
