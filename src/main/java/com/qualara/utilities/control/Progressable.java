package com.qualara.utilities.control;

/** Reports how far a running task has got, from 0 to 1. */
public interface Progressable {

  /**
   * Polled from the watcher's own thread while the task runs.
   */
  float getProgress();
}
