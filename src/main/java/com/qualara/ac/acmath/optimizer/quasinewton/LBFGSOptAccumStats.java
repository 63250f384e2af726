package com.qualara.ac.acmath.optimizer.quasinewton;

import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;

/**
 * Base class for accumulated statistics of LBFGS optimizers
 */
public abstract class LBFGSOptAccumStats extends BaseOptAccumStats
{
    //Accumulator enumerated type
    public enum LBFGSAccumStatsIndicator {ObjFun, ObjFunSHAll, Gradient};
    /**
     * Only recorded by the field default; the enum constructor maps the indicator to an int and
     * passes that to reset without storing it here.
     */
    protected LBFGSAccumStatsIndicator accumStatsIndicator = LBFGSAccumStatsIndicator.ObjFun;

    /**
     * Constructor
     */
    public LBFGSOptAccumStats()
    {
        super();
    }

    /**
     * Constructor
     * @param nEstParams  Number of estimated parameters
     */
    public LBFGSOptAccumStats(int nEstParams)
    {
        super(nEstParams);
    }

    /**
     * Constructor
     * @param nEstParams Number of estimated parameters
     * @param accumStatsIndicator Statistics Type Indicator
     */
    public LBFGSOptAccumStats(int nEstParams, LBFGSAccumStatsIndicator accumStatsIndicator)
    {
        super(nEstParams);

        // ObjFun maps to 0, ObjFunSHAll to 3 and Gradient to 4; these codes are what reset
        // receives, so they must match the base class's indicator codes.
        int baseAccumStatsIndicator = 0;
        if(accumStatsIndicator == LBFGSAccumStatsIndicator.ObjFunSHAll) {
            baseAccumStatsIndicator = 3;
        } else if(accumStatsIndicator == LBFGSAccumStatsIndicator.Gradient) {
            baseAccumStatsIndicator = 4;
        }

        super.reset(baseAccumStatsIndicator);
    }

    /**
     * Constructor
     * @param nEstParams Number of estimated parameters
     * @param accumStatsIndicator Accumulator Statistics Indicator
     */
    public LBFGSOptAccumStats(int nEstParams, int accumStatsIndicator)
    {
        super(nEstParams);
        // The int is passed to reset without checking, so it must already be one of the base class
        // codes.
        super.reset(accumStatsIndicator);
    }

    /**
     * Setter function for objFun.
     */
    public void setObjFun(double objFun) { this.objFun = objFun; }

    /**
     * Setter function for gradient.
     */
    public void setGradient(double[] gradient) { this.gradient = gradient; }

    /**
     * Setter function for obsRespProbMin.
     */
    public void setObsRespProbMin(double obsRespProbMin) { this.obsRespProbMin = obsRespProbMin; }

    /**
     * Setter function for obsRespProbMax.
     */
    public void setObsRespProbMax(double obsRespProbMax) { this.obsRespProbMax = obsRespProbMax; }
    
    /**
     * Setter function for compProbMin.
     */
    public void setCompProbMin(double compProbMin) { this.compProbMin = compProbMin; }

    /**
     * Setter function for objFunSHValues.
     */
    public void setObjFunSHValues(double[] objFunSHValues) { this.objFunSHValues = objFunSHValues; }



}
