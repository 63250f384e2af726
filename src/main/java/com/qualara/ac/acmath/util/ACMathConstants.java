package com.qualara.ac.acmath.util;

public interface ACMathConstants{

  //TODO  Add constants for various machine and math limits such as
  //      min, max x in exp(x), log(x) and Math.pow(x,2), or
  //      the number of bytes needed to represent a double, etc. to ease
  //      writing code that is slightly more robust when reaching the
  //      mathematic/numerical limits of 64 bit doubles.

  /**Machine max in exp(x) where exp(x) produces a double value. */
  public static final double MACHINE_MAX_EXP = 709.0;

  /**Machine min in exp(x) where exp(x) produces a non-zero double value. */
  public static final double MACHINE_MIN_EXP = -708.0;

  /**Useful constants. */
  public static final double LN2PI = 1.8378770664093456;
  /**
   * This is natural log of 2, rounded to 9 decimals, which is far less precise than LN2PI.
   */
  public static final double LN2 = 0.693147181;

} //end interface definition
