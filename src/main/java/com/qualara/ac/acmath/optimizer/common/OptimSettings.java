package com.qualara.ac.acmath.optimizer.common;

import com.qualara.ac.acmath.optimizer.linesearch.LineSearchMethod;
import com.qualara.ac.acmath.optimizer.linesearch.LineSearchTermRule;

/**
 * Holds every tuning option for the optimizers; the defaults below are meant to work without any
 * setting.
 */
public class OptimSettings
{
    public enum OptimizationMethod{
        NewtonRaphson,
        LBFGS,
        NelderMead
    };

    public enum CheckForSeparationOperations
    {
        Complete,
        QuasiComplete,
        Both;
    }

    // These fields contain proper default values so the user can ignore them.
    private OptimizationMethod optimMethod = OptimizationMethod.NewtonRaphson;
    private boolean checkObjFunCrit = false;
    private boolean checkParamCrit = true;
    private boolean checkHessianCrit = false;
    private double objFunConverCrit = 1.0E-6;
    private boolean objFunAbsChange = true;
    private double paramConverCrit = 1.0E-6;
    private boolean paramAbsChange = true;
    private double hessianConverCrit = 1.0E-4;
    private boolean hessianAbsChange = true;
    private int maxIter = 50;
    private int maxStepHalvings = 5;
    private HessianCompMethod hessianMethod = HessianCompMethod.HYBRID;
    private int nFisherIter = 2;
    private double compTol = 1.0E-12;
    private boolean minimizeObjFun = true;
    private boolean isCheckingForSeparation = false;
    private CheckForSeparationOperations checkSepOperation = CheckForSeparationOperations.Both;
    private int startIterForCS = 20;
    private double completeSepTol = 0.01;
    /**
     * Used as a lower bound on Cholesky diagonal entries when testing for quasi-separation.
     */
    private double quasiSepCholDiagTol = 0.000316;
    private double quasiMin = 0.001;
    private double quasiMax = 0.99;
    private double denomIncr = 1.0E-06;
    private boolean allSHValues = false;

    // Parameters used in limited-memory BFGS optimization.
    private int lenOfHistory4LBFGS = 5;
    private int maxIter4LBFGS = 500;

    // Parameters used in the line search.
    private int maxLineSearchIter = 20;
    private double initStepInLineSearch = 1.0;
    private double upperBoundInLineSearch = 4000.0;
    private LineSearchMethod lineSearchMethod = LineSearchMethod.CUBIC_INTERPOL;
    private LineSearchTermRule lineSearchTermRule = LineSearchTermRule.WOLFE;
    private double lineSearchTau = 0.5;
    private double lineSearchZeta = 0.1;

    // Parameters used in Nelder-Mead optimization.
    private double objFunConver4NelderMead = 1.0E-4;
    private int maxIter4NelderMead = 500;

    private boolean checkRedundancy = true;

    public OptimSettings()
    {
    }


    /**
     * Copies every field one by one; a new field must be added here as well or copies silently
     * fall back to its default.
     */
    public OptimSettings(OptimSettings other)
    {
        this.objFunConverCrit = other.objFunConverCrit;
        this.objFunAbsChange = other.objFunAbsChange;
        this.paramConverCrit = other.paramConverCrit;
        this.paramAbsChange = other.paramAbsChange;
        this.hessianConverCrit = other.hessianConverCrit;
        this.hessianAbsChange = other.hessianAbsChange;
        this.maxIter = other.maxIter;
        this.maxStepHalvings = other.maxStepHalvings;
        this.hessianMethod = other.hessianMethod;
        this.nFisherIter = other.nFisherIter;
        this.compTol = other.compTol;
        this.minimizeObjFun = other.minimizeObjFun;
        this.startIterForCS = other.startIterForCS;
        this.completeSepTol = other.completeSepTol;
        this.quasiSepCholDiagTol = other.quasiSepCholDiagTol;
        this.quasiMin = other.quasiMin;
        this.quasiMax = other.quasiMax;
        this.denomIncr = other.denomIncr;
        this.allSHValues = other.allSHValues;
        this.optimMethod = other.optimMethod;
        this.checkObjFunCrit = other.checkObjFunCrit;
        this.checkParamCrit = other.checkParamCrit;
        this.checkHessianCrit = other.checkHessianCrit;
        this.isCheckingForSeparation = other.isCheckingForSeparation;
        this.checkSepOperation = other.checkSepOperation;
        this.lenOfHistory4LBFGS = other.lenOfHistory4LBFGS;
        this.maxIter4LBFGS = other.maxIter4LBFGS;
        this.maxLineSearchIter = other.maxLineSearchIter;
        this.initStepInLineSearch = other.initStepInLineSearch;
        this.upperBoundInLineSearch = other.upperBoundInLineSearch;
        this.lineSearchMethod = other.lineSearchMethod;
        this.lineSearchTermRule = other.lineSearchTermRule;
        this.lineSearchTau = other.lineSearchTau;
        this.lineSearchZeta = other.lineSearchZeta;
        this.objFunConver4NelderMead = other.objFunConver4NelderMead;
        this.maxIter4NelderMead = other.maxIter4NelderMead;
        this.checkRedundancy=other.checkRedundancy;
    }


    /** Sets the convergence criterion for the objective function.
     *
     * @param objFunConverCrit The tolerance value to use as a convergence criterion for the objective
     * function.
     */
    public void setObjFunConverCrit(double objFunConverCrit)
    {
        this.objFunConverCrit = objFunConverCrit;
    }

    /** Returns the convergence criterion for the objective function.
     *
     * @return The tolerance value to use as a convergence criterion for the objective function.
     */
    public double getObjFunConverCrit() {
        return objFunConverCrit;
    }

    /** Sets the value indicating whether the convergence criterion for the objective function is absolute
     * (true) or relative (false).
     *
     * @param objFunAbsChange The flag indicating whether the convergence criterion for the objective
     * function is absolute (true) or relative (false).
     */
    public void setObjFunAbsChange(boolean objFunAbsChange) {
        this.objFunAbsChange = objFunAbsChange;
    }

    /** Returns the value indicating whether the convergence criterion for the objective function is absolute
     * (true) or relative (false).
     *
     * @return The flag indicating whether the convergence criterion for the objective function is absolute
     * (true) or relative (false).
     */
    public boolean getObjFunAbsChange() {
        return objFunAbsChange;
    }


    /** Sets the convergence criterion for the model parameters.
     *
     * @param paramConverCrit The tolerance value to use as a convergence criterion for the model parameters.
     */
    public void setParamConverCrit(double paramConverCrit) {
        this.paramConverCrit = paramConverCrit;
    }

    /** Returns the convergence criterion for the model parameters.
     *
     * @return The tolerance value to use as a convergence criterion for the model parameters.
     */
    public double getParamConverCrit() {
        return paramConverCrit;
    }

    /** Sets the value indicating whether the convergence criterion for the model parameters is absolute
     * (true) or relative (false).
     *
     * @param paramAbsChange The flag indicating whether the convergence criterion for the model parameters is
     * absolute (true) or relative (false).
     */
    public void setParamAbsChange(boolean paramAbsChange) {
        this.paramAbsChange = paramAbsChange;
    }

    /** Returns the value indicating whether the convergence criterion for the model parameters is absolute
     * (true) or relative (false).
     *
     * @return The flag indicating whether the convergence criterion for the model parameters is absolute
     * (true) or relative (false).
     */
    public boolean getParamAbsChange() {
        return paramAbsChange;
    }


    /** Sets the convergence criterion for the Hessian matrix.
     *
     * @param hessianConverCrit The tolerance value to use as a convergence criterion for the Hessian matrix.
     */
    public void setHessianConverCrit(double hessianConverCrit) {
        this.hessianConverCrit = hessianConverCrit;
    }

    /** Returns the convergence criterion for the Hessian matrix.
     *
     * @return The tolerance value to use as a convergence criterion for the Hessian matrix.
     */
    public double getHessianConverCrit() {
        return hessianConverCrit;
    }

    /** Sets the value indicating whether the convergence criterion for the Hessian matrix is absolute
     * (true) or relative (false).
     *
     * @param hessianAbsChange The flag indicating whether the convergence criterion for the Hessian matrix is
     * absolute (true) or relative (false).
     */
    public void setHessianAbsChange(boolean hessianAbsChange) {
        this.hessianAbsChange = hessianAbsChange;
    }

    /** Returns the value indicating whether the convergence criterion for the Hessian matrix is absolute
     * (true) or relative (false).
     *
     * @return The flag indicating whether the convergence criterion for the Hessian matrix is absolute (true)
     * or relative (false).
     */
    public boolean getHessianAbsChange() {
        return hessianAbsChange;
    }


    /** Sets the maximum number of iterations.
     *
     * @param maxIter The maximum number of iterations.
     */
    public void setMaxIter(int maxIter) {
        this.maxIter = maxIter;
    }

    /** Returns the maximum number of iterations.
     *
     * @return The maximum number of iterations.
     */
    public int getMaxIter() {
        return maxIter;
    }

    /** Sets the maximum number of step halvings.
     *
     * @param maxStepHalvings The maximum number of step halvings.
     */
    public void setMaxStephalvings(int maxStepHalvings) {
        this.maxStepHalvings = maxStepHalvings;
    }

    /** Returns the maximum number of step halvings.
     *
     * @return The maximum number of step halvings.
     */
    public int getMaxStephalvings() {
        return maxStepHalvings;
    }

    /** Sets the Hessian computation method.
     *
     * @param hessianMethod The method to use for computing the Hessian matrix.
     */
    public void setHessianMethod(HessianCompMethod hessianMethod) {
        this.hessianMethod = hessianMethod;
    }

    /** Returns the Hessian computation method.
     *
     * @return The method used for computing the Hessian matrix.
     */
    public HessianCompMethod getHessianMethod() {
        return hessianMethod;
    }

    /** Sets the number of initial iterations for which the Fisher-scoring variant of the
     * Newton-Raphson method is used.  This value is only used if the Hessian computation method
     * is set to HYBRID. For subsequent iterations, Newton-Raphson is used.
     *
     * @param nFisherIter The number of initial iterations to use the Fisher-scoring variant of
     * Newton-Raphson.
     */
    public void setNFisherIter(int nFisherIter) {
        this.nFisherIter = nFisherIter;
    }

    /** Returns the number of initial iterations for which the Fisher-scoring variant of the
     * Newton-Raphson method is used.  This value is only used if the Hessian computation method is
     * set to HYBRID.
     *
     * @return The number of initial iterations for which Fisher-scoring variant of Newton-Raphson is used.
     */
    public int getNFisherIter() {
        return nFisherIter;
    }

    /** Sets the precision value specifying the lowest observed non-zero probability below which computed
     * statistics are not considered valid.
     *
     * @param compTol The lowest observed non-zero probability below which computed statistics are not
     * considered valid.
     */
    public void setCompTol(double compTol) {
        this.compTol = compTol;
    }

    /** Returns the precision value specifying the lowest observed non-zero probability below which
     * computed statistics are not considered valid.
     *
     * @return The lowest observed non-zero probability below which computed statistics are not considered
     * valid.
     */
    public double getCompTol() {
        return compTol;
    }


    /** Flag that defines whether the optimization should search to minimize or maximize the objective
     * function value.
     *
     * @param minimizeObjFun The flag that defines whether to minimize (true) or maximize (false) the
     * objective function.
     */
    public void setMinimizeObjFun(boolean minimizeObjFun) {
        this.minimizeObjFun = minimizeObjFun;
    }

    /** Flag that defines whether the optimization should search to minimize or maximize the objective
     * function value
     *
     * @return The flag that defines whether to minimize (true) or maximize (false) the objective function.
     */
    public boolean getMinimizeObjFun() {
        return minimizeObjFun;
    }


    /** Sets the starting iteration number for checking the Cholesky diagonal of the Hessian for redundancy
     * and for checking for separation.
     *
     * @param startIterForCS The starting iteration number for checking the Cholesky diagonal of the Hessian.
     */
    public void setStartIterForCS(int startIterForCS) {
        this.startIterForCS = startIterForCS;
    }

    /** Returns the starting iteration number for checking the Cholesky diagonal of the Hessian for
     * redundancy and for checking for separation.
     *
     * @return The starting iteration number for checking the Cholesky diagonal of the Hessian.
     */
    public int getStartIterForCS() {
        return startIterForCS;
    }

    public void setCompleteSepTol(double completeSepTol) {
        this.completeSepTol = completeSepTol;
    }

    public double getCompleteSepTol() {
    return completeSepTol;
    }

    public void setQuasiSepCholDiagTol(double quasiSepCholDiagTol) {
        this.quasiSepCholDiagTol = quasiSepCholDiagTol;
    }

    public double getQuasiSepCholDiagTol() {
    return quasiSepCholDiagTol;
    }

    public void setQuasiMin(double quasiMin) {
    this.quasiMin = quasiMin;
    }

    public double getQuasiMin() {
    return quasiMin;
    }

    public void setQuasiMax(double quasiMax) {
    this.quasiMax = quasiMax;
    }

    public double getQuasiMax() {
    return quasiMax;
    }

    public void setDenomIncr(double denomIncr) {
    this.denomIncr = denomIncr;
    }

    public double getDenomIncr() {
    return denomIncr;
    }

    public void setAllSHValues(boolean allSHValues) {
        this.allSHValues = allSHValues;
    }

    public boolean getAllSHValues() {
        return allSHValues;
    }

    public void setOptimizationMethod(OptimizationMethod optimMethod) {
        this.optimMethod = optimMethod;
    }

    public OptimizationMethod getOptimizationMethod() {
        return optimMethod;
    }

    public void setObjFunConverCritCheckFlag(boolean objFunCritCheckFlag) {
        this.checkObjFunCrit = objFunCritCheckFlag;
    }

    public boolean getObjFunConverCritCheckFlag() {
        return checkObjFunCrit;
    }

    public void setParamConverCritCheckFlag(boolean paramCritCheckFlag) {
        this.checkParamCrit = paramCritCheckFlag;
    }

    public boolean getParamConverCritCheckFlag() {
        return checkParamCrit;
    }

    public void setHessianConverCritCheckFlag(boolean hessianCritCheckFlag) {
        this.checkHessianCrit = hessianCritCheckFlag;
    }

    public boolean getHessianConverCritCheckFlag() {
        return checkHessianCrit;
    }

    public void setFlagOfCheckingForSeparation(boolean isCheckingForSeparation) {
        this.isCheckingForSeparation = isCheckingForSeparation;
    }

    public boolean getFlagOfCheckingForSeparation() {
        return isCheckingForSeparation;
    }

    public void setCheckForSepOperation(CheckForSeparationOperations checkSepOperation) {
        this.checkSepOperation = checkSepOperation;
    }

    public CheckForSeparationOperations getCheckForSepOperation() {
        return checkSepOperation;
    }

    /**
     * Set the number of past positions and gradients to store in the LBFGS for approximating the
     * inverse Hessian.
     * @param lenOfHistory4LBFGS the number of past positions and gradients
     */
    public void setLengthOfHistory4LBFGS(int lenOfHistory4LBFGS) {
        this.lenOfHistory4LBFGS = lenOfHistory4LBFGS;
    }


    public int getLengthOfHistory4LBFGS() {
        return lenOfHistory4LBFGS;
    }


    /** Sets the maximum number of iterations to take while sampling within the LBFGS.
     *
     * @param maxIter4LBFGS The maximum number of iterations.
     */
    public void setMaxIter4LBFGS(int maxIter4LBFGS) {
        this.maxIter4LBFGS = maxIter4LBFGS;
    }


    /** Returns the maximum number of iterations to take while sampling within the LBFGS
     * method (the main loop).
     *
     * @return The maximum number of iterations.
     */
    public int getMaxIter4LBFGS() {
        return maxIter4LBFGS;
    }


    /** Sets the maximum number of iterations to take while sampling within a line search method.
     *
     * @param maxLineSearchIter The maximum number of iterations.
     */
    public void setMaxLineSearchIter(int maxLineSearchIter) {
        this.maxLineSearchIter = maxLineSearchIter;
    }


    /** Returns the maximum number of iterations to take while sampling within a line search method
     * iteration.
     *
     * @return The maximum number of iterations.
     */
    public int getMaxLineSearchIter() {
        return maxLineSearchIter;
    }


    /** Sets the line search method used during the optimization (e.g. Cubic Interpolation).
     *
     * @param lineSearchMethod The line search method used during the optimization.
     */
    public void setLineSearchMethod(LineSearchMethod lineSearchMethod) {
        this.lineSearchMethod = lineSearchMethod;
    }


    /** Returns the line search method used during the optimization (e.g. Cubic Interpolation).
     *
     * @return lineSearchMethod The line search method used during the optimization.
     */
    public LineSearchMethod getLineSearchMethod() {
        return lineSearchMethod;
    }


    /** Sets the sufficient decrease and curvature conditions terminating rule for Line Search for the
     * LBFGS method
     *
     * @param lineSearchTermRule The  line search termination rule for LBFGS.
     */
    public void setLineSearchTermRule(LineSearchTermRule lineSearchTermRule) {
        this.lineSearchTermRule = lineSearchTermRule;
    }


    /** Returns the sufficient decrease and curvature conditions terminating rule for Line Search
     * for the LBFGS method
     *
     * @return lineSearchTermRule The line search termination rule for LBFGS.
     */
    public LineSearchTermRule getLineSearchTermRule() {
        return lineSearchTermRule;
    }


    /** Sets the initial step coefficient value for Line Search for the LBFGS method
     *
     * @param initStepInLineSearch The initial step coefficient value for Line Search for the LBFGS method
     */
    public void setInitStepInLineSearch(double initStepInLineSearch) {
        this.initStepInLineSearch = initStepInLineSearch;
    }


    /** Returns the initial step coefficient value for Line Search for the LBFGS method
     *
     * @return The initial step coefficient value for Line Search for the LBFGS method
     */
    public double getInitStepInLineSearch() {
        return initStepInLineSearch;
    }


    /** Sets the upper bound for the overall coefficient value in Line Search for the LBFGS method
     *
     * @param upperBoundInLineSearch The upper bound for the overall coefficient value in Line Search
     *         for the LBFGS method
     */
    public void setUpperBoundInLineSearch(double upperBoundInLineSearch) {
        this.upperBoundInLineSearch = upperBoundInLineSearch;
    }


    /** Returns the upper bound for the overall coefficient value in Line Search for the LBFGS method
     *
     * @return The upper bound for the overall coefficient value in Line Search for the LBFGS method
     */
    public double getUpperBoundInLineSearch() {
        return upperBoundInLineSearch;
    }


    /** Sets the decrement factor for terminating the shrinking period for Line Search for the
     * LBFGS method
     *
     * @param lineSearchTau The decrement factor for terminating the shrinking period for Line Search
     *        for the LBFGS method
     */
    public void setLineSearchTau(double lineSearchTau) {
        this.lineSearchTau = lineSearchTau;
    }


    /** Returns the decrement factor for terminating the shrinking period for Line Search for the
     * LBFGS method
     *
     * @return lineSearchTau The decrement factor for terminating the shrinking period for Line Search
     *         for the LBFGS method
     */
    public double getLineSearchTau() {
        return lineSearchTau;
    }


    /** Sets the increment factor for terminating the expanding period for Line Search for the
     * LBFGS method
     *
     * @param lineSearchZeta The increment factor for terminating the expanding period for Line Search
     *         for the LBFGS method
     */
    public void setLineSearchZeta(double lineSearchZeta) {
        this.lineSearchZeta = lineSearchZeta;
    }


    /** Returns the increment factor for terminating the expanding period for Line Search for the
     * LBFGS method
     *
     * @return lineSearchZeta The increment factor for terminating the expanding period for Line Search
     *        for the LBFGS method
     */
    public double getLineSearchZeta() {
        return lineSearchZeta;
    }


    /**
     * Set the convergence criterion for the Nelder-Mead method.
     * @param objFunConver4NelderMead the value to use as a convergence criterion
     */
    public void setObjFunConver4NelderMead(double objFunConver4NelderMead) {
        this.objFunConver4NelderMead = objFunConver4NelderMead;
    }

    
    public double getObjFunConver4NelderMead() {
        return objFunConver4NelderMead;
    }


    /** Sets the maximum number of iterations to take while sampling within the Nelder-Mead
     * method.
     *
     * @param maxIter4NelderMead The maximum number of iterations.
     */
    public void setMaxIter4NelderMead(int maxIter4NelderMead) {
        this.maxIter4NelderMead = maxIter4NelderMead;
    }


    /** Returns the maximum number of iterations to take while sampling within the Nelder-Mead
     * method (the main loop).
     *
     * @return The maximum number of iterations.
     */
    public int getMaxIter4NelderMead() {
        return maxIter4NelderMead;
    }

  
  /** Sets a flag indicating whether the Hessian matrix should be checked for model redundancies.
   * <p/>
   * The default is <i>true</i>.
   * 
   * @param checkRedundancy Whether the Hessian matrix should be checked for model redundancies.
   */
  public void setCheckRedundancy(boolean checkRedundancy) {
      this.checkRedundancy = checkRedundancy;
  }

 
  /** Gets a flag indicating whether the Hessian matrix should be checked for model redundancies.
   * 
   * @return Whether the Hessian matrix should be checked for model redundancies.
   */
  public boolean getCheckRedundancy() {
      return checkRedundancy;
  }
  
}
