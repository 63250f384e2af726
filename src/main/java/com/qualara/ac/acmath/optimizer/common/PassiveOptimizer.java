package com.qualara.ac.acmath.optimizer.common;

import com.qualara.math.matrix.DenseSymMatrix;

/**
 * Optimizer driven from outside: the caller accumulates statistics for the indicator it asks for,
 * passes them to processAccumStats, and repeats until finished() is true.
 */
public interface PassiveOptimizer
{
  /**
   * Initializes the passive optimizer with the given parameter estimates.
   *
   * @param estParams Array of model estimates
   * @return true if the initialization succeeded; false otherwise
   */
  boolean initialize( double[] estParams );

  /**
   * Returns the accumulation indicator currently used in the optimizer.
   *
   * @return The accumulation indicator currently used in the optimizer.
   */
  public int getAccumStatsIndicator();

  /**
   * The accumulated statistics should match the indicator from getAccumStatsIndicator, and for
   * step halving they should be evaluated at the points given by the getters below.
   */
  public boolean processAccumStats(BaseOptAccumStats accumStats);

  public boolean finished();

  public int getNIterations();

  public ConverCrit getStopReason();

  public DenseSymMatrix getHessianGI();

  public double[] getEstParams();

  public double[] getEstParamsForStepHalving();

  public double[] getEstParamsChgForStepHalving();

  public double getInitCoefForStepHalving();

  /**
   * Gets the final value of the objective function.
   *
   * @return double value of the objective function
   */
  public double getObjFunFinal();

  /**
   * States of the optimization loop; the line-search states serve line-search methods and
   * Reflected through Reduced are Nelder-Mead simplex steps.
   */
  public enum OptimState
  {
    Uninitialized,
    Initialized,
    InnerLoop,
    AfterInnerLoop,
    Stopped,
    Invalid,
    LineSearchLoop,
    AfterLineSearchLoop,
    Reflected,
    Expanded,
    Contracted,
    Reduced
  }
}
