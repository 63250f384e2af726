package com.qualara.math.statistics;

import org.apache.commons.math3.special.Gamma;
import org.apache.commons.math3.util.CombinatoricsUtils;

import com.qualara.math.MissingValue;

/**
 * Vector helpers in the style of the BLAS (a length, an array, a start offset and a stride), packed
 * symmetric matrix helpers and a few special functions. A packed symmetric matrix of order n holds
 * its lower triangle row by row, so element (i, j) with j &lt;= i sits at i * (i + 1) / 2 + j after
 * the start offset.
 */
public final class MathFun {

	/**
	 * This is the tolerance used by compareDoubles(a, b). With ulp(1.0) about 2.2e-16, 32 epsilons
	 * is a relative gap of about 7.1e-15.
	 */
	private static final double DEFAULT_COMPARE_COEFF = 32.0;

	private MathFun() {
	}

	/**
	 * Copies from into the start of to. Returns false, copying nothing, if either is null or to is
	 * shorter than from.
	 */
	public static boolean dCopy(double[] from, double[] to) {
		if (from == null || to == null || to.length < from.length) {
			return false;
		}
		System.arraycopy(from, 0, to, 0, from.length);
		return true;
	}

	/**
	 * Returns the dot product of n elements of x and y.
	 */
	public static double dDot(int n, double[] x, int sx, int incx, double[] y, int sy, int incy) {
		double sum = 0.0;
		// The index moves by incx per element. With sx = 1 and incx = 2, elements 1, 3 and 5 are
		// read. A negative incx walks down from sx.
		for (int i = 0, ix = sx, iy = sy; i < n; i++, ix += incx, iy += incy) {
			sum += x[ix] * y[iy];
		}
		return sum;
	}

	/**
	 * y = y + a * x over n elements.
	 */
	public static void daxpy(int n, double a, double[] x, int sx, int incx, double[] y, int sy, int incy) {
		for (int i = 0, ix = sx, iy = sy; i < n; i++, ix += incx, iy += incy) {
			y[iy] += a * x[ix];
		}
	}

	/**
	 * Returns the Euclidean norm of n elements of x.
	 */
	public static double dNrm2(int n, double[] x, int sx, int incx) {
		// scale is the largest magnitude seen so far. ssq is the sum of squares divided by scale
		// squared, so no large or tiny value is ever squared directly. n = 0 or all zeros gives 0.
		double scale = 0.0;
		double ssq = 1.0;
		for (int i = 0, ix = sx; i < n; i++, ix += incx) {
			// Skipping zeros also means the else branch never divides by a scale that is still 0.
			if (x[ix] != 0.0) {
				double absxi = Math.abs(x[ix]);
				if (scale < absxi) {
					// A new maximum rescales the sum to the new scale and adds 1 for itself. For 3
					// then 4 this gives ssq 1, then 1.5625 with scale 4, so the norm is 4 * 1.25 =
					// 5.
					ssq = 1.0 + ssq * (scale / absxi) * (scale / absxi);
					scale = absxi;
				} else {
					ssq += (absxi / scale) * (absxi / scale);
				}
			}
		}
		return scale * Math.sqrt(ssq);
	}

	/**
	 * x = a * x over n elements.
	 */
	public static void dScal(int n, double a, double[] x, int sx, int incx) {
		for (int i = 0, ix = sx; i < n; i++, ix += incx) {
			x[ix] *= a;
		}
	}

	/**
	 * Returns the sum of the absolute values of the first n elements of x, taken with stride incx.
	 */
	public static double dASum(int n, double[] x, int incx) {
		double sum = 0.0;
		// This helper takes no start offset: reading always begins at index 0.
		for (int i = 0, ix = 0; i < n; i++, ix += incx) {
			sum += Math.abs(x[ix]);
		}
		return sum;
	}

	/**
	 * Returns the largest absolute value of n elements of x from sx.
	 */
	public static double dMaxAbs(int n, double[] x, int sx) {
		double max = 0.0;
		for (int i = 0; i < n; i++) {
			max = Math.max(max, Math.abs(x[sx + i]));
		}
		return max;
	}

	/**
	 * z = x + coef * y over n elements, with z written from sz.
	 */
	public static void dVecAdd(int n, double[] z, int sz, double[] x, int sx, double[] y, int sy, double coef) {
		for (int i = 0; i < n; i++) {
			z[sz + i] = x[sx + i] + coef * y[sy + i];
		}
	}

	/**
	 * x = x + y over n elements.
	 */
	public static void dVecIncr(int n, double[] x, int sx, double[] y, int sy) {
		for (int i = 0; i < n; i++) {
			x[sx + i] += y[sy + i];
		}
	}

	/**
	 * x = x - y over n elements.
	 */
	public static void dVecDecr(int n, double[] x, int sx, double[] y, int sy) {
		for (int i = 0; i < n; i++) {
			x[sx + i] -= y[sy + i];
		}
	}

	/**
	 * Sets n elements of x from start to 0.
	 */
	public static void lRZero(double[] x, int start, int n) {
		for (int i = 0; i < n; i++) {
			x[start + i] = 0.0;
		}
	}

	/**
	 * Returns the sum of the absolute differences of a and b.
	 */
	public static double vNrm1Diff(double[] a, double[] b) {
		double sum = 0.0;
		for (int i = 0; i < a.length; i++) {
			sum += Math.abs(a[i] - b[i]);
		}
		return sum;
	}

	/**
	 * Returns the largest relative difference |a[i] - b[i]| / |b[i]|, where a zero b[i] is replaced
	 * by denomIncr.
	 */
	public static double vMaxRelDiff(double[] a, double[] b, double denomIncr) {
		double max = 0.0;
		for (int i = 0; i < a.length; i++) {
			// Only an exact zero is replaced. a.length elements are compared, so b must be at
			// least as long.
			double denom = (b[i] == 0.0) ? denomIncr : b[i];
			max = Math.max(max, Math.abs(a[i] - b[i]) / Math.abs(denom));
		}
		return max;
	}

	/**
	 * Compares a and b, treating them as equal when they differ by no more than 32 machine epsilons
	 * relative to the larger magnitude. Returns -1, 0 or 1.
	 */
	public static int compareDoubles(double a, double b) {
		return compareDoubles(a, b, DEFAULT_COMPARE_COEFF);
	}

	/**
	 * Compares a and b, treating them as equal when they differ by no more than coeff machine
	 * epsilons relative to the larger magnitude. Returns -1, 0 or 1.
	 */
	public static int compareDoubles(double a, double b, double coeff) {
		if (Power.almostEqual(a, b, coeff)) {
			return 0;
		}
		// Comparing NaN with a value it is not almost equal to falls through here and gives 1.
		return a < b ? -1 : 1;
	}

	/**
	 * Returns x, or tol with the sign of x when |x| is below tol.
	 */
	public static double replaceIfSmall(double x, double tol) {
		if (Math.abs(x) < tol) {
			// Both 0.0 and -0.0 count as non-negative and become +tol.
			return x < 0.0 ? -tol : tol;
		}
		return x;
	}

	/**
	 * Returns the digamma function, the derivative of log gamma.
	 */
	public static double digamma(double x) {
		if (MissingValue.isMissing(x)) {
			return MissingValue.getMissing();
		}
		return Gamma.digamma(x);
	}

	/**
	 * Returns the trigamma function, the second derivative of log gamma.
	 */
	public static double trigamma(double x) {
		if (MissingValue.isMissing(x)) {
			return MissingValue.getMissing();
		}
		return Gamma.trigamma(x);
	}

	/**
	 * Returns log(n!).
	 */
	public static double logFactorial(int n) {
		return CombinatoricsUtils.factorialLog(n);
	}

	/**
	 * Returns the number of ways to choose k of n, or 0 when k is outside 0..n.
	 */
	public static double numberOfCombinations(int n, int k) {
		if (k < 0 || n < 0 || k > n) {
			return 0.0;
		}
		return CombinatoricsUtils.binomialCoefficientDouble(n, k);
	}

	/**
	 * Covariance of two points at distance h in the power exponential model: sigmaSq * exp(-(h /
	 * theta)^p) between distinct points, and the sill sigmaSq + tauSq at distance 0.
	 */
	public static double modelParamsCovar(double h, double sigmaSq, double theta, double tauSq, double p) {
		// Only an exact 0 gets the nugget tauSq. For sigmaSq 2, theta 1, p 1 and h 1 the result is
		// 2/e, about 0.736.
		if (h == 0.0) {
			return sigmaSq + tauSq;
		}
		return sigmaSq * Math.exp(-Math.pow(h / theta, p));
	}

	/**
	 * out = S v for a packed symmetric S of order n.
	 */
	public static void computeSV(int n, double[] s, int ss, double[] v, int sv, double[] out, int sOut) {
		for (int i = 0; i < n; i++) {
			double sum = 0.0;
			// Row i holds (i, 0..i). Entries (i, j) with j > i are read as (j, i) from row j, by
			// symmetry. For n = 3, (0, 2) is at index 3.
			int rowStart = ss + i * (i + 1) / 2;
			for (int j = 0; j <= i; j++) {
				sum += s[rowStart + j] * v[sv + j];
			}
			for (int j = i + 1; j < n; j++) {
				sum += s[ss + j * (j + 1) / 2 + i] * v[sv + j];
			}
			out[sOut + i] = sum;
		}
	}

	/**
	 * Inverts the packed symmetric matrix a of order n into inv. The matrix is first scaled by the
	 * square roots of diag (the diagonal preconditioner); a pivot whose scaled value falls to tol or
	 * below marks its row and column redundant, and they are left 0 in the generalised inverse.
	 * Returns the rank, the number of pivots that were not redundant.
	 */
	public static int cholInverse(int n, double[] a, int sa, double[] diag, int sDiag, double tol,
			double[] inv, int sInv) {
		int size = n * (n + 1) / 2;
		// All work is done on this copy. a is read only while it is built, so a is left unchanged.
		double[] w = new double[size];
		double[] scale = new double[n];
		for (int i = 0; i < n; i++) {
			double d = diag[sDiag + i];
			// A missing, zero or negative diagonal entry leaves its row and column unscaled. diag
			// 4 gives scale 0.5, so a diagonal value 8 becomes 2.
			scale[i] = (d > 0.0 && !MissingValue.isMissing(d)) ? 1.0 / Math.sqrt(d) : 1.0;
		}
		for (int i = 0; i < n; i++) {
			int row = i * (i + 1) / 2;
			for (int j = 0; j <= i; j++) {
				w[row + j] = a[sa + row + j] * scale[i] * scale[j];
			}
		}
		boolean[] swept = new boolean[n];
		// The scaled diagonal is saved before any sweep, because each pivot is tested against its
		// own starting value.
		double[] orig = new double[n];
		for (int k = 0; k < n; k++) {
			orig[k] = w[k * (k + 1) / 2 + k];
		}
		int rank = 0;
		for (int k = 0; k < n; k++) {
			double pivot = w[k * (k + 1) / 2 + k];
			// These pivots are skipped: a starting value that is not positive (NaN included), a
			// pivot that has shrunk to tol times its start or below, and an infinite pivot. With
			// tol 1e-8 and start 2, the pivot must exceed 2e-8.
			if (!(orig[k] > 0.0) || !(pivot > tol * orig[k]) || Double.isInfinite(pivot)) {
				continue;
			}
			sweepPacked(w, n, k, pivot);
			swept[k] = true;
			rank++;
		}
		// The sweeps leave -A^-1 in the swept block.
		for (int i = 0; i < n; i++) {
			int row = i * (i + 1) / 2;
			for (int j = 0; j <= i; j++) {
				// Negation removes the sign left by the sweeps. Multiplying by scale[i] * scale[j]
				// turns the inverse of D A D back into the inverse of A.
				double value = (swept[i] && swept[j]) ? -w[row + j] * scale[i] * scale[j] : 0.0;
				inv[sInv + row + j] = value;
			}
		}
		return rank;
	}

	/**
	 * Symmetric sweep of a packed matrix on pivot k: a_kk becomes -1/p, a_ik becomes a_ik/p and
	 * a_ij becomes a_ij - a_ik a_kj / p.
	 */
	private static void sweepPacked(double[] w, int n, int k, double pivot) {
		// Column k is saved first because the updates below overwrite the same packed storage, and
		// each update must use the values from before this sweep.
		double[] colK = new double[n];
		for (int i = 0; i < n; i++) {
			// Entry (i, k) sits in row i when i >= k, and otherwise is stored as (k, i) in row k.
			colK[i] = w[i >= k ? i * (i + 1) / 2 + k : k * (k + 1) / 2 + i];
		}
		for (int i = 0; i < n; i++) {
			if (i == k) {
				continue;
			}
			int row = i * (i + 1) / 2;
			double f = colK[i] / pivot;
			for (int j = 0; j <= i; j++) {
				// Row and column k are skipped here and rewritten from colK afterwards.
				if (j != k) {
					w[row + j] -= f * colK[j];
				}
			}
		}
		for (int i = 0; i < n; i++) {
			if (i != k) {
				w[i >= k ? i * (i + 1) / 2 + k : k * (k + 1) / 2 + i] = colK[i] / pivot;
			}
		}
		w[k * (k + 1) / 2 + k] = -1.0 / pivot;
	}
}
