package com.qualara.utilities.control;

/** A running task that can be asked to stop. */
public interface Cancelable {

  /**
   * Only asks the task to stop; the task may end later.
   */
  void cancel();
}
