/*
 * Evaluates a Bayesian network continuous node's parameter expressions against a record, then
 * either gives the density of one of four distribution shapes at a point or draws a random value
 * from it. Parameters must be set through setValue before they are read: each getter dereferences
 * its expression, so calling the compute methods with a needed parameter unset throws a
 * NullPointerException. Variance is square-rooted into a standard deviation, and the Mean
 * expression is used as the mode for the triangular shape. All samplers share one seeded
 * generator, so the values drawn depend on the order of calls.
 */
package com.qualara.ac.acpmml.model.bayesnet;

import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.transformations.Expression;
import com.qualara.datarecord.Record;

import java.io.Serializable;
import java.util.Random;

public class ContinuousDistributionForBN implements Serializable {

	private Expression mean;// mean value
	private Expression variance;// variance value
	private Expression lower;// lower value
	private Expression upper;// upper value
	private ContinuousDistributionType type;
	/**
	 * The fixed seed of 100 means every new instance produces the same sequence of draws.
	 */
	private Random random = new Random(100);

	/**
	 * This is the normal density's peak factor for a standard deviation of 1, about 0.3989.
	 */
	static final double oneOverSqrt2Pi = 1.0/Math.sqrt(2.0 * Math.PI); // "one over the square root of two * pi"

	public ContinuousDistributionForBN(ContinuousDistributionType type) {
		this.type = type;
	}

	/**
	 * Names are matched exactly and case-sensitively, and any other name is ignored without error.
	 * A repeated name replaces the earlier expression.
	 */
	public void setValue(String para, Expression value) {
		if (para.equals("Mean")) {
			setMean(value);
		} else if (para.equals("Variance")) {
			setVariance(value);
		} else if (para.equals("Lower")) {
			setLower(value);
		} else if (para.equals("Upper")) {
			setUpper(value);
		}
	}

	private void setMean(Expression mean) {
		this.mean = mean;
	}

	private void setVariance(Expression variance) {
		this.variance = variance;
	}

	private void setLower(Expression lower) {
		this.lower = lower;
	}

	private void setUpper(Expression upper) {
		this.upper = upper;
	}

	public double computeProbability(double x, Record datarecord) {
		switch(type) {
		case TriangularDistributionForBN:
			// The triangular shape reads its mode from the Mean parameter, because no separate
			// mode parameter exists.
			double dLower = getLower(datarecord),
				   dMode = getMean(datarecord),
				   dUpper = getUpper(datarecord);

			return PdfTriangular(x, dLower, dMode, dUpper);
		case NormalDistributionForBN:
			double dMean = getMean(datarecord),
					stddev = Math.sqrt(getVariance(datarecord));
			return PdfNormal(x, dMean, stddev);
		// For the lognormal shape, mean and variance describe log(x), not x itself.
		case LognormalDistributionForBN:
			dMean = getMean(datarecord);
			stddev = Math.sqrt(getVariance(datarecord));
			return PdfLogNormal(x, dMean, stddev);
		case UniformDistributionForBN:
			dLower = getLower(datarecord);
			dUpper = getUpper(datarecord);
			return PdfUniform(x, dLower, dUpper);
		case unknown:
			return Double.NaN;
		default:
			return Double.NaN;
		}
	}

	/**
	 * Only the normal branch uses adaptive_scale_factor. The other shapes sample with their
	 * unscaled parameters.
	 */
	public double generateProposal(Record datarecord, double adaptive_scale_factor) {
		switch(type) {
		case TriangularDistributionForBN:
			double dLower = getLower(datarecord), 
					dMode = getMean(datarecord), 
					dUpper = getUpper(datarecord);

			return triangular(dLower, dMode, dUpper);
		case NormalDistributionForBN:
			double dMean = getMean(datarecord),
					stddev = Math.sqrt(getVariance(datarecord));
			// Worked example: variance 4 and factor 0.5 give a standard deviation of 2 * 0.5 = 1.
			return Normal(dMean, stddev*adaptive_scale_factor);
		case LognormalDistributionForBN:
			dMean = getMean(datarecord);
			stddev = Math.sqrt(getVariance(datarecord));
			return lognormal(dMean, stddev);
		case UniformDistributionForBN:
			dLower = getLower(datarecord);
			dUpper = getUpper(datarecord);
			return uniform(dLower, dUpper);
		case unknown:
			return Double.NaN;
		default:
			return Double.NaN;
		}
	}

	private double getMean(Record datarecord) {
		return ScoreUtils.doubleValue(mean.getValue(datarecord));
	}

	private double getVariance(Record datarecord) {
		return ScoreUtils.doubleValue(variance.getValue(datarecord));
	}

	private double getUpper(Record datarecord) {
		return ScoreUtils.doubleValue(upper.getValue(datarecord));
	}

	private double getLower(Record datarecord) {
		return ScoreUtils.doubleValue(lower.getValue(datarecord));
	}

	//Normal Distribution
	public double PdfNormal(double x, double mean, double stddev) {
		if (Double.isNaN(stddev) || Double.isInfinite(stddev)) {
			return Double.NaN;
		}

		if (Double.isNaN(mean) || Double.isInfinite(mean)) {
			return Double.NaN;
		}

		if (Double.isNaN(x) || Double.isInfinite(x)) {
			return Double.NaN;
		}

		if (stddev <= 0.0) {
			return 	Double.NaN;
		}

		// Worked example: x=12, mean=10 and stddev=2 give z=1, so the result is 0.3989 * exp(-0.5)
		// / 2, about 0.121.
		double z = (x - mean) / stddev,
			   result = oneOverSqrt2Pi;

		// When z is 0 the exponential term is 1, so the exp call is skipped and result keeps the
		// peak factor.
		if (z != 0.0) {
			double maxStdZ = 37.61;
			// When |z| is above the cutoff, the density is set to exactly 0 instead of being
			// computed.
			if (Math.abs(z) <= maxStdZ) { // if too large then results in 0
				result *= Math.exp(- 0.5 * z * z);
			} else {
				result = 0;
			}
		}
		result /= stddev;

		return result;
	}

	public double Normal(double mean, double stddev) {
		double gauss = random.nextGaussian();
		return mean + gauss * stddev;
	}

	//LognormalDistribution
	public double PdfLogNormal(double x, double mean, double stddev) {

		if (Double.isNaN(stddev) || Double.isInfinite(stddev)) {
			return Double.NaN;
		}

		if (Double.isNaN(mean) || Double.isInfinite(mean)) {
			return Double.NaN;
		}

		if (Double.isNaN(x) || Double.isInfinite(x)) {
			return Double.NaN;	
		}

		if (stddev <= 0.0) {
			return Double.NaN;
		}

		// Zero and negative x lie outside the lognormal support, and this check also keeps
		// Math.log from receiving them.
		if ( x <= 0.0) {
			return 0.0;
		}

		double epsilon = (Math.log(x) - mean) / stddev,
			   eps2 = -0.5 * epsilon * epsilon;

		// Worked example: x=1, mean=0 and stddev=1 give epsilon=0, so the density is 0.3989.
		return Math.exp(eps2) / stddev * oneOverSqrt2Pi / x;
	}

	public double lognormal(double mean, double stddev) {
		// exp() maps the sampled value out of the log domain
		double gauss = random.nextGaussian();
		return Math.exp(mean + gauss * stddev);
	}

	//Uniform
	public double PdfUniform(double x, double lower, double upper) {
		if (Double.isNaN(x) || Double.isInfinite(x)) {
			return Double.NaN;

		}

		if (Double.isNaN(lower) || Double.isInfinite(lower)) {
			return Double.NaN;
		}

		if (Double.isNaN(upper) || Double.isInfinite(upper)) {
			return Double.NaN;
		}

		// Equal bounds would make 1/(upper - lower) a division by zero.
		if (upper == lower) {		
			return Double.NaN;
		}

		if (x < lower || x > upper) {
			return 0.0;
		}

		// Both bounds are inclusive. For example, lower 2 and upper 6 give 0.25 for any x from 2
		// to 6.
		return 1.0/(upper - lower);
	}

	public double uniform(double lower, double upper) {
		// nextDouble lies in [0, 1), so the result lies in [lower, upper).
		return lower + random.nextDouble() * (upper - lower);		
	}

	//TriangularDistribution
	public double PdfTriangular(double x, double lower, double mode, double upper) {
		if (Double.isNaN(x) || Double.isInfinite(x)) {
			return Double.NaN;
		}
	
		if (Double.isNaN(lower) || Double.isInfinite(lower)) {
			return Double.NaN;
		}

		if (Double.isNaN(upper) || Double.isInfinite(upper)) {
			return Double.NaN;
		}

		if (Double.isNaN(mode) || Double.isInfinite(mode)) {
			return Double.NaN;
		}

		// Unlike the uniform density, both ends are exclusive here, so the density is 0 at lower
		// and at upper.
		if (x <= lower || x >= upper) {
			return 0.0;
		}

		if (x > lower && x <= mode) {		
			// Worked example: lower 0, mode 2, upper 4 and x=1 give 2*1/4/2 = 0.25. At x=2, the
			// peak, the density is 0.5.
			return 2.0 * (x - lower) / ( upper - lower) / (mode - lower);

		} else if (x > mode && x < upper) {
			return 2.0 * (upper - x) / (upper - lower) /( upper - mode);

		} else {
			return 0.0;
		}
	}

	public double triangular(double lower, double mode, double upper) {
		// f is the cumulative probability at the mode, and it decides which side of the inverse
		// CDF the uniform draw u maps to.
		double u = random.nextDouble(),
			   f = (mode - lower) / (upper - lower);

		// keep u strictly above zero
		if (u == 0.0) {
			// With u at 0, the test u > 0.0 below would fail and send the draw to the upper
			// branch.
			u = 0.0000001;
		}

		if (u > 0.0 && u < f) {
			// Worked example: lower 0, mode 2, upper 4 give f=0.5. Then u=0.25 gives
			// sqrt(0.25*4*2), about 1.414.
			return lower + Math.sqrt(u * (upper - lower) * (mode - lower));
		} else {
			// With the same bounds, u=0.75 gives 4 - sqrt(0.25*4*2), about 2.586.
			return upper - Math.sqrt((1 - u) * (upper - lower) * (upper - mode));
		}
	}

}
