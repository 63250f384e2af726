package com.qualara.utilities.io;

/** Knows its size in bytes. */
public interface SizeAware {

  /**
   * In bytes, as a long so sizes above 2 GB fit.
   */
  long getSize();
}
