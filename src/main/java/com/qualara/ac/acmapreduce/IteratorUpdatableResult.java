package com.qualara.ac.acmapreduce;

/**
 * 
 * Marker/convenience interface for results that can accumulate
 * themselves from iterators.
 */
public interface IteratorUpdatableResult extends MapReduceResult, IteratorUpdatable {

}
