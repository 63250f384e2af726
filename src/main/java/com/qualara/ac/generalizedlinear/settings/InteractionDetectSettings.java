package com.qualara.ac.generalizedlinear.settings;

/**
 * Plain holder for the interaction-detection tuning values; each field starts at a default and
 * setters store any value without range checks, so callers must keep iteration counts and
 * thresholds positive and levels within their meaningful range.
 */
public class InteractionDetectSettings {
    //  maximum number of following NelderMead iterations to locate minimum for a grouping
	private int interEffMaxInnerIters = 5;
    //  maximum number of refined lattice stages to locate the global minimum
	private int interEffMaxOuterIters = 100;
    //  tolerance criterion for termination
	private double interEffDetecStopTol = 0.000001;
    //  significant level for log-likelihood ratio test in model selection for detecting interaction effects
	private double llRatioTestSigLevel = 0.05;
    //  threshold for number of subjects(grouping numbers) to conduct interaction detection
	private int interEffConductThres = 5;
    //  threshold for number of groupings(cut points) to select different model types to detect interaction effects
	private int interEffSelectThres = 100;
    //  maximal number parameter estimate - For designs where total numbers of parameters exceed this value, no two-way,
    //  automatic interaction detection will be performed since the execution time is likely to be too long.
	private int maxParamNum = 5000;
	
    /**
     * Read by the inner search loop as its per-grouping iteration cap; default 5.
     */
    public int getInterEffMaxInnerIters()
    {
        return interEffMaxInnerIters;
    }

    public void setInterEffMaxInnerIters(int interEffMaxInnerIters)
    {
        this.interEffMaxInnerIters = interEffMaxInnerIters;
    }

    public int getInterEffMaxOuterIters()
    {
        return interEffMaxOuterIters;
    }

    /**
     * Accepts zero or negative values unchanged, so no stage limit is enforced here.
     */
    public void setInterEffMaxOuterIters(int interEffMaxOuterIters)
    {
        this.interEffMaxOuterIters = interEffMaxOuterIters;
    }

    public double getInterEffDetecStopTol()
    {
        return interEffDetecStopTol;
    }

    /**
     * Stored as given; a larger tolerance ends detection sooner, default 0.000001.
     */
    public void setInterEffDetecStopTol(double interEffDetecStopTol)
    {
        this.interEffDetecStopTol = interEffDetecStopTol;
    }

    public double getLlRatioTestSigLevel()
    {
        return llRatioTestSigLevel;
    }

    /**
     * Significance level for the likelihood ratio test, default 0.05; a value outside 0 to 1 is
     * stored unchecked.
     */
    public void setLlRatioTestSigLevel(double llRatioTestSigLevel)
    {
        this.llRatioTestSigLevel = llRatioTestSigLevel;
    }

    public int getInterEffConductThres()
    {
        return interEffConductThres;
    }

    public void setInterEffConductThres(int interEffConductThres)
    {
        this.interEffConductThres = interEffConductThres;
    }

    public int getInterEffSelectThres()
    {
        return interEffSelectThres;
    }

    public void setInterEffSelectThres(int interEffSelectThres)
    {
        this.interEffSelectThres = interEffSelectThres;
    }

    public int getMaxParamNum()
    {
        return maxParamNum;
    }

    /**
     * Designs whose total parameter count exceeds this value skip two-way interaction detection;
     * default 5000.
     */
    public void setMaxParamNum(int maxParamNum)
    {
        this.maxParamNum = maxParamNum;
    }
}
