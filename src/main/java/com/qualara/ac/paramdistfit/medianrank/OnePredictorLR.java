/*
 * Fits a straight line from streamed (x, y) points by keeping weighted running sums. Points are
 * fed in through update and can be combined across instances with merge. estimate then turns the
 * sums into an intercept, a slope and a correlation. The direction of the fit is set by isTargetY:
 * either Y is fitted on X or X is fitted on Y. The intercept can also be switched off. Call
 * estimate again after any new update or merge.
 */
package com.qualara.ac.paramdistfit.medianrank;

import com.qualara.math.MissingValue;

/**
 * Compute the slope and intercept from the data, depending on 
 * which axis is the response and which axis is the predictor.
 * If X is the predictor and Y is the response, the method is Y as-if a 
 * function of X. 
 * 
 *
 */

public class OnePredictorLR {

	/**
	 * When true, Y is the response fitted on X; when false, the roles swap and estimate fits X on
	 * Y.
	 */
	private boolean isTargetY = true;

	private int nRecs;
	private int nInvalid;	// this counts the records skipped as invalid
	/**
	 * Total weight of the accepted records; it equals nRecs when only the unweighted update is
	 * used.
	 */
	private double sampleSize;
	private double xSum;
	private double xxSum;
	private double ySum;
	private double yySum;
	private double xySum;
	/**
	 * Intercept and slope from the last estimate; they are missing until a fit succeeds.
	 */
	private double coefA;
	private double coefB;
	private double corrXY;
	private boolean isEstimated;
	private boolean hasIntercept;
	
	public OnePredictorLR() {
		nRecs = 0;
		sampleSize = 0.0;
		xSum = 0.0;
		xxSum = 0.0;
		ySum = 0.0;
		yySum = 0.0;
		xySum = 0.0;
		coefA = MissingValue.getMissing();
		coefB = MissingValue.getMissing();
		corrXY = MissingValue.getMissing();
		isEstimated = false;
		hasIntercept = true;
	}

	/**
	 * @param isTargetY
	 */
	public OnePredictorLR(boolean isTargetY) {
		nRecs = 0;
		sampleSize = 0.0;
		xSum = 0.0;
		xxSum = 0.0;
		ySum = 0.0;
		yySum = 0.0;
		xySum = 0.0;
		coefA = MissingValue.getMissing();
		coefB = MissingValue.getMissing();
		corrXY = MissingValue.getMissing();
		isEstimated = false;
		hasIntercept = true;
		this.isTargetY = isTargetY;
	}

	/**
	 * Clears the counts, sums and results but keeps isTargetY and hasIntercept, so the object can
	 * be reused with the same model settings.
	 */
	public void reset() {
		nRecs = 0;
		nInvalid = 0;
		sampleSize = 0.0;
		xSum = 0.0;
		xxSum = 0.0;
		ySum = 0.0;
		yySum = 0.0;
		xySum = 0.0;
		coefA = MissingValue.getMissing();
		coefB = MissingValue.getMissing();
		corrXY = MissingValue.getMissing();
	}
	
	/**
	 * @param x - the predictor
	 * @param y - the response
	 * @param weight - the frequency weight
	 */
	public void update(double x, double y, double weight) {

		// A record counts as invalid if its weight is missing or not positive, or if either
		// coordinate is missing. Otherwise every sum gains the value times its weight.
		if (MissingValue.isMissing(weight) ||
			weight <= 0.0 ||
			MissingValue.isMissing(x)  || 
			MissingValue.isMissing(y)) {
			nInvalid++;
		}
		else {
			nRecs++;
			sampleSize += weight;
			xSum += x * weight;
			xxSum += x * x * weight;
			ySum += y * weight;
			yySum += y * y * weight;
			xySum += x * y * weight;
		}
	}
	
	/**
	 * @param x - the predictor
	 * @param y - the response
	 */
	public void update(double x, double y) {

		// Same as the weighted update with weight 1, so there is no weight check.
		if (MissingValue.isMissing(x)  || 
				MissingValue.isMissing(y)) {
				nInvalid++;
			}
			else {
				nRecs++;
				sampleSize += 1.0;
				xSum += x;
				xxSum += x * x;
				ySum += y;
				yySum += y * y;
				xySum += x * y;
			}
	}

	/**
	 * Adds another instance's counts and sums so partial results can be combined; null is ignored.
	 * Coefficients are not merged, so estimate must be called afterwards.
	 */
	public void merge(OnePredictorLR other) {
		if (other != null) {
			nRecs += other.nRecs;
			nInvalid += other.nInvalid;
			sampleSize += other.sampleSize;
			xSum += other.xSum;
			xxSum += other.xxSum;
			ySum += other.ySum;
			yySum += other.yySum;
			xySum += other.xySum;
		}
	}
	public boolean estimate() {
		
		// Results are cleared first, so a failed fit leaves them missing rather than stale.
		isEstimated = false;
		
		coefA = MissingValue.getMissing();
		coefB = MissingValue.getMissing();
		corrXY = MissingValue.getMissing();

		// denomY is the centred X spread, used when Y is the response; denomX is the Y spread.
		// Example with points (1,2), (2,4), (3,6): numer = 28 - 6*12/3 = 4 and denomY = 14 - 36/3
		// = 2.
		double numer = xySum - (xSum * ySum) / sampleSize;
		double denomY = xxSum - (xSum * xSum) / sampleSize;
		double denomX = yySum - (ySum * ySum) / sampleSize;
		double denomCorr;
		double meanX = xSum / sampleSize;
		double meanY = ySum / sampleSize;
		corrXY = 0.0;
		
		if (isTargetY) {
			// Without an intercept the line goes through the origin, and the slope uses raw sums.
			if (!hasIntercept) {
				coefB = xySum / xxSum;
				coefA = 0.0;
				isEstimated = true;
			}
			else if (denomY > 0.0) {
				coefB = numer / denomY;
				coefA = meanY - (coefB * meanX);
				isEstimated = true;
			}
		}
		else {
			if (!hasIntercept) {
				coefB = xySum / yySum;
				coefA = 0.0;
				isEstimated = true;
			}
			else if (denomX > 0.0) {
				coefB = numer / denomX;
				coefA = meanX - (coefB * meanY);
				isEstimated = true;
			}
		}
		
		// The correlation needs both spreads positive; if either axis is constant it stays 0.
		if (denomY > 0.0 && denomX > 0.0) {
			denomCorr = Math.sqrt(denomY * denomX);
			corrXY = numer / denomCorr;
		}
		else if (denomY <= 0.0 && denomX <= 0.0) {
			// leave 0.0
		}
		else {
			corrXY = 0.0;   // one axis is a constant
		}
		
		return isEstimated;
		
	}

	public boolean getIsTargetY() {
		return isTargetY;
	}

	/**
	 * @param isTargetY
	 */
	public void setIsTargetY(boolean isTargetY) {
		this.isTargetY = isTargetY;
	}
	
	public int getNRecords() {
		return nRecs;
	}
	
	public int getNInvalidRecords() {
		return nInvalid;
	}
	
	public double getSampleSize() {
		return sampleSize;
	}

	public double getXSum() {
		return xSum;
	}

	public double getXXSum() {
		return xxSum;
	}

	public double getYSum() {
		return ySum;
	}

	public double getYYSum() {
		return yySum;
	}

	public double getXYSum() {
		return xySum;
	}

	/**
	 * Returns 0 instead of dividing when no weight has been accumulated.
	 */
	public double getXMean() {
		double mean = 0.0;
		if (sampleSize > 0.0) {
			mean = xSum / sampleSize;
		}
		return mean;
	}

	public double getYMean() {
		double mean = 0.0;
		if (sampleSize > 0.0) {
			mean = ySum / sampleSize;
		}
		return mean;
	}

	public double getCoefA() {
		return coefA;
	}

	public double getCoefB() {
		return coefB;
	}

	public double getCorrXY() {
		return corrXY;
	}
	
	public boolean getEstimated() {
		return isEstimated;
	}

	public boolean isHasIntercept() {
		return hasIntercept;
	}

	public void setHasIntercept(boolean hasIntercept) {
		this.hasIntercept = hasIntercept;
	}

}
