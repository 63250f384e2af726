/*
 * Declares a single accept-or-reject predicate over a record held as a double array.
 */
package com.qualara.ac.aclifetime.dp.record;

public interface DPRecordFilter {
    public boolean accept(double[] record);
}
