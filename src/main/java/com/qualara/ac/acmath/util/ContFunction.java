package com.qualara.ac.acmath.util;

/** All implementations of this interface calculates a double-precision value
 * for a given double-precision argument.  It defines the contract (interface)
 * for computation of other continuous real-valued functions.*/
public interface ContFunction
{

  /**Evaluates the function for the x value supplied. */
  public double eval(double x);

} //end interface definition
