package com.qualara.utilities.io;

/** Knows the location it was read from. */
public interface LocationAware {

  /**
   * The location this was read from, as the implementing class records it.
   */
  String getLocation();
}
