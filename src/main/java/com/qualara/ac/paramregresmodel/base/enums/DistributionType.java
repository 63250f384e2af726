package com.qualara.ac.paramregresmodel.base.enums;

/**
 * The distribution type for fitting the AFT model for survival(response) variable.
 */
public enum DistributionType {

  /** The weibull distribution. */
  WEIBULL,

  /** The exponential distribution. */
  EXPONENTIAL,

  /** The lognormal distribution. */
  LOGNORMAL,

  /** The loglogistic distribution. */
  LOGLOGISTIC,

  /**
   * The program automatically selects a distribution model from among the multiple candidate models, and chooses which to
   * use based on a selected criterion from the Distribution section.
   */
  AUTO;

  /**
   * Gets the distribution type by string.
   *
   * @param name
   *          the distribution name.
   * @return the distribution type.
   */
  public static DistributionType fromString(final String name) {
    // The match ignores case, so "weibull", "Weibull" and "WEIBULL" all map to WEIBULL.
    for (DistributionType distType : DistributionType.values()) {
      if (distType.toString().equalsIgnoreCase(name)) {
        return distType;
      }
    }
    // Callers get null rather than an exception for an unknown name, including a null name, so the
    // result must be checked.
    return null;
  }
}
