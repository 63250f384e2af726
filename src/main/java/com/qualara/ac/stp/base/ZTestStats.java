package com.qualara.ac.stp.base;

import com.qualara.math.MissingValue;

/**
 * Holds the results of a z test: the statistic, its significance and related
 * values.
 */
public class ZTestStats {
    private String description = "";
    private int testID = 0;
    /**
     * Statistic and sig default to the library's missing value, while the optional values below
     * default to NaN, so callers must test each group differently.
     */
    private double statistic = MissingValue.getMissing();
    private double sig = MissingValue.getMissing();
    /**
     * Decay statistic, standard error and df4Test2 stay NaN until their setters are called; the
     * constructor never sets them.
     */
    private double decayStatistic = Double.NaN;
    private double stdError = Double.NaN;
    private double df4Test2 = Double.NaN;

    /**
     * Instantiates a new z test stats.
     *
     * @param description the description of the test
     * @param testID the test id
     * @param stat the statistic value
     * @param sig the sig value
     */
    public ZTestStats(String description, int testID, double stat, double sig) {
        // Description is stored as given, so a null argument replaces the empty default and
        // toString then prints "null".
        this.description = description;
        this.testID = testID;
        this.statistic = stat;
        this.sig = sig;

    }

    /**
     * Gets the description.
     *
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets the test id.
     *
     * @return the ZTest id
     */
    public int getTestID() {
        return testID;
    }

    /**
     * Gets the statistic value.
     *
     * @return the statistic
     */
    public double getStatistic() {
        return statistic;
    }

    /**
     * Gets the sig value.
     *
     * @return the sig
     */
    public double getSig() {
        return sig;
    }

    /**
     * @return the decayStatistic
     */
    public double getDecayStatistic() {
        return decayStatistic;
    }

    /**
     * @param decayStatistic
     *            the decayStatistic to set
     */
    public void setDecayStatistic(double decayStatistic) {
        this.decayStatistic = decayStatistic;
    }

    /**
     * Returns NaN unless setStdError has been called.
     */
    public double getStdError() {
        return stdError;
    }

    public void setStdError(double stdError) {
        this.stdError = stdError;
    }

    /**
     * @return the df4Test2
     */
    public double getDf4Test2() {
        return df4Test2;
    }

    /**
     * @param df4Test2
     *            the df4Test2 to set
     */
    public void setDf4Test2(double df4Test2) {
        this.df4Test2 = df4Test2;
    }

    @Override
    public String toString() {
        // Only the constructor fields appear here; the optional values set later are left out of
        // the text.
        return "ZTestStats [description=" + description + ", testID=" + testID + ", statistic=" + statistic + ", sig=" + sig + "]";
    }

}
