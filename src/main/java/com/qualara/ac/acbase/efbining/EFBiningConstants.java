/*
 * Shared constants: the tolerance for comparing doubles and the three quartile fractions.
 */
package com.qualara.ac.acbase.efbining;

public interface EFBiningConstants {
  public final static double TOLERANCE = 1.0e-14;
  public final static double FIRST_QUARTILE = 0.25;
  public final static double MEDIAN_QUARTILE = 0.5;
  public final static double THIRD_QUARTILE = 0.75;
}
