package com.qualara.utilities.control;

/** An object that makes a copy of itself. */
public interface Copyable<T> {

  /**
   * How deep the copy goes is up to the implementation.
   */
  T copy();
}
