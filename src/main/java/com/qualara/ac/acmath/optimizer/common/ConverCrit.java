package com.qualara.ac.acmath.optimizer.common;

/** Defines the reason why an optimization loop has terminated.
 */
public enum ConverCrit
{
  /** The convergence criteria has not been met (currently running). */
  NOT_ALL,
  
  /** One or more convergence checks triggered convergence. */
  ALL_CONVERGED,

  /** The last objective function value, gradient, or Hessian failed to improve during step-halving
   * because the step size became too small. */
  MAX_STEPHALVING,

  /** The data components are completely separated because there exists a vector, s, such that 
   * Z'(r - .5e) = 0, and s'Z is never 0 for any row of Z' (stated in other words; the row vectors of Z
   * determine a positive quadrant in C(Z) spanned by the column vectors of Z, this quadrant contains
   * no rows of Z, and there exists a vector s in N(Z) that separates Z'). */
  COMPLETE_SEPARATION,

  /** The data components are quasi-separated because there exists a vector, s, such that
   * Z'(r - .5e) = 0, and s'Z=0 for some row of Z' (stated in other words, the row vectors of Z determine a closed
   * quadrant in C(Z) spanned by the columns of Z, this quadrant contains at least one row of Z, no row of Z is
   * interior to the quadrant, and there exists a vector s in N(Z) that separates Z'). */
  QUASI_SEPARATION,

  /** Indicates a redundancy in the Hessian that rendered it singular. */
  REDUNDANT_HESSIAN,

  /** Iteration has reached the maximum number of allowed iterations. */
  MAX_ITERATIONS,

  /** No iteration was performed. */
  NO_ITERATIONS,

  /** This value is meant to accommodate unusual situations where all but the final Hessian convergence
   * has been achieved. */
  ALL_BUTHESSCONV,

  /** The maximum number of iterations within the line search loop has been met.*/
  MAX_LINESEARCHITERS,
  
  /** The data are invalid. */
  INVALIDSTATS;

  /**
   * Matches the exact constant name only, case sensitive; an unknown or null string returns null
   * instead of throwing.
   */
  public static ConverCrit fromString(String value) 
  {
    for (ConverCrit p : ConverCrit.values()) {
      if (p.name().equals(value))
        return p;
    }
    return null;
  }
}
