/*
 * Holds one named Type III test result, a p-value, an F statistic and up to two degrees of
 * freedom, all set at construction and read through getters.
 */
package com.qualara.ac.acstem.base;

import com.qualara.math.MissingValue;

/**
 * Container class for Model Fit Tests Type III statistics. It encapsulates {@code p-value}, {@code F-statistics}, and
 * degrees of freedom used for statistics calculations.
 */
public class ModelTestIIIStats {

    /**
     * Fields start as an empty ID, the library's missing value for both statistics and -1 for each
     * degree of freedom, but both constructors overwrite every one of them.
     */
    private String testID = "";
    private double pValue = MissingValue.getMissing();
    private double fStatistics = MissingValue.getMissing();
    private int df1 = -1;
    private int df2 = -1;

    public ModelTestIIIStats(String testID, double pValue, double fStatistics, int df1, int df2) {
        this.testID = testID;
        this.pValue = pValue;
        this.fStatistics = fStatistics;
        this.df1 = df1;
        this.df2 = df2;
    }

    public ModelTestIIIStats(String testID, double pValue, double fStatistics, int df1) {
        // df2 becomes -1, the same marker the field starts with for an unset degree of freedom.
        this(testID, pValue, fStatistics, df1, -1);
    }

    public double getpValue() {
        return pValue;
    }

    public double getFStatistics() {
        return fStatistics;
    }

    public int getDf1() {
        return this.df1;
    }

    public int getDf2() {
        return this.df2;
    }

    @Override
    public String toString() {
        return "[testID=" + testID + "pValue=" + pValue + ", fStatistics=" + fStatistics + ", df1=" + df1 + ", df2=" + df2 + "]";
    }

    public String getTestID() {
        return testID;
    }

}
