package com.qualara.math.statistics;

import org.apache.commons.math3.distribution.BetaDistribution;
import org.apache.commons.math3.distribution.ChiSquaredDistribution;
import org.apache.commons.math3.distribution.FDistribution;
import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.distribution.TDistribution;
import org.apache.commons.math3.special.Beta;
import org.apache.commons.math3.special.Erf;
import org.apache.commons.math3.special.Gamma;

import com.qualara.math.MissingValue;

/**
 * Cumulative distribution functions (cdf), their inverses (idf) and the noncentrality parameters
 * of the chi-square, F and t distributions. Any missing argument or an argument outside the domain
 * of the distribution gives the system missing value.
 */
public final class DistributionFunctions {

	/**
	 * The absolute accuracy passed to the commons-math distributions for their inverse cdf
	 * solvers.
	 */
	private static final double INVERSE_ACCURACY = 1.0e-12;

	/**
	 * Poisson weights below this end a tail of a series.
	 */
	private static final double SERIES_TOL = 1.0e-14;

	/**
	 * Caps the number of terms in one direction of a series.
	 */
	private static final int MAX_TERMS = 100000;

	private DistributionFunctions() {
	}

	/**
	 * Returns log(Gamma(x)) for x &gt; 0.
	 */
	public static double spssdnlgam(double x) {
		if (missing(x) || !(x > 0.0)) {
			return MissingValue.getMissing();
		}
		return Gamma.logGamma(x);
	}

	/**
	 * Returns P(Z &lt;= x) for the standard normal distribution.
	 */
	public static double cdfStdNorm(double x) {
		if (missing(x)) {
			return MissingValue.getMissing();
		}
		// The erfc form keeps accuracy in the far lower tail, where 1 minus a value near 1 would
		// cancel. x = 0 gives 0.5.
		return 0.5 * Erf.erfc(-x / Math.sqrt(2.0));
	}

	/**
	 * Returns P(X &lt;= x) for the normal distribution with mean mu and standard deviation sigma.
	 */
	public static double cdfNorm(double x, double mu, double sigma) {
		if (missing(x) || missing(mu) || missing(sigma) || !(sigma > 0.0)) {
			return MissingValue.getMissing();
		}
		return cdfStdNorm((x - mu) / sigma);
	}

	/**
	 * Returns the p quantile of the standard normal distribution.
	 */
	public static double idfStdNorm(double p) {
		if (!probability(p)) {
			return MissingValue.getMissing();
		}
		return result(new NormalDistribution(null, 0.0, 1.0, INVERSE_ACCURACY).inverseCumulativeProbability(p));
	}

	/**
	 * Returns the p quantile of the normal distribution with mean mu and standard deviation sigma.
	 */
	public static double idfNorm(double p, double mu, double sigma) {
		if (missing(mu) || missing(sigma) || !(sigma > 0.0)) {
			return MissingValue.getMissing();
		}
		double z = idfStdNorm(p);
		// A missing quantile is passed through rather than shifted and scaled.
		return MissingValue.isMissing(z) ? z : mu + sigma * z;
	}

	/**
	 * Returns P(T &lt;= x) for Student's t distribution with df degrees of freedom.
	 */
	public static double cdfT(double x, double df) {
		if (missing(x) || !positive(df)) {
			return MissingValue.getMissing();
		}
		return new TDistribution(null, df, INVERSE_ACCURACY).cumulativeProbability(x);
	}

	/**
	 * Returns the p quantile of Student's t distribution with df degrees of freedom.
	 */
	public static double idfT(double p, double df) {
		if (!probability(p) || !positive(df)) {
			return MissingValue.getMissing();
		}
		return result(new TDistribution(null, df, INVERSE_ACCURACY).inverseCumulativeProbability(p));
	}

	/**
	 * Returns P(X &lt;= x) for the chi-square distribution with df degrees of freedom.
	 */
	public static double cdfChi(double x, double df) {
		if (missing(x) || !positive(df)) {
			return MissingValue.getMissing();
		}
		// The chi-square has no mass at or below 0.
		if (x <= 0.0) {
			return 0.0;
		}
		return Gamma.regularizedGammaP(df / 2.0, x / 2.0);
	}

	/**
	 * Returns the p quantile of the chi-square distribution with df degrees of freedom.
	 */
	public static double idfChi(double p, double df) {
		if (!probability(p) || !positive(df)) {
			return MissingValue.getMissing();
		}
		return result(new ChiSquaredDistribution(null, df, INVERSE_ACCURACY).inverseCumulativeProbability(p));
	}

	/**
	 * Returns P(X &lt;= x) for the F distribution with df1 and df2 degrees of freedom.
	 */
	public static double cdfF(double x, double df1, double df2) {
		if (missing(x) || !positive(df1) || !positive(df2)) {
			return MissingValue.getMissing();
		}
		if (x <= 0.0) {
			return 0.0;
		}
		// Uses the incomplete beta at y = df1 x / (df1 x + df2); df1 = 2, df2 = 4 and x = 1 give
		// I_{1/3}(1, 2).
		return Beta.regularizedBeta(df1 * x / (df1 * x + df2), df1 / 2.0, df2 / 2.0);
	}

	/**
	 * Returns the significance of an F statistic, P(X &gt; x).
	 */
	public static double sigF(double x, double df1, double df2) {
		if (missing(x) || !positive(df1) || !positive(df2)) {
			return MissingValue.getMissing();
		}
		if (x <= 0.0) {
			return 1.0;
		}
		// The upper tail is computed directly as I_{1-y}(df2/2, df1/2) rather than 1 - cdfF, so
		// small significances are not lost to cancellation.
		return Beta.regularizedBeta(df2 / (df1 * x + df2), df2 / 2.0, df1 / 2.0);
	}

	/**
	 * Returns the p quantile of the F distribution with df1 and df2 degrees of freedom.
	 */
	public static double idfF(double p, double df1, double df2) {
		if (!probability(p) || !positive(df1) || !positive(df2)) {
			return MissingValue.getMissing();
		}
		return result(new FDistribution(null, df1, df2, INVERSE_ACCURACY).inverseCumulativeProbability(p));
	}

	/**
	 * Returns the p quantile of the beta distribution with shapes a and b.
	 */
	public static double idfBeta(double p, double a, double b) {
		if (!probability(p) || !positive(a) || !positive(b)) {
			return MissingValue.getMissing();
		}
		return result(new BetaDistribution(null, a, b, INVERSE_ACCURACY).inverseCumulativeProbability(p));
	}

	/**
	 * Returns the p quantile of the Laplace distribution with location mu and scale b.
	 */
	public static double idfLaplace(double p, double mu, double b) {
		if (!probability(p) || missing(mu) || !positive(b)) {
			return MissingValue.getMissing();
		}
		// Split at the median: p = 0.5 gives mu; p = 0.25 with b = 1 gives mu - 0.693.
		if (p <= 0.5) {
			return mu + b * Math.log(2.0 * p);
		}
		return mu - b * Math.log(2.0 * (1.0 - p));
	}

	/**
	 * Returns the noncentrality lambda &gt;= 0 at which the noncentral chi-square distribution with df
	 * degrees of freedom has P(X &lt;= x) = prob. Gives 0 when even the central distribution has a
	 * probability below prob.
	 */
	public static double findNCParamChi(double x, double df, double prob) {
		if (missing(x) || x < 0.0 || !positive(df) || !probability(prob)) {
			return MissingValue.getMissing();
		}
		// The noncentral chi-square cdf falls as lambda grows, which findNonNegative requires.
		return findNonNegative(lambda -> ncCdfChi(x, df, lambda), prob);
	}

	/**
	 * Returns the noncentrality lambda &gt;= 0 at which the noncentral F distribution with df1 and
	 * df2 degrees of freedom has P(X &lt;= f) = prob. Gives 0 when even the central distribution has
	 * a probability below prob.
	 */
	public static double findNCParamF(double f, double df1, double df2, double prob) {
		if (missing(f) || f < 0.0 || !positive(df1) || !positive(df2) || !probability(prob)) {
			return MissingValue.getMissing();
		}
		return findNonNegative(lambda -> ncCdfF(f, df1, df2, lambda), prob);
	}

	/**
	 * Returns the noncentrality delta at which the noncentral t distribution with df degrees of
	 * freedom has P(T &lt;= t) = prob.
	 */
	public static double findNCParamT(double t, double df, double prob) {
		if (missing(t) || !positive(df) || !probability(prob)) {
			return MissingValue.getMissing();
		}
		// P(T <= t) falls as delta grows.
		double step = Math.max(1.0, Math.abs(t));
		double lo = t - step;
		double hi = t + step;
		int n = 0;
		while (ncCdfT(t, df, lo) < prob && n++ < 200) {
			lo -= step;
			step *= 2.0;
		}
		step = Math.max(1.0, Math.abs(t));
		n = 0;
		while (ncCdfT(t, df, hi) > prob && n++ < 200) {
			hi += step;
			step *= 2.0;
		}
		return bisect(delta -> ncCdfT(t, df, delta), prob, lo, hi);
	}

	private interface Cdf {
		double at(double parameter);
	}

	private static double findNonNegative(Cdf cdf, double prob) {
		// lambda = 0 is the central distribution. If its cdf is already at or below prob, no
		// lambda >= 0 is needed.
		if (cdf.at(0.0) <= prob) {
			return 0.0;
		}
		double hi = 1.0;
		int n = 0;
		while (cdf.at(hi) > prob) {
			hi *= 2.0;
			// Gives up once hi passes about 2^62.
			if (n++ > 60) {
				return MissingValue.getMissing();
			}
		}
		return bisect(cdf, prob, 0.0, hi);
	}

	/**
	 * Bisection for a decreasing cdf between lo and hi.
	 */
	private static double bisect(Cdf cdf, double prob, double lo, double hi) {
		// Keeps cdf(lo) > prob >= cdf(hi). Stops when the width falls below 1e-10 relative to |hi|
		// (absolute when |hi| < 1), or after 200 halvings.
		for (int i = 0; i < 200 && hi - lo > 1.0e-10 * Math.max(1.0, Math.abs(hi)); i++) {
			double mid = 0.5 * (lo + hi);
			if (cdf.at(mid) > prob) {
				lo = mid;
			} else {
				hi = mid;
			}
		}
		return 0.5 * (lo + hi);
	}

	/**
	 * Noncentral chi-square cdf: a Poisson(lambda / 2) mixture of central chi-square cdfs with df +
	 * 2j degrees of freedom, summed outward from the largest weight.
	 */
	static double ncCdfChi(double x, double df, double lambda) {
		if (x <= 0.0) {
			return 0.0;
		}
		if (lambda <= 0.0) {
			return Gamma.regularizedGammaP(df / 2.0, x / 2.0);
		}
		double half = lambda / 2.0;
		// Term j has Poisson weight e^-h h^j / j! and shape df/2 + j, i.e. df + 2j degrees of
		// freedom.
		return poissonMixture(half, j -> Gamma.regularizedGammaP(df / 2.0 + j, x / 2.0));
	}

	/**
	 * Noncentral F cdf: a Poisson(lambda / 2) mixture of regularized incomplete beta functions.
	 */
	static double ncCdfF(double f, double df1, double df2, double lambda) {
		if (f <= 0.0) {
			return 0.0;
		}
		// The same transform as cdfF.
		double y = df1 * f / (df1 * f + df2);
		if (lambda <= 0.0) {
			return Beta.regularizedBeta(y, df1 / 2.0, df2 / 2.0);
		}
		return poissonMixture(lambda / 2.0, j -> Beta.regularizedBeta(y, df1 / 2.0 + j, df2 / 2.0));
	}

	private interface Term {
		double at(int j);
	}

	private static double poissonMixture(double mean, Term term) {
		// The sum starts at the mode, the largest weight. That weight is formed in logs because
		// mean^mode / mode! alone can overflow; mean = 2.5 gives mode 2 and weight e^-2.5 * 3.125
		// = 0.2565.
		int mode = (int) Math.floor(mean);
		double logMode = -mean + mode * Math.log(mean) - Gamma.logGamma(mode + 1.0);
		double sum = 0.0;
		double w = Math.exp(logMode);
		for (int j = mode; j < mode + MAX_TERMS; j++) {
			if (j > mode) {
				// Upward recurrence: w_j = w_{j-1} * mean / j.
				w *= mean / j;
			}
			sum += w * term.at(j);
			// The j > mean condition keeps the upward sum going past the peak, so small weights
			// near the mode do not stop it early.
			if (w < SERIES_TOL && j > mean) {
				break;
			}
		}
		// The downward pass restarts from the mode weight and starts at mode - 1, so the mode term
		// is added once.
		w = Math.exp(logMode);
		for (int j = mode - 1; j >= 0; j--) {
			w *= (j + 1) / mean;
			sum += w * term.at(j);
			if (w < SERIES_TOL) {
				break;
			}
		}
		// The clamp absorbs rounding from the truncated series.
		return Math.min(1.0, Math.max(0.0, sum));
	}

	/**
	 * Noncentral t cdf after Lenth (AS 243): P(T &lt;= t) = Phi(-delta) + sum over j of p_j
	 * I_x(j + 1/2, df/2) + q_j I_x(j + 1, df/2), with x = t^2 / (t^2 + df), p_j = e^-L L^j / (2 j!),
	 * q_j = delta e^-L L^j / (2 sqrt(2) Gamma(j + 3/2)) and L = delta^2 / 2, for t &gt;= 0; and
	 * 1 - P(T &lt;= -t) with -delta for t &lt; 0. The terms are summed outward from the largest,
	 * in logs, so that a large delta does not underflow.
	 */
	static double ncCdfT(double t, double df, double delta) {
		// For t < 0 this uses P(T <= t; delta) = 1 - P(T <= -t; -delta).
		boolean negative = t < 0.0;
		double tt = negative ? -t : t;
		double del = negative ? -delta : delta;
		double result = cdfStdNorm(-del);
		// t = 0 gives Phi(-delta) alone. delta = 0 falls to the central t distribution.
		if (tt > 0.0 && del != 0.0) {
			double x = tt * tt / (tt * tt + df);
			double lambda = del * del / 2.0;
			double logLambda = Math.log(lambda);
			// Working with log|delta| and a separate sign keeps q_j defined for negative delta.
			double logQ0 = Math.log(Math.abs(del)) - 0.5 * Math.log(2.0);
			double sign = del < 0.0 ? -1.0 : 1.0;
			double b = df / 2.0;
			int mode = (int) Math.floor(lambda);
			double sum = 0.0;
			for (int dir = 0; dir < 2; dir++) {
				// The second pass starts one below the mode, so the mode term is counted once.
				int j = dir == 0 ? mode : mode - 1;
				for (int n = 0; n < MAX_TERMS && j >= 0; n++) {
					double logPois = -lambda + j * logLambda - Gamma.logGamma(j + 1.0);
					double p = 0.5 * Math.exp(logPois);
					double q = 0.5 * sign * Math.exp(logQ0 - lambda + j * logLambda - Gamma.logGamma(j + 1.5));
					sum += p * Beta.regularizedBeta(x, j + 0.5, b) + q * Beta.regularizedBeta(x, j + 1.0, b);
					// n > 0 makes sure each pass adds at least its first term.
					if (p < SERIES_TOL && Math.abs(q) < SERIES_TOL && n > 0) {
						break;
					}
					j += dir == 0 ? 1 : -1;
				}
			}
			result += sum;
		} else if (tt > 0.0) {
			result = new TDistribution(null, df, INVERSE_ACCURACY).cumulativeProbability(tt);
		}
		// The clamp absorbs rounding before the reflection.
		result = Math.min(1.0, Math.max(0.0, result));
		return negative ? 1.0 - result : result;
	}

	private static boolean missing(double x) {
		return MissingValue.isMissing(x);
	}

	private static boolean positive(double x) {
		// Infinite and non-positive values give missing.
		return !missing(x) && x > 0.0 && !Double.isInfinite(x);
	}

	private static boolean probability(double p) {
		// The interval is open: 0 and 1 give missing.
		return !missing(p) && p > 0.0 && p < 1.0;
	}

	private static double result(double value) {
		// A NaN or infinite result from a solver gives missing.
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			return MissingValue.getMissing();
		}
		return value;
	}
}
