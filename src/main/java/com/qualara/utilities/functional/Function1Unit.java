package com.qualara.utilities.functional;

/** A function of one argument that gives nothing. */
public interface Function1Unit<A> {

  /**
   * Run only for its effect on arg; it cannot throw checked exceptions.
   */
  void apply(A arg);
}
