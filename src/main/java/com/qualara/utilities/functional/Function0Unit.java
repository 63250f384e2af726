package com.qualara.utilities.functional;

/** A function of no argument that gives nothing. */
public interface Function0Unit {

  /**
   * Run only for its effect; it cannot throw checked exceptions.
   */
  void apply();
}
