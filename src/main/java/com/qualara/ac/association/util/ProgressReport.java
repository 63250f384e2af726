package com.qualara.ac.association.util;

/**
 * Interface for holding progress information and returning that information
 * on request.
 */
public interface ProgressReport {
  /**
   * Returns the discrete measure with the specified name.
   * @param name to return
   * @return value
   */
  public int discreteMeasure(String name);
  
  /**
   * Returns the scale measure with the specified name.
   * @param name to return
   * @return value
   */
  public double scaleMeasure(String name);
}
