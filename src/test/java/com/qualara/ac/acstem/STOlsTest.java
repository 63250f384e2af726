package com.qualara.ac.acstem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acstem.base.LocationCluster;
import com.qualara.ac.acstem.base.STOls;
import com.qualara.math.matrix.DenseSymMatrix;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class STOlsTest {

	/**
	 * Each row is one observation, and the column count comes from the first row, so every row
	 * must have that length.
	 */
	private static ProvMeans means(double[][] rows) {
		ProvMeans pm = new ProvMeans(rows[0].length, true);
		for (double[] r : rows) {
			pm.update(r);
		}
		return pm;
	}

	/** y = 2 + 3 x1 - x2 exactly, the design's first column the intercept row. */
	@Test
	public void fitWithInterceptRowRecoversExactCoefficients() {
		// Columns are intercept, x1, x2, then y. The response is the last column.
		double[][] rows = { { 1, 0, 1, 1 }, { 1, 1, 0, 5 }, { 1, 2, 3, 5 }, { 1, 3, 1, 10 }, { 1, 4, 2, 12 } };
		STOls ols = new STOls();
		ols.setupForInterceptRow(means(rows));
		assertTrue(ols.fit());
		assertArrayEquals(new double[] { 2, 3, -1 }, ols.getBeta(), 1e-9);
		assertEquals(3, ols.getRedun().inSet());
		double[] swept = ols.getSweptMat().getMatrix();
		assertEquals(0, swept[swept.length - 1], 1e-9); // 1 - R^2
		// With x1 = 2 and x2 = 1 the fit gives 2 + 6 - 1 = 7, so the residual is 0. The intercept
		// column is not passed.
		assertEquals(0, ols.computeResid(7, new double[] { 2, 1 }), 1e-9);
	}

	/** x2 = 2 x1 is redundant: its coefficient is 0 and its flag cleared; y = 1 + 4 x1. */
	@Test
	public void redundantPredictorIsSkipped() {
		// These rows hold no column of ones, yet beta[0] = 1 is the intercept, and index 2 names
		// x2.
		double[][] rows = { { 0, 0, 1 }, { 1, 2, 5 }, { 2, 4, 9 }, { 3, 6, 13 } };
		STOls ols = new STOls(means(rows));
		ols.fit();
		assertArrayEquals(new double[] { 1, 4, 0 }, ols.getBeta(), 1e-9);
		assertFalse(ols.getRedun().isIn(2));
	}

	/** The centred cross products get the means back: X'X of [1, x] is [[n, sum x], [sum x, sum x^2]]. */
	@Test
	public void xProdsToXXGivesUncentredCrossProducts() {
		DenseSymMatrix xx = new DenseSymMatrix();
		// With x = 1, 2, 4: n = 3, sum 7, and sum of squares 1 + 4 + 16 = 21.
		assertTrue(STOls.xProdsToXX(means(new double[][] { { 1, 1, 0 }, { 1, 2, 0 }, { 1, 4, 0 } }), xx));
		assertEquals(3, xx.getElem(0, 0), 1e-9);
		assertEquals(7, xx.getElem(1, 0), 1e-9);
		assertEquals(21, xx.getElem(1, 1), 1e-9);
	}

	/** With a threshold of 0, the merging stops once all three locations form one cluster. */
	@Test(timeout = 5000)
	public void clusteringStopsWhenAllLocationsAreMerged() {
		DenseSymMatrix corr = new DenseSymMatrix(3);
		corr.setElem(1, 0, 0.9);
		corr.setElem(2, 0, 0.8);
		corr.setElem(2, 1, 0.7);
		// The timeout fails the test if this merging never stops.
		List<LocationCluster> clusters = LocationCluster.mergeLocationCluster(corr, 0.0, 1);
		assertEquals(Arrays.asList(0, 1, 2), clusters.get(0).getLocations());
	}
}
