package com.qualara.ac.paramregresmodel.base.enums;

/**
 * Specifies how missing values of scale variable are handled in AFT model.
 */
public enum MissingTreatment {

  /**
   * Exclude predictors with missing values
   */
  DISCARD,

  /**
   * Collapse all missing values into a 'missing' group to condition upon in model.
   */
  TREATASNEW;
}
