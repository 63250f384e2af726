package com.qualara.ac.tcm.modeling.model;

import com.qualara.math.MissingValue;

/**
 * Holds the significance result for one model term. Unset values stay missing or -1.
 */
public class PValue {

	// p value of one variable in a model.
	private double pValue = MissingValue.getMissing();
	// test stats, might be F value, or t value
	private double testStats = MissingValue.getMissing();
	// freedom of degree, might be df1(necessary) df2(optional)
	private int df1 = -1;
	/**
	 * -1 means the statistic has no second degree of freedom.
	 */
	private int df2 = -1;

	// those three field is only for coef
	private double confIntevalLower = MissingValue.getMissing();
	private double confIntevalUpper = MissingValue.getMissing();
	/**
	 * Only the coefficient constructor sets stdError and the interval; otherwise they stay
	 * missing.
	 */
	private double stdError = MissingValue.getMissing();

	/**
	 * Instantiates a new p value.
	 * 
	 * @param pValue the p value
	 * @param testStats the test statistic
	 * @param df1 degress of freedom
	 * @param df2 degress of freedom, if no this paramter, -1 instead.
	 */
	public PValue(double pValue, double testStats, int df1, int df2) {
		super();
		this.pValue = pValue;
		this.testStats = testStats;
		this.df1 = df1;
		this.df2 = df2;
	}

	public PValue(double pValue, double testStats, int df1, double stdError, double confIntevalLower, double confIntevalUpper) {
		// Coefficient results always have df2 set to -1.
		this(pValue, testStats, df1, -1);
		this.stdError = stdError;
		this.confIntevalLower = confIntevalLower;
		this.confIntevalUpper = confIntevalUpper;
	}

	/**
	 * Gets the p value.
	 * 
	 * @return the pValue
	 */
	public double getpValue() {
		return pValue;
	}

	/**
	 * Gets the test stats.
	 * 
	 * @return the testStats
	 */
	public double getTestStats() {
		return testStats;
	}

	/**
	 * Gets the df1.
	 * 
	 * @return the df1
	 */
	public int getDf1() {
		return df1;
	}

	/**
	 * Gets the df2.
	 * 
	 * @return the df2
	 */
	public int getDf2() {
		return df2;
	}

	
	/**
	 * @return the stdError
	 */
	public double getStdError() {
		return stdError;
	}

	/**
	 * @return the confIntevalLower
	 */
	public double getConfIntevalLower() {
		return confIntevalLower;
	}

	/**
	 * @return the confIntevalUpper
	 */
	public double getConfIntevalUpper() {
		return confIntevalUpper;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The interval bounds are printed with no '=' after their names.
		return "[pValue=" + pValue + ", testStats=" + testStats + ", df1=" + df1 + ", df2=" + df2 + ", stdError=" + stdError + ", confIntevalLower"
				+ confIntevalLower + ", confIntevalUpper" + confIntevalUpper + "]";
	}

}
