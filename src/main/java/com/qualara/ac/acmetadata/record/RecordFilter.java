package com.qualara.ac.acmetadata.record;

/**
 * Decides from the encoded row which records the iterator keeps.
 */
public interface RecordFilter {
    /**
     * check if required record can be used.
     * if return false, the @record will be skipped.
     */
    boolean accept(double[] record);
}
