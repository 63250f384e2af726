package com.qualara.utilities.control;

/** Told how far a task has got, from 0 to 1. */
public interface ProgressMonitor {

  /**
   * May be called from a thread other than the one running the task.
   */
  void onProgress(float progress);
}
