package com.qualara.utilities.perf;

import com.qualara.utilities.functional.Function0;

/** Measures how long a function runs. */
public class TimeQuantifier {

  private long elapsed;

  /** Runs f and keeps its running time, also when it throws. */
  public <T> T run(Function0<T> f) {
    // Wall-clock milliseconds, so a clock change made during the run shifts the result.
    final long start = System.currentTimeMillis();
    try {
      return f.apply();
    } finally {
      elapsed = System.currentTimeMillis() - start;
    }
  }

  /** The running time in milliseconds of the last run. */
  public long getElapsedTime() {
    return elapsed;
  }
}
