package com.qualara.math;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;

/**
 * Known inverses and distribution values, where a sign or an index slip would not show in a job.
 */
public class MathKnownValuesTest {

	/**
	 * Sweeping X'X = [4 2; 2 3] bordered by X'y = (8, 7) and y'y = 30 leaves minus the inverse,
	 * the coefficients (1.25, 1.5) in the last row and the residual sum of squares 9.5.
	 */
	@Test
	public void sweepGivesInverseCoefficientsAndResidual() {
		// Only the lower triangle is set (row >= column). getMatrix lists it row by row: (0,0),
		// (1,0), (1,1), (2,0), (2,1), (2,2).
		DenseSymMatrix m = new DenseSymMatrix(3);
		m.setElem(0, 0, 4);
		m.setElem(1, 0, 2);
		m.setElem(1, 1, 3);
		m.setElem(2, 0, 8);
		m.setElem(2, 1, 7);
		m.setElem(2, 2, 30);
		CCBitSet swept = new CCBitSet();
		// Sweeps the first 2 pivots and marks them in swept. With det = 4·3 − 2·2 = 8, the inverse
		// is [3 −2; −2 4] / 8, and (8, 7) maps to (3 − 1.75, −2 + 3.5) = (1.25, 1.5).
		assertTrue(m.sweepOnMany(2, 1e-12, false, swept, new double[1], false, null));
		assertEquals(2, swept.inSet());
		assertArrayEquals(new double[] {1.25, 1.5}, m.extractPartOfLastRow(0, 2), 1e-12);
		// 30 − (1.25·8 + 1.5·7) = 30 − 20.5.
		assertEquals(9.5, m.getElem(2, 2), 1e-12);
		DenseSymMatrix inv = m.extractFirstNRows();
		// The swept block holds minus the inverse, so the sign is flipped before comparing.
		inv.changeSign();
		assertArrayEquals(new double[] {0.375, -0.25, 0.5}, inv.getMatrix(), 1e-12);

		// Sweeping the first pivot again undoes it.
		m.sweep(0, 1e-12, null, swept, false);
		// Sweeping the second pivot again as well returns the whole bordered matrix to its start.
		m.sweep(1, 1e-12, null, swept, false);
		assertArrayEquals(new double[] {4, 2, 3, 8, 7, 30}, m.getMatrix(), 1e-12);
	}

	/**
	 * The Cholesky factor and the generalised inverse: the same matrix through lTChol and
	 * lTInverse, and a singular matrix whose dependent row is dropped.
	 */
	@Test
	public void choleskyInverse() {
		DenseSymMatrix m = new DenseSymMatrix(2);
		m.setElem(0, 0, 4);
		m.setElem(1, 0, 2);
		m.setElem(1, 1, 3);
		// 0 for a full-rank matrix. The factor is [2 0; 1 √2], since 2·2 = 4, 2·1 = 2 and 1 + 2 =
		// 3.
		assertEquals(0, m.lTChol(1e-12, 1e-4, new double[1], false));
		assertArrayEquals(new double[] {2, 1, Math.sqrt(2)}, m.getMatrix(), 1e-12);
		// Turns the factor into the inverse of the original matrix, the same values the sweep
		// gave.
		m.lTInverse();
		assertArrayEquals(new double[] {0.375, -0.25, 0.5}, m.getMatrix(), 1e-12);

		DenseSymMatrix singular = new DenseSymMatrix(2);
		singular.setElem(0, 0, 1);
		singular.setElem(1, 0, 2);
		// Row 2 is twice row 1, so the matrix has rank 1.
		singular.setElem(1, 1, 4);
		DenseSymMatrix ginv = new DenseSymMatrix(2);
		CCBitSet kept = new CCBitSet(2);
		// One pivot is kept. The generalised inverse is 1/1 at (0,0), with zeros where the
		// dependent row was dropped.
		assertEquals(1, singular.cholInverse(singular.getDiagonal(), 1e-10, ginv, kept));
		assertArrayEquals(new double[] {1, 0, 0}, ginv.getMatrix(), 1e-12);
		assertTrue(kept.isIn(0) && !kept.isIn(1));
	}

	@Test
	public void knownDistributionValues() {
		// 3.841… = 1.96², the 95% point of chi-square with 1 df. Then the 97.5% point of t with 10
		// df, the upper 5% point of F(1, 10), and the 97.5% normal point.
		assertEquals(0.95, DistributionFunctions.cdfChi(3.841458820694124, 1), 1e-12);
		assertEquals(2.228138851986273, DistributionFunctions.idfT(0.975, 10), 1e-9);
		assertEquals(0.05, DistributionFunctions.sigF(4.964602743730711, 1, 10), 1e-12);
		assertEquals(1.959963984540054, DistributionFunctions.idfStdNorm(0.975), 1e-9);
		// Zero degrees of freedom gives the missing value, not a number.
		assertTrue(MissingValue.isMissing(DistributionFunctions.cdfT(1.0, 0.0)));
	}

	/**
	 * With one degree of freedom the noncentral chi-square is (Z + mu)^2 with lambda = mu^2, so
	 * P(X &lt;= 4) = Phi(2 - mu) - Phi(-2 - mu); and P(T &lt;= 0) = Phi(-delta) for the noncentral t.
	 */
	@Test
	public void noncentralityParameters() {
		// With mu = 1: Phi(2 − 1) − Phi(−2 − 1), so the parameter found should be lambda = 1² = 1.
		double prob = DistributionFunctions.cdfStdNorm(1.0) - DistributionFunctions.cdfStdNorm(-3.0);
		assertEquals(1.0, DistributionFunctions.findNCParamChi(4.0, 1.0, prob), 1e-6);
		// P(T <= 0) = Phi(−1.5), so delta = 1.5.
		assertEquals(1.5, DistributionFunctions.findNCParamT(0.0, 5.0, DistributionFunctions.cdfStdNorm(-1.5)), 1e-6);
	}
}
