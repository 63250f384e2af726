package com.qualara.ac.acmapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;

/**
 * MapReduce outputs represent aggregate model components
 */
public interface MapReduceResult extends Initializeable, Mergeable<MapReduceResult>, ACSerializable {

}
