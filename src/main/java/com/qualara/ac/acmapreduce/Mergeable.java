package com.qualara.ac.acmapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;

/** 
 * Provides the ability to merge multiple results together.
 * 
 *
 * @param <T> the result class that can be aggregated
 */
public interface Mergeable<T extends ACSerializable> {
  /**
   * This object now represents the aggregation of itself and all merged parameters. The nMerged member variable
   * has been increased accordingly.  No assumptions should be made about the correct implementation when calling
   * this with itself.
   * @param other additional aggregates to merge into this aggregate
   */
  void merge(T other);
  
  /**
   * Rises with each merge, so a caller can tell how many partial results this aggregate now stands
   * for.
   */
  int getNMerged();

}
