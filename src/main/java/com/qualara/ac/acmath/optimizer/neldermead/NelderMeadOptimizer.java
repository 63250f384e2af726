package com.qualara.ac.acmath.optimizer.neldermead;

import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.ac.acmath.optimizer.common.ConverCrit;
import com.qualara.ac.acmath.optimizer.common.OptimSettings;
import com.qualara.ac.acmath.optimizer.common.PassiveOptimizer;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.MathFun;

import java.util.ArrayList;

/**
 * Nelder-Mead optimization.
 */
public class NelderMeadOptimizer implements PassiveOptimizer {

  // collected during optimization
  private OptimState optimState = OptimState.Uninitialized;
  private OptimSettings optimSettings = null;

  // required at creation time (prior to initialize())
  private int nEstParams = 0;

  // required in initialize()
  private double[] estParams = null;

  // returned at the end
  private ConverCrit converCritCode = ConverCrit.NOT_ALL;
  private int lastIter = 0;

  // constantly used member variables
  // (5: objective function values needed at all simplex points, 0: at a single point)
  private int accumStatsIndicator = 5;

  // convergence analysis
  private double objFunCur = 0d;
  private double objFunPrevIter = 0d;
  private double objFunInit = 0d;
  private double objFunFinal = 0d;

  // real member variables
  private double accumWeight = 0d;

  // Nelder-Mead simplex
  private NMSimplex localSimplex = null;

  /**
   * Full constructor.
   * 
   * @param nEstParams
   *            number of (estimated) model parameters
   */
  public NelderMeadOptimizer(int nEstParams) {
    this.nEstParams = nEstParams;
    optimSettings = new OptimSettings();

    estParams = new double[nEstParams];

  }

  public NelderMeadOptimizer(int nEstParams, OptimSettings optimSettings) {
    this(nEstParams);
    setOptimSettings(optimSettings);
  }

  private void setOptimSettings(OptimSettings optimSettings) {
    this.optimSettings = optimSettings;
  }

  @Override
  public boolean initialize(double[] estParams) {
    // This overload always fails and leaves the state unchanged. Only initialize(NMSimplex) starts
    // an optimization.
    return false;
  }

  public boolean initialize(NMSimplex simplex) {

    // initialization to run the NM algorithm using the passed-in 
    // simplex (collection of n+1 points)
    // validate the passed-in simplex object
    boolean result = (nEstParams == simplex.getNDimensions());
    if (result) {

      // save the passed-in simplex for local processing
      localSimplex = new NMSimplex(nEstParams);
      ArrayList<double[]> vertices = localSimplex.getVertices();
      // The copy's result is not checked. If it fails, the local vertices keep zeros.
      simplex.copyVertices(vertices);
      optimState = OptimState.Initialized;

      // set indicator to signal the need to initialize the objective
      // function values of all the points in the simplex
      accumStatsIndicator = 5;
      lastIter = 0;

    } else {

      // invalid dimensionality in the NM simplex
      optimState = OptimState.Invalid;

    }

    return (result);
  }

  /**
   * set the coefficients which will be used for Reflection, Expansion,
   * Contraction and Reduction in case default values are not suitable.
   * 
   * @param reflect
   * @param expand
   * @param contract
   * @param reduce
   */
  public void setNDCoefficients(double reflect, double expand, double contract, double reduce) {
    // Valid only after a successful initialize, because localSimplex is null before that. A later
    // initialize builds a new simplex with default coefficients.
    localSimplex.setCoefficients(reflect, expand, contract, reduce);
  }

  @Override
  public int getAccumStatsIndicator() {
    return (accumStatsIndicator);
  }

  @Override
  public boolean processAccumStats(BaseOptAccumStats accumStats) {

    // validate supplied accumulated statistics against current state

    if (optimState != OptimState.Invalid) {
      if (optimState == OptimState.Uninitialized) {

        // processing before initialization is an error
        optimState = OptimState.Invalid;

      } else if (optimState == OptimState.Initialized) {

        // process the supplied accumulated statistics
        processInitialized(accumStats);

      } else if (optimState == OptimState.Reflected) {

        // process the supplied accumulated statistics
        processReflected(accumStats);

      } else if (optimState == OptimState.Expanded) {

        // process the supplied accumulated statistics
        processExpanded(accumStats);

      } else if (optimState == OptimState.Contracted) {

        // process the supplied accumulated statistics
        processContracted(accumStats);

      } else if (optimState == OptimState.Reduced) {

        // process the supplied accumulated statistics
        processReduced(accumStats);

      }
    }

    return (optimState == OptimState.Stopped);
  }

  @Override
  public boolean finished() {
    return (optimState == OptimState.Stopped);
  }

  @Override
  public int getNIterations() {
    return (lastIter);
  }

  @Override
  public ConverCrit getStopReason() {
    return (converCritCode);
  }

  @Override
  public DenseSymMatrix getHessianGI() {
    return null;
  }

  /**
   * Get current best estimates.
   * 
   * @return best estimates 
   */
  @Override
  public double[] getEstParams() {
    return (estParams);
  }

  /**
   * Get current best estimates.
   * 
   * @param outEstParams
   *            on output, stores the estimated parameter values
   * @return if the current best estimates were copied to the supplied output array
   */
  public boolean getEstParams(double[] outEstParams) {

    return MathFun.dCopy(this.estParams, outEstParams);
  }

  /**
   * Get current optimization state.
   * 
   * @return current optimization state.
   */
  public OptimState getState() {
    return (optimState);
  }

  public double getAccumWeight() {
    return (accumWeight);
  }

  /**
   * Process the statistics collected at all points in the NM simplex.
   * 
   * This method initializes the objective function values at each of the
   * points in the NM simplex.
   * 
   * @param accumStats
   *            the objective function values computed at each of the points
   *            in the NM simplex.
   */
  private void processInitialized(BaseOptAccumStats accumStats) {

    // Every call to processAccumStats counts as one iteration, including the calls that evaluate
    // the whole simplex.
    lastIter++;

    // use the objective function values at each point in the NM simplex
    // to initialize the NM simplex state (obj fun values, et al).
    localSimplex.setObjFunValues(accumStats.getObjFunAllValues());
    localSimplex.sortObjFunValues();
    localSimplex.computeCenterN();
    localSimplex.computeReflection();

    //  update the optimization state
    double[] reflectVec = localSimplex.getReflection();
    // estParams now holds the reflection point to evaluate next, not the best vertex.
    MathFun.dCopy(reflectVec, estParams);
    optimState = OptimState.Reflected;
    accumStatsIndicator = 0;

    // set up convergence stats
    objFunInit = localSimplex.getBestObjFun();
    objFunCur = objFunInit;
    objFunPrevIter = objFunInit;

  }

  /**
   * Process the function value collected at the reflected point.
   * 
   * This method completes the NM algorithm state iteration based on the 
   * objective function value computed at the reflected point. 
   * 
   * @param accumStats
   *            the objective function value computed at the reflected point.
   */
  private void processReflected(BaseOptAccumStats accumStats) {

    lastIter++;
    double reflectOF = accumStats.getObjFun();
    localSimplex.setObjFunReflect(reflectOF);
    double bestOF = localSimplex.getBestObjFun();
    double secWorstOF = localSimplex.getSecondWorstObjFun();

    // Reflection is accepted when best <= f(reflected) < second worst. An f below best tries
    // expansion, and an f at or above second worst tries contraction.
    if ((reflectOF >= bestOF) && (reflectOF < secWorstOF)) {

      //  accept reflection point, replacing worst vertex
      localSimplex.replaceWorstWithReflection(reflectOF);
      // Extra re-sort; replaceWorst has already sorted.
      localSimplex.sortObjFunValues();
      localSimplex.computeCenterN();
      localSimplex.computeReflection();

      //  update the optimization state
      double[] reflectVec = localSimplex.getReflection();
      MathFun.dCopy(reflectVec, estParams);
      optimState = OptimState.Reflected;
      accumStatsIndicator = 0;

    } else if (reflectOF < bestOF) {

      //  update the optimization state
      localSimplex.computeExpansion();
      double[] expandVec = localSimplex.getExpansion();
      MathFun.dCopy(expandVec, estParams);
      optimState = OptimState.Expanded;
      accumStatsIndicator = 0;

    } else {

      //  update the optimization state
      localSimplex.computeContraction();
      double[] contractVec = localSimplex.getContraction();
      MathFun.dCopy(contractVec, estParams);
      optimState = OptimState.Contracted;
      accumStatsIndicator = 0;

    }

    //  check for convergence
    converCritCode = checkForConvergence();
    if (converCritCode != ConverCrit.NOT_ALL) {
      optimState = OptimState.Stopped;
    }

  }

  /**
   * Process the function value collected at the expanded point.
   * 
   * This method completes the NM algorithm state iteration based on the 
   * objective function value computed at the expanded point. 
   * 
   * @param accumStats
   *            the objective function value computed at the expanded point.
   */
  private void processExpanded(BaseOptAccumStats accumStats) {

    lastIter++;
    double expandOF = accumStats.getObjFun();
    // The reflected point's value was saved in processReflected, because only the expansion value
    // arrives in this call.
    double reflectOF = localSimplex.getObjFunReflect();
    if (expandOF < reflectOF) {

      //  accept expansion point, replacing worst vertex
      localSimplex.replaceWorstWithExpansion(expandOF);

    } else {

      //  accept reflection point, replacing worst vertex
      localSimplex.replaceWorstWithReflection(reflectOF);

    }
    // No extra sort is needed, because replaceWorst re-sorts.
    localSimplex.computeCenterN();
    localSimplex.computeReflection();

    //  update the optimization state
    double[] reflectVec = localSimplex.getReflection();
    MathFun.dCopy(reflectVec, estParams);
    optimState = OptimState.Reflected;
    accumStatsIndicator = 0;

    //  check for convergence
    converCritCode = checkForConvergence();
    if (converCritCode != ConverCrit.NOT_ALL) {
      optimState = OptimState.Stopped;
    }

  }

  /**
   * Process the function value collected at the contracted point.
   * 
   * This method completes the NM algorithm state iteration based on the 
   * objective function value computed at the contracted point. 
   * 
   * @param accumStats
   *            the objective function value computed at the contracted point.
   */
  private void processContracted(BaseOptAccumStats accumStats) {

    lastIter++;
    double contractOF = accumStats.getObjFun();
    double worstOF = localSimplex.getWorstObjFun();
    // Only a strict improvement over the worst vertex is accepted. Otherwise the whole simplex is
    // reduced.
    if (contractOF < worstOF) {

      //  accept contraction point, replacing worst vertex
      localSimplex.replaceWorstWithContraction(contractOF);
      localSimplex.computeCenterN();
      localSimplex.computeReflection();

      //  update the optimization state
      double[] reflectVec = localSimplex.getReflection();
      MathFun.dCopy(reflectVec, estParams);
      optimState = OptimState.Reflected;
      accumStatsIndicator = 0;

    } else {

      //  no progress, contract around the minimum
      localSimplex.performReduction();

      //  update the optimization state
      optimState = OptimState.Reduced;
      accumStatsIndicator = 5;

    }

    //  check for convergence
    converCritCode = checkForConvergence();
    if (converCritCode != ConverCrit.NOT_ALL) {
      optimState = OptimState.Stopped;
    }

  }

  /**
   * Process the function values collected at the reduced points.
   * 
   * This method completes the NM algorithm state iteration based on the 
   * objective function values computed at the reduced points. 
   * 
   * @param accumStats
   *            the objective function value computed at the reduced points.
   */
  private void processReduced(BaseOptAccumStats accumStats) {

    lastIter++;

    //  use the objective function values at each point in the NM simplex
    //  to initialize the NM simplex state (obj fun values, et al).
    localSimplex.setObjFunValues(accumStats.getObjFunAllValues());
    localSimplex.sortObjFunValues();
    localSimplex.computeCenterN();
    localSimplex.computeReflection();

    //  update the optimization state
    double[] reflectVec = localSimplex.getReflection();
    MathFun.dCopy(reflectVec, estParams);
    optimState = OptimState.Reflected;
    accumStatsIndicator = 0;

    //  check for convergence
    converCritCode = checkForConvergence();
    if (converCritCode != ConverCrit.NOT_ALL) {
      optimState = OptimState.Stopped;
    }

  }

  /**
   *  Check to see if any of the optimization termination
   *  criteria are met.
   * 
   * @return the termination criterion that has been met
   */
  private ConverCrit checkForConvergence() {

    ConverCrit result = ConverCrit.NOT_ALL;

    //  check the objective function convergence criteria
    double denomIncr = optimSettings.getDenomIncr();
    boolean objFunAbsChange = optimSettings.getObjFunAbsChange();
    double objFunConverCrit = optimSettings.getObjFunConver4NelderMead();
    double conver = 0d;
    // The absolute test uses worst - best, while the relative test divides that by |best| +
    // denomIncr.
    if (objFunAbsChange) {
      //  absolute obj fun conver
      conver = localSimplex.getAbsConver();

    } else {
      //  relative obj fun conver
      conver = localSimplex.getRelConver(denomIncr);

    }
    int maxIter = optimSettings.getMaxIter4NelderMead();
    // A NaN spread fails this test, so only the iteration limit can stop the run in that case.
    if (conver <= objFunConverCrit) {

      //  objective function convergence criterion satisified
      result = ConverCrit.ALL_CONVERGED;

    } else if (lastIter >= maxIter) {

      //  iteration limit reached
      result = ConverCrit.MAX_ITERATIONS;

    }

    //  update objective function values
    objFunPrevIter = objFunCur;
    objFunCur = localSimplex.getBestObjFun();
    objFunFinal = objFunCur;

    return (result);
  }

  public double getObjFunInit() {
    return (objFunInit);
  }

  @Override
  public double getObjFunFinal() {
    return (objFunFinal);
  }

  public double getObjFunChangeLastIter() {
    return (objFunCur - objFunPrevIter);
  }

  public double getInitCoefForLineSearch() {
    return (MissingValue.getMissing());
  }

  @Override
  public double getInitCoefForStepHalving() {
    return (MissingValue.getMissing());
  }

  @Override
  public double[] getEstParamsChgForStepHalving() {
    return null;
  }

  @Override
  public double[] getEstParamsForStepHalving() {
    return null;
  }

  /**
   * @return the localSimplex
   */
  public NMSimplex getLocalSimplex() {
    return localSimplex;
  }


}
