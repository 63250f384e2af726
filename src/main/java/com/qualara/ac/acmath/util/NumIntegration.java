/*
 * Estimates a definite integral with composite Simpson's rule. It halves the step until two
 * successive estimates differ by at most eps or maxDoublings is reached. initialize evaluates the
 * endpoints and the odd and even interior points. doubleNSubInt then evaluates only the new
 * midpoints and folds the previous odd-point sum into the even-point sum, so earlier evaluations
 * are reused. A function must be set before estimate is called.
 */
package com.qualara.ac.acmath.util;

public class NumIntegration {

	private double eps = 1.0e-8;                  // stop criterion
	private int maxDoublings = 5;                 // maximal number evaluation grid doublings
	private int nDoublings = 0;                   // the current number of doublings
	private int nSubIntInit = 10;                 // initial number of sub-intervals
	private int nSubInt = 0;                      // current number of sub-intervals
	private ContFunction fun = null;              // function to integrate

	// algorithm buffers
	private double sum1 = 0.0;
	private double sum2 = 0.0;
	private double sum4 = 0.0;
	private double sum4Prev = 0.0;
	private double integral = 0.0;
	private double integralPrev = 0.0;
	private double error = Double.MAX_VALUE;

	private double h = 0.0;
	private double left = 0.0;
	private double right = 0.0;

	public NumIntegration() {
	}

	public NumIntegration(double eps, int maxDoublings, int nSubIntInit, ContFunction fun) {
		this.eps = eps;
		this.maxDoublings = maxDoublings;
		this.nSubIntInit = nSubIntInit;
		this.fun = fun;
	}

	public void setParams(double eps, int maxDoublings, int nSubIntInit) {
		this.eps = eps;
		this.maxDoublings = maxDoublings;
		this.nSubIntInit = nSubIntInit;
		reset();
	}

	public void setFunction(ContFunction fun) {
		this.fun = fun;
		reset();
	}

	public void reset() {
		nDoublings = 0;
		nSubInt = nSubIntInit;
		error = Double.MAX_VALUE;
	}

	public double initialize() {

		reset();

		int i;
		double x;

		h = (right - left) / (double) nSubInt;
		double step = h * 2.0;
		sum1 = fun.eval(left) + fun.eval(right);
		sum4 = 0.0;
		x = left + h;
		// For [0,1] with 10 sub-intervals, h is 0.1: odd points 0.1 to 0.9 get weight 4 and even
		// points 0.2 to 0.8 get weight 2.
		for (i = 1; i < nSubInt; i += 2) {
			sum4 += fun.eval(x);
			x += step;
		}
		sum2 = 0.0;
		x = left + step;
		for (i = 2; i < nSubInt; i += 2) {
			sum2 += fun.eval(x);
			x += step;
		}
		integral = (sum1 + sum4 * 4.0 + sum2 * 2.0) * h / 3.0;

		return integral;
	}

	public double doubleNSubInt() {

		int i;
		double x;

		sum4Prev = sum4;
		integralPrev = integral;
		nDoublings++;
		nSubInt *= 2;
		double hPrev = h;
		h /= 2.0;
		sum4 = 0.0;
		x = left + h;
		// Starting at left + h and stepping by the old h hits only the new midpoints, for example
		// 0.05, 0.15, ..., 0.95.
		for (i = 1; i < nSubInt; i += 2) {
			sum4 += fun.eval(x);
			x += hPrev;
		}
		// The previous odd points become even points of the finer grid.
		sum2 += sum4Prev;
		integral = (sum1 + 4.0 * sum4 + 2.0 * sum2) * h / 3.0;
		error = Math.abs(integral - integralPrev);

		return integral;
	}

	public double estimate(double left, double right) {

		double integral;

		this.left = left;
		this.right = right;
		integral = initialize();
		while ((nDoublings < maxDoublings) && (error > eps)) {
			integral = doubleNSubInt();
		}
		return integral;
	}

}
