package com.qualara.ac.acmath.util;

/**
 * This class implements numeric integration algorithm for the top limit of
 * integration equal infinity.
 */
public class NumIntegrationInfBound {

	/**
	 * Widens the interval step by step, adding the integral of each new piece.
	 */
	private double epsInfBound = 1.0e-6;          // stop criterion for +Inf bound
	private double expansionFactor = 1.5;         // expansion factor for +Inf bound
	private double maxNExpansions = 20;           // max. number of expansions for +Inf bound
	private double rightBound = Double.POSITIVE_INFINITY; // max allowed right integration bound
	private NumIntegration niFinite = null;       // helper instance for finite integrations

	// algorithm buffers
	private int nExpansions = 0;
	private double integralLast = 0.0;
	private double leftCur = 0;
	private double rightCur = 0;
	private double error = Double.MAX_VALUE;
	private double lastIntegral;

	public NumIntegrationInfBound() {
		niFinite = new NumIntegration();
	}

	public NumIntegrationInfBound(double epsInfBound, double expansionFactor, int maxNExpansions, double epsFinite,
			int maxDoublings, int nSubsInit, ContFunction fun) {

		this.epsInfBound = epsInfBound;
		this.expansionFactor = expansionFactor;
		this.maxNExpansions = maxNExpansions;
		niFinite = new NumIntegration(epsFinite, maxDoublings, nSubsInit, fun);
	}

	/**
	 * Initializes parameters for the infinite upper limit of integration.
	 */
	public void setInfParams(double epsInfBound, double expansionFactor, int maxNExpansions) {

		this.epsInfBound = epsInfBound;
		this.expansionFactor = expansionFactor;
		this.maxNExpansions = maxNExpansions;
	}

	/**
	 * Initializes maximal allowed right integration limit.
	 */
	public void setRightBound(double rightBound) {

		this.rightBound = rightBound;
	}

	public void setFiniteParams(double epsFinite, int maxDoublings, int nSubsInit) {

		niFinite.setParams(epsFinite, maxDoublings, nSubsInit);
	}

	public void setFunction(ContFunction fun) {

		niFinite.setFunction(fun);
	}

	/**
	 * Calculates the integral of f(x) with
	 @param left a left bound of the range of integration.
	 @param rightInit initial right bound of the range of integration.
	 @return Value of the integral.
	 */
	public double estimate(double left, double rightInit) {

		leftCur = left;
		rightCur = rightInit;        // current right integration limit
		double length;               // length of the current interval

		// initial integration
		nExpansions = 0;
		integralLast = niFinite.estimate(leftCur, rightCur);
		lastIntegral = integralLast;
		// Seeds the error with the first integral so the loop runs at least once unless that
		// integral is already small.
		error = integralLast;

		// Stops when a piece contributes no more than epsInfBound, after maxNExpansions pieces, or
		// once rightBound is reached; the last piece can still run past rightBound.
		while ((nExpansions < maxNExpansions) && (Math.abs(error) > epsInfBound) && (rightCur < rightBound)) {
			length = rightCur - leftCur;
			// Every piece is expansionFactor times longer than the whole interval so far, e.g.
			// [0,1] is followed by [1,2.5] and then [2.5,6.25].
			length *= expansionFactor;        // expand the interval by scaling
			nExpansions++;
			leftCur = rightCur;               // from previous right to new right
			rightCur += length;               // move right by interval length
			// Here the error is the integral over the new piece, which is also the stopping
			// quantity.
			error = niFinite.estimate(leftCur, rightCur);
			// Keeps the total as it was before this piece was added.
			lastIntegral = integralLast;
			integralLast += error;            // add the integral over the new piece to the total
		}

		return integralLast;
	}

	/**
	 * Returns a number of expansions done in estimate.
	 */
	public int getNExpansions() {

		return nExpansions;
	}

	/**
	 * Returns a last estimated error.
	 */
	public double getEstError() {

		return error;
	}

	public double getLastIntegral() {

		return lastIntegral;
	}
}
