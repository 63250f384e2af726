package com.qualara.ac.acmapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.util.List;

/** 
 * Provides the ability to merge multiple results together.
 * 
 *
 * @param <T> the result class that can be aggregated
 */
public interface ListMergeable<T extends ACSerializable> {
  /**
   * This object now represents the aggregation of itself and all 
   * merged parameters. The parameter objects are left untouched. 
   * More specifically, the fact that the number of objects merged is increased by the number of items 
   * in the list.
   * 
   * <p>The merged list may or may not be merged with itself.
   * @param others additional aggregates to merge into this aggregate
   */
  void merge(List<T> others);
  
  /**
   * Count of objects merged into this aggregate; merging a list raises it by that list's size.
   */
  int getNMerged();

}
