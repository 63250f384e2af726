package com.qualara.ac.acmapreduce;

/**
 * 
 * Marker/convenience interface for results that can accumulate
 * themselves from data records.
 */
public interface RecordUpdatableResult extends MapReduceResult, RecordUpdatable {

}
