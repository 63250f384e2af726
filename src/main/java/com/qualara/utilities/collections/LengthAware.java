package com.qualara.utilities.collections;

/** Knows the number of items it holds. */
public interface LengthAware {

  /**
   * The number of items held.
   */
  int length();
}
