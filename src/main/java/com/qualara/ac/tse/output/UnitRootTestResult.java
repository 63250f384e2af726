package com.qualara.ac.tse.output;

import com.qualara.math.MissingValue;

/**
 * Holds one unit root test result; the statistic and p-value start as the missing value so unset
 * results can be told apart from a real 0.
 */
public class UnitRootTestResult
{
	
	private double urtTestStatistics = MissingValue.getMissing();
    private double urtPValue = MissingValue.getMissing();
    /**
     * Unlike the doubles, these int fields start at 0, so an unset conclusion or recommendation
     * cannot be told apart from a stored 0.
     */
    private int urtConclusion;
    private int urtRecommendation;

    /** Getter for property urtTestStatis.
     * @return Value of property urtTestStatis.
     *
     */
    public double getUrtTestStatistics()
    {
        return urtTestStatistics;
    }

    /** Getter for property urtPValue.
     * @return Value of property urtPValue.
     *
     */
    public double getUrtPValue()
    {
        return urtPValue;
    }

    /** Getter for property conclusion.
     * @return Value of property conclusion.
     *
     */
    public int getUrtConclusion()
    {
        return urtConclusion;
    }

    /** Getter for property recommendation.
     * @return Value of property recommendation.
     *
     */
    public int getUrtRecommendation()
    {
        return urtRecommendation;
    }

    /** Setter for property urtTestStatis.
     * @param testStatis New value of property urtTestStatis.
     *
     */
    public void setUrtTestStatistics(double testStatis)
    {
        this.urtTestStatistics = testStatis;
    }

    /** Setter for property urtPValue.
     * @param pValue New value of property urtPValue.
     *
     */
    public void setUrtPValue(double pValue)
    {
        this.urtPValue = pValue;
    }

    /** Setter for property conclusion.
     * @param conclusion New value of property conclusion.
     *
     */
    public void setUrtConclusion(int conclusion)
    {
        this.urtConclusion = conclusion;
    }

    /** Setter for property recommendation.
     * @param recommendation New value of property recommendation.
     *
     */
    public void setUrtRecommendation(int recommendation)
    {
        this.urtRecommendation = recommendation;
    }

}
