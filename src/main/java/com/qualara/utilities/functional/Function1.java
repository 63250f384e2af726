package com.qualara.utilities.functional;

/** A function of one argument that gives a value. */
public interface Function1<A, R> {

  /**
   * Cannot throw checked exceptions; failures must be unchecked.
   */
  R apply(A arg);
}
