package com.qualara.ac.acmapreduce;

import com.qualara.analyticframework.api.Traversable;

/**
 * Abstraction for objects that can be updated individually from the rows in a
 * block (array of double arrays).
 */
public interface IteratorUpdatable {
  
  /**
   * Called once per block; each element the traversal yields is one row of case values.
   */
  void updateForIterator(Traversable<double []> data);

}
