package com.qualara.ac.tsc.model.arima;

import com.qualara.ac.acbase.collections.VADouble;

/**
 * ARMARec runs the innovations algorithm for an ARMA(p, q) process of unit noise variance
 * (Brockwell and Davis, section 5.3): at iteration n it gives the weights theta(n, 1..) of the
 * one-step predictor on the past innovations, and v(n), the relative mean squared error of that
 * predictor. The model is X(t) - phi1 X(t-1) - ... = Z(t) + theta1 Z(t-1) + ...
 * <p>
 * The last max(p, q) iterations are kept (the most recent in the last row), so that a recursion
 * can be stored and continued later from the same point.
 * </p>
 */
public class ARMARec {
	private final double[] phi;
	private final double[] theta;
	private final int p;
	private final int q;
	private final int m;
	/** Autocovariances at lags 0 to 2m + p. */
	private final double[] gamma;

	/** Thetas of the last m iterations, the most recent last; row width m. */
	private double[][] storedTheta;
	/** v of the last m iterations, the most recent last. */
	private double[] storedV;
	/** The number of iterations run so far (the index of the next one). */
	private int iteration;

	/**
	 * A recursion that starts at iteration 0.
	 *
	 * @param phi the AR coefficients (without the minus sign)
	 * @param theta the MA coefficients
	 */
	public ARMARec(double[] phi, double[] theta) {
		this.phi = phi == null ? new double[0] : phi;
		this.theta = theta == null ? new double[0] : theta;
		this.p = this.phi.length;
		this.q = this.theta.length;
		this.m = Math.max(p, q);
		// kappa reads gamma up to index 2m - 1 + p, which lies inside these 2m + p + 1 lags.
		this.gamma = new double[2 * m + p + 1];
		VADouble g = new VADouble(gamma.length);
		acf(this.phi, this.theta, gamma.length, g);
		System.arraycopy(g.toArray(), 0, gamma, 0, gamma.length);
		this.storedTheta = new double[m][m];
		this.storedV = new double[m];
		this.iteration = 0;
	}

	/**
	 * A recursion that goes on from a stored one: its thetas, its v values and its iteration
	 * count, as GetStoredTheta, GetStoredV and GetIterationCount gave them.
	 */
	public ARMARec(double[] phi, double[] theta, double[][] storedTheta, double[] storedV, int iteration) {
		this(phi, theta);
		if (storedTheta != null && storedV != null) {
			for (int i = 0; i < m && i < storedTheta.length; i++) {
				System.arraycopy(storedTheta[i], 0, this.storedTheta[i], 0, Math.min(m, storedTheta[i].length));
			}
			System.arraycopy(storedV, 0, this.storedV, 0, Math.min(m, storedV.length));
			// The iteration count is restored only when both arrays are given. Otherwise the
			// recursion starts at 0 with zeroed storage.
			this.iteration = iteration;
		}
	}

	/**
	 * Runs the next iteration n: puts theta(n, 1), theta(n, 2), ... into thetaOut (n values while
	 * n is below max(p, q), else q values; at least q) and v(n) into v[0].
	 *
	 * @return the index n of the iteration run
	 */
	public int GetNextThetaV(VADouble thetaOut, double[] v) {
		int n = iteration;
		// Index 0 is unused. Length at least 2 so that n = 0 still has room.
		double[] thetaN = new double[Math.max(n, 1) + 1]; // thetaN[j] = theta(n, j)
		// for n >= m only the last q innovations carry weight
		int firstK = (n >= m) ? Math.max(0, n - q) : 0;
		for (int k = firstK; k < n; k++) {
			double sum = kappa(k + 1, n + 1);
			// Only the last m iterations are stored. storedThetaOf and storedVOf return 0 outside
			// them.
			for (int j = Math.max(firstK, n - m); j < k; j++) {
				if (k - j <= m) {
					sum -= storedThetaOf(k, k - j) * thetaN[n - j] * storedVOf(j);
				}
			}
			double vk = storedVOf(k);
			// A zero v(k) gives weight 0 instead of a division by zero.
			thetaN[n - k] = (vk != 0.0) ? sum / vk : 0.0;
		}
		double vn = kappa(n + 1, n + 1);
		for (int j = firstK; j < n; j++) {
			vn -= thetaN[n - j] * thetaN[n - j] * storedVOf(j);
		}

		// Example: p = 3, q = 1, n = 2 gives 2 values. Positions past n are filled with 0.
		int len = (n < m) ? Math.max(n, q) : q;
		thetaOut.resize(len);
		for (int j = 1; j <= len; j++) {
			thetaOut.set(j - 1, j <= n ? thetaN[j] : 0.0);
		}
		v[0] = vn;

		// With p = q = 0 nothing is stored, thetaOut is empty and v is kappa(1, 1) = 1.
		if (m > 0) {
			// shift the stored rows up one and keep this iteration last
			double[] row = storedTheta[0];
			// Rotates the rows and reuses the oldest row's array for this iteration, so no
			// allocation happens.
			System.arraycopy(storedTheta, 1, storedTheta, 0, m - 1);
			java.util.Arrays.fill(row, 0.0);
			for (int j = 1; j <= m && j <= n; j++) {
				row[j - 1] = thetaN[j];
			}
			storedTheta[m - 1] = row;
			System.arraycopy(storedV, 1, storedV, 0, m - 1);
			storedV[m - 1] = vn;
		}
		iteration++;
		return n;
	}

	/** theta(k, j) of a stored iteration k (one of the last m). */
	private double storedThetaOf(int k, int j) {
		// iteration has not been advanced yet, so the most recent stored row is iteration n - 1.
		int back = iteration - 1 - k;
		if (j < 1 || j > m || back < 0 || back >= m) {
			return 0.0;
		}
		return storedTheta[m - 1 - back][j - 1];
	}

	/** v(k) of a stored iteration k (one of the last m). */
	private double storedVOf(int k) {
		int back = iteration - 1 - k;
		if (back < 0 || back >= m) {
			return 0.0;
		}
		return storedV[m - 1 - back];
	}

	/** The covariances of the transformed process W (1-based times, i <= j). */
	private double kappa(int i, int j) {
		int h = j - i;
		if (j <= m) {
			return gamma[h];
		}
		if (i <= m) {
			// Covariance is 0 when i <= m and j > 2m.
			if (j > 2 * m) {
				return 0.0;
			}
			double value = gamma[h];
			for (int r = 1; r <= p; r++) {
				value -= phi[r - 1] * gamma[Math.abs(r - h)];
			}
			return value;
		}
		double value = 0.0;
		// Covariance is 0 once h > q, because the loop does not run.
		for (int r = 0; r + h <= q; r++) {
			double a = (r == 0) ? 1.0 : theta[r - 1];
			double b = (r + h == 0) ? 1.0 : theta[r + h - 1];
			value += a * b;
		}
		return value;
	}

	/** The thetas of the last max(p, q) iterations, the most recent in the last row. */
	public double[][] GetStoredTheta() {
		// The array the recursion keeps using: later iterations overwrite it, and writes to it
		// change them.
		return storedTheta;
	}

	/** The v values of the last max(p, q) iterations, the most recent last. */
	public double[] GetStoredV() {
		return storedV;
	}

	public int GetIterationCount() {
		return iteration;
	}

	/**
	 * The autocovariances at lags 0 to n - 1 of the causal ARMA process with unit noise variance
	 * (Brockwell and Davis, section 3.3): the first p + 1 solve the linear equations of the AR
	 * recursion with the psi weights, the others follow from the recursion.
	 *
	 * @param phi the AR coefficients (without the minus sign)
	 * @param theta the MA coefficients
	 * @param n the number of lags
	 * @param gamma out: resized to n
	 */
	public static void acf(double[] phi, double[] theta, int n, VADouble gamma) {
		int p = phi.length;
		int q = theta.length;
		gamma.resize(n);
		if (n <= 0) {
			return;
		}
		// psi weights 0..q
		double[] psi = new double[q + 1];
		psi[0] = 1.0;
		for (int j = 1; j <= q; j++) {
			psi[j] = theta[j - 1];
			for (int i = 1; i <= Math.min(j, p); i++) {
				psi[j] += phi[i - 1] * psi[j - i];
			}
		}
		// c(k) = sum over j = k..q of theta(j) psi(j - k), theta(0) = 1
		int nc = Math.max(p + 1, n);
		double[] c = new double[nc];
		for (int k = 0; k <= q && k < nc; k++) {
			for (int j = k; j <= q; j++) {
				c[k] += ((j == 0) ? 1.0 : theta[j - 1]) * psi[j - k];
			}
		}
		// gamma(k) - sum phi(i) gamma(|k - i|) = c(k), k = 0..p
		double[][] a = new double[p + 1][p + 2];
		for (int k = 0; k <= p; k++) {
			a[k][k] += 1.0;
			for (int i = 1; i <= p; i++) {
				a[k][Math.abs(k - i)] -= phi[i - 1];
			}
			a[k][p + 1] = c[k];
		}
		for (int col = 0; col <= p; col++) {
			int piv = col;
			for (int r = col + 1; r <= p; r++) {
				if (Math.abs(a[r][col]) > Math.abs(a[piv][col])) {
					piv = r;
				}
			}
			double[] t = a[piv];
			a[piv] = a[col];
			a[col] = t;
			for (int r = 0; r <= p; r++) {
				// A zero pivot column is left without elimination.
				if (r != col && a[col][col] != 0.0) {
					double f = a[r][col] / a[col][col];
					for (int cc = col; cc <= p + 1; cc++) {
						a[r][cc] -= f * a[col][cc];
					}
				}
			}
		}
		// At least p + 1 long, so the solved lags fit even when n <= p. Only the first n are
		// copied out.
		double[] g = new double[Math.max(n, p + 1)];
		for (int k = 0; k <= p; k++) {
			g[k] = a[k][p + 1] / a[k][k];
		}
		// For k > p: gamma(k) = c(k) + sum over i of phi(i) gamma(k - i).
		for (int k = p + 1; k < n; k++) {
			g[k] = c[k];
			for (int i = 1; i <= p; i++) {
				g[k] += phi[i - 1] * g[k - i];
			}
		}
		for (int k = 0; k < n; k++) {
			gamma.set(k, g[k]);
		}
	}
}
