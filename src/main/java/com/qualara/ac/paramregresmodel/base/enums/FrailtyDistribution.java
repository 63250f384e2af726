package com.qualara.ac.paramregresmodel.base.enums;

/**
 * The frailty distribution type.
 */
public enum FrailtyDistribution {

  /** The gamma distribution type. */
  Gamma,

  /** The inverse gaussian distribution type. */
  InverseGaussian
}
