package com.qualara.ac.tsc.model.garch;

import com.qualara.ac.tsc.model.TSAcf;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.math.MissingValue;

/**
 * Perform Ljung-Box test
 **/
public class ModelEffectTest {
	/** the number of parameter in the model **/
	private int m;
	/** the number of data **/
	private int n;
	public ModelEffectTest(TSDataSeries series, TSSpan useSpan, int m, int n) {
		this.series = series;
		this.useSpan = useSpan;
		this.m = m;
		this.n = n;
	}

	/**
	 * performLjungBox test
	 * 
	 * @return the lag number returned by the test
	 */
	int testLjungBox() {
		// The statistic, degrees of freedom and p-value come back through one-element arrays used
		// as out parameters.
		int k = getTestLagNum();
		int[] dfs = { 0 };
		double[] theStat = { Double.NaN };
		double[] pValues = { Double.NaN };
		int possibleK = TSAcf.LjungBox(series, useSpan, m, k, dfs, theStat, pValues);
		this.pValue = pValues[0];
		this.chiSqure = theStat[0];
		this.df = dfs[0];
		// Results are cached so the getters reflect the last test run; before any run they hold
		// missing values and df is 0.
		return possibleK;
	}

	public double getPValue() {
		return pValue;
	}

	public int getDF() {
		return df;
	}
	
	public double getChiSquare() {
		return chiSqure;
	}

	protected int getTestLagNum() {
		int k = 0;
		// The lag count is floor(sqrt(n)) when that exceeds m, otherwise 18, or m+1 once m reaches
		// 18. For example, n=100 and m=3 give k=10, while n=100 and m=12 give k=18.
		int floorSqrN = new Double(Math.floor(Math.sqrt(n))).intValue();
		if (m < floorSqrN)
			k = floorSqrN;
		else if (m >= floorSqrN && m < 18)
			k = 18;
		else
			k = m + 1;

		return k;
	}

	/** P value of Ljung Box test **/
	private double pValue = MissingValue.getMissing();

	/** df in Ljung Box test **/
	private int df = 0;
	/** Chi-squre **/
	private double chiSqure = MissingValue.getMissing();
	/** time series input **/
	private TSDataSeries series = null;
	/** the span which contains valid data **/
	private TSSpan useSpan = null;
}
