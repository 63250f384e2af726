/*
 * Fits an autoregressive model of one series on its own lagged values and keeps the result in
 * original units. The constructor builds a lag matrix from the target and mean-centers the target
 * values after the first maxLag points. It then solves least squares through
 * Factorization.cholesky and keeps the residual sum of squares. recalibration turns the
 * coefficients, fitted on normalized lags, into per-lag slopes and an intercept. Degrees of
 * freedom subtract the lag order and the count of flagged terms from the number of time points.
 */
package com.qualara.ac.tcm.modeling.model;

import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.modeling.parameter.Settings;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

import java.util.Arrays;

/**
 * an AR model of order maxLag
 * 
 */
public class ARModel {
	private TimeSeriesData target = null;
	private double targetMean = Double.NaN;
	private double[] gamma = null;
	private double intercept = Double.NaN;
	private double rss = Double.NaN;
	private double dof = 0;

	/**
	 * Constructor
	 * 
	 * @param setting
	 * 
	 * @param target
	 */
	public ARModel(Settings setting, TimeSeriesData target) {
		super();
		this.target = target;

		final int lag = setting.getMaxLag();
		final int m = setting.getNumberOfTimePoints();
		LagMatrix predictors = new LagMatrix(lag, m);
		predictors.addSeries(target);

		MeanSDCalculator calculator = new MeanSDCalculator();
		// Starts at index lag, skipping the first lag points that lack a full history, so the mean
		// covers the values aligned with lag-matrix rows.
		calculator.update(target.toArray(), lag);
		targetMean = calculator.getMean();
		final double ym[] = Utility.meanCenter(target.toArray(), lag,
				targetMean);

		final double[] beta = new double[lag];
		double[] residual = new double[predictors.getNumberOfRows()];
		Factorization.cholesky(ym, predictors, beta, residual);
		double l2Norm = MathFun.dNrm2(residual.length, residual, 0, 1);
		// The Euclidean norm is squared back into a residual sum of squares.
		this.rss = l2Norm * l2Norm;

		recalibration(beta, targetMean, target.getMean(), target.getSD());

		CCBitSet redundancy = new CCBitSet();
		// The first flag stands for the intercept; one more flag follows per gamma, set when that
		// gamma is nonzero.
		redundancy.append(true);
		for (double d : gamma) {
			redundancy.append(d != 0);
		}
		dof = m - lag - redundancy.inSet();
	}

	/**
	 * get ID of target
	 * 
	 * @return the target ID
	 */
	public FieldID getTargetFieldID() {
		return target.getFieldID();
	}

	/**
	 * @return the gamma
	 */
	public double[] getGamma() {
		return gamma;
	}

	/**
	 * @return intercept
	 */
	public double getIntercept() {
		return intercept;
	}

	/**
	 * @return the residual sum of square
	 */
	public double getRSS() {
		return rss;
	}

	/**
	 * @return degree of freedom
	 */
	public double getDOF() {
		return dof;
	}

	private void recalibration(double[] beta, double targetMean,
			double[] mean, double[] sd) {
		gamma = new double[beta.length];
		intercept = targetMean;

		for (int i = 0; i < beta.length; i++) {
			// Undoes the predictor scaling: a coefficient b on (x - mean)/sd becomes slope b/sd
			// and lowers the intercept by mean*b/sd. For example, b = 2, sd = 4 and mean = 10 give
			// slope 0.5 and an intercept 5 lower.
			gamma[i] = beta[i] / sd[i];
			intercept -= (mean[i] * beta[i]) / sd[i];
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ARModel [targetIndex=" + target.getFieldID() + "\ngamma="
				+ Arrays.toString(gamma) + "\nintercept=" + intercept
				+ "\ndof=" + dof + "\nrss=" + rss + "]";
	}

}
