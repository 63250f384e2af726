package com.qualara.ac.descriptives.statistics.test;

import com.qualara.math.MissingValue;

/**
 * The result of a chi-square test: the statistic, its degrees of freedom and significance.
 */
public class ChiSquareTest {

    protected double chiValue = MissingValue.getMissing();

    protected double freedom = MissingValue.getMissing();

    protected double pValue = MissingValue.getMissing();

    public ChiSquareTest() {
    }

    public ChiSquareTest(double chiValue, double freedom, double pValue) {
        this.chiValue = chiValue;
        this.freedom = freedom;
        this.pValue = pValue;
    }

    public double getChiValue() {
        return chiValue;
    }

    public double getFreedom() {
        return freedom;
    }

    public double getpValue() {
        return pValue;
    }

    @Override
    public String toString() {
        return "ChiSquareTest [chiValue=" + chiValue + ", freedom=" + freedom + ", pValue=" + pValue + "]";
    }
}
