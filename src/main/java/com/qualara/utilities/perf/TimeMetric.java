package com.qualara.utilities.perf;

/** Something that ran from a start time to an end time (milliseconds since the epoch). */
public interface TimeMetric {

  long getStartTime();

  /**
   * The running time is getEndTime minus getStartTime, both in the same milliseconds.
   */
  long getEndTime();
}
