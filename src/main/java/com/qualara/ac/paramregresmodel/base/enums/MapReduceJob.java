package com.qualara.ac.paramregresmodel.base.enums;

/**
 * The job type for MapReduce.
 */
public enum MapReduceJob {

  /**
   * The type is unknown.
   */
  UNKNOWN,

  /**
   * Preparing Data.
   */
  DATA_PREP,

  /**
   * Computing data summaries.
   */
  DATA_PREP_SUMMARY,

  /**
   * Computing initial values.
   */
  INITVALUE,

  /**
   * Computing initial values scaled.
   */
  INITVALUESCALE,

  /**
   * Estimating the model.
   */
  ESTIMATION,

  /**
   * Computing Log-Likelihood.
   */
  COMP_REPORTLL,

  /**
   * Computing AFT-RLT (Restricted Linear Transformation Parameterized Accelerated Failure Time).
   */
  COMP_RLTAFT,

  /**
   * Computing Hessian matrix
   */
  COMP_HESS,

  /**
   * Computing Binary attributes for Model evaluation
   */
  MODEL_EVAL_BIN,

  /**
   * Computing Survival attributes for Model evaluation
   */
  MODEL_EVAL_SURVIVE;

  /**
   * Gets the job type by string.
   *
   * @param name
   *          the job type name.
   * @return the job type.
   */
  public static MapReduceJob fromString(final String name) {
    for (MapReduceJob job : MapReduceJob.values()) {
      // The match uses name(), not toString(), and ignores case, so "data_prep" maps to DATA_PREP.
      if (job.name().equalsIgnoreCase(name)) {
        return job;
      }
    }
    // An unrecognized or null name yields null, not UNKNOWN.
    return null;
  }
}
