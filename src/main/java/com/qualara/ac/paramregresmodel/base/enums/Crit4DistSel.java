package com.qualara.ac.paramregresmodel.base.enums;

/**
 * Criterion used for selecting the distribution model.
 */
public enum Crit4DistSel {

  /**
   * Akaike information criterion (AIC).
   */
  AIC,

  /**
   * Corrected Akaike information criterion (AICC).
   */
  AICC,

  /**
   * Bayesian information criterion (BIC).
   */
  BIC
}
