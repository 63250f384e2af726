/*
 * Carries the user-facing options for fitting an ARMA-GARCH model: the four model orders, the
 * optimizer choice, the iteration and step-halving limits, and three optional convergence tests.
 * GARCHOptimizer reads every field once, in its constructor, to build its optimizer settings.
 * Later changes to a settings object do not reach an optimizer that has already been built.
 */
package com.qualara.ac.tsc.model.garch;

import com.qualara.ac.tsc.settings.Settings;

public class GARCHSettings extends Settings {

    /**
     * The label passed to each constant is its display text. asm selects the active-set optimizer
     * with cubic-interpolation line search under the Wolfe rule. The other three select the
     * Newton-style optimizer with step halving. newton and bhhh both map to the Newton-Raphson
     * Hessian, while hbrid and asm map to the hybrid Hessian.
     */
    public enum OptimizationType{
        newton("Newton"),
        bhhh("BHHH"),
        hbrid("Hybrid"),
        asm("ASM");

        private String value;

        OptimizationType(String value){
            this.value = value;
        }

        public String getValue(){
            return value;
        }

        /**
         * Matches on the display label, not the constant name, and the match is case-sensitive.
         * For example, "Hybrid" gives hbrid, while "hybrid" or "hbrid" give null.
         */
        public static OptimizationType fromString(String value){
            for(OptimizationType p : OptimizationType.values()){
                if(p.value.equals(value)){
                    return p;
                }
            }
            return null;
        }

        /**
         * Returns the display label, so toString() and name() differ, and only fromString reverses
         * toString().
         */
        @Override
        public String toString() {
            return this.value;
        }

    }

    /**
     * The four orders start at -1, and the optimizer uses them without checking them.
     */
    private int ar_P = -1;

    private int ma_Q = -1;

    private int garch_p = -1;

    private int garch_q = -1;

    private GARCHSettings.OptimizationType optimizationType = GARCHSettings.OptimizationType.newton;

    /**
     * When this is -1, the optimizer allows 25 iterations per parameter, counting 1 + ar_P + ma_Q
     * + 1 + garch_p + garch_q parameters. For orders of 1, 1, 1, 1 that is 6 parameters and 150
     * iterations. Values below -1 leave the optimizer's own limit in place.
     */
    private int maxIterationNum = -1;

    private int usingInfoMatrixNum = 1;

    /**
     * The optimizer is configured with one more halving than this value, so the default of 5
     * allows 6.
     */
    private int maxStephalving = 5;

    /**
     * An iteration is recorded in the history only when its iteration count is a multiple of this
     * value. The history is kept only when outputIteration is true.
     */
    private int interationHistory = 1;

    private boolean outputIteration = false;

    private double singularityTolerance = 1.0E-12;

    /**
     * Each test flag gates its tolerance. When the flag is false, the optimizer gets a tolerance
     * of 0.0 for that test instead. The matching Abs flag is passed on as given, whatever the
     * state of the test flag.
     */
    private boolean isParameter = true;

    private boolean isAbs4Param = true;

    private double tolerance4Param = 1.0E-6;

    /**
     * The log-likelihood and Hessian tests are off by default, so only the parameter-change test
     * with tolerance 1e-6 is active.
     */
    private boolean isLogLikelihood = false;

    private boolean isAbs4LogLikelihood = true;

    private double tolerance4LogLikelihood = 1.0E-6;

    private boolean isHessian = false;

    private boolean isAbs4Hessian = true;

    private double tolerance4Hessian = 1.0E-4;

    public int getAr_P() {
        return ar_P;
    }

    public void setAr_P(int ar_P) {
        this.ar_P = ar_P;
    }

    public int getMa_Q() {
        return ma_Q;
    }

    public void setMa_Q(int ma_Q) {
        this.ma_Q = ma_Q;
    }

    public int getGarch_p() {
        return garch_p;
    }

    public void setGarch_p(int garch_p) {
        this.garch_p = garch_p;
    }

    public int getGarch_q() {
        return garch_q;
    }

    public void setGarch_q(int garch_q) {
        this.garch_q = garch_q;
    }

    public OptimizationType getOptimizationType() {
        return optimizationType;
    }

    public void setOptimizationType(OptimizationType optimizationType) {
        this.optimizationType = optimizationType;
    }

    public int getMaxIterationNum() {
        return maxIterationNum;
    }

    public void setMaxIterationNum(int maxIterationNum) {
        this.maxIterationNum = maxIterationNum;
    }

    public int getUsingInfoMatrixNum() {
        return usingInfoMatrixNum;
    }

    public void setUsingInfoMatrixNum(int usingInfoMatrixNum) {
        this.usingInfoMatrixNum = usingInfoMatrixNum;
    }

    public int getMaxStephalving() {
        return maxStephalving;
    }

    public void setMaxStephalving(int maxStephalving) {
        this.maxStephalving = maxStephalving;
    }

    public int getInterationHistory() {
        return interationHistory;
    }

    public void setInterationHistory(int interationHistory) {
        this.interationHistory = interationHistory;
    }

    public boolean getOutputIteration() {
        return outputIteration;
    }

    public void setOutputIteration(boolean outputIteration) {
        this.outputIteration = outputIteration;
    }

    public double getSingularityTolerance() {
        return singularityTolerance;
    }

    public void setSingularityTolerance(double singularityTolerance) {
        this.singularityTolerance = singularityTolerance;
    }

    public boolean isParameter() {
        return isParameter;
    }

    public void setParameter(boolean isParameter) {
        this.isParameter = isParameter;
    }

    public boolean isAbs4Param() {
        return isAbs4Param;
    }

    public void setAbs4Param(boolean abs4Param) {
        isAbs4Param = abs4Param;
    }

    public double getTolerance4Param() {
        return tolerance4Param;
    }

    public void setTolerance4Param(double tolerance4Param) {
        this.tolerance4Param = tolerance4Param;
    }

    public boolean isLogLikelihood() {
        return isLogLikelihood;
    }

    public void setLogLikelihood(boolean logLikelihood) {
        isLogLikelihood = logLikelihood;
    }

    public boolean isAbs4LogLikelihood() {
        return isAbs4LogLikelihood;
    }

    public void setAbs4LogLikelihood(boolean abs4LogLikelihood) {
        isAbs4LogLikelihood = abs4LogLikelihood;
    }

    public double getTolerance4LogLikelihood() {
        return tolerance4LogLikelihood;
    }

    public void setTolerance4LogLikelihood(double tolerance4LogLikelihood) {
        this.tolerance4LogLikelihood = tolerance4LogLikelihood;
    }

    public boolean isHessian() {
        return isHessian;
    }

    public void setHessian(boolean hessian) {
        isHessian = hessian;
    }

    public boolean isAbs4Hessian() {
        return isAbs4Hessian;
    }

    public void setAbs4Hessian(boolean abs4Hessian) {
        isAbs4Hessian = abs4Hessian;
    }

    public double getTolerance4Hessian() {
        return tolerance4Hessian;
    }

    public void setTolerance4Hessian(double tolerance4Hessian) {
        this.tolerance4Hessian = tolerance4Hessian;
    }
}
