package com.qualara.ac.tse.settings;

/**
 * Type of correlation
 */
public enum TypeOfCorrelation {
  /**
   * Two correlation kinds only.
   */
  ACF, PACF
}
