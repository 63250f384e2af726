package com.qualara.utilities.functional;

/** A function of no argument that gives a value. */
public interface Function0<R> {

  /**
   * Cannot throw checked exceptions; failures must be unchecked.
   */
  R apply();
}
