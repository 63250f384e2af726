/*
 * A MapReduce result that can also take in raw records one by one.
 */
package com.qualara.ac.stemdp.stemdp.base;

import com.qualara.ac.acmapreduce.MapReduceResult;

public interface RawRecordUpdatableResult extends MapReduceResult, RawRecordUpdatable {
   
}
