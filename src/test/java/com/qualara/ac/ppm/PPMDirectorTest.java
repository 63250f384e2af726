package com.qualara.ac.ppm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.acstem.mr.detectmissing.ContMean;
import com.qualara.ac.acstem.mr.detectmissing.MeanOrMode;
import com.qualara.ac.ppm.base.PPMTimeBlocks;
import com.qualara.ac.ppm.mr.detectmissing.Location;
import com.qualara.ac.ppm.mr.estimatecovariance.EstimateCovRedResult;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.ac.tree.TestRun;

import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Point process model from the server's start, through the director's passes (missing detection, regression, AR
 * fit, covariance estimation, refits, type III test): twenty locations on a grid of unit area, each with counts over
 * twelve time points that follow exp(2.5 + 0.3 u) of the input u (rounded), so the model's log rate has the intercept
 * 2.5 and the coefficient 0.3 of u.
 */
public class PPMDirectorTest {

	@Test
	public void fitsTheLogRateOfTheCountsOnTheirInput() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int x = 0; x < 5; x++) {
			for (int y = 0; y < 4; y++) {
				for (int t = 1; t <= 12; t++) {
					// u cycles through 0 to 4; at x = 0, y = 0, t = 1 it is 4.
					int u = (x * 7 + y * 3 + t * 4) % 5;
					// Rounding shifts the counts, so the estimates only come near 2.5 and 0.3:
					// exp(2.5) = 12.18 gives 12 and exp(3.7) = 40.45 gives 40.
					long n = Math.round(Math.exp(2.5 + 0.3 * u));
					// Every row has area 1.
					csv.append(x).append(',').append(y).append(',').append(t).append(',').append(u).append(',').append(n).append(",1\n");
				}
			}
		}
		ServerRun.dataSource("counts", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='x' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='y' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='t' measure='continuous' storage='integer' role='input'/>"
				+ "<Field name='u' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='n' measure='continuous' storage='integer' role='target'/>"
				+ "<Field name='a' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
		Map<String, String> out = TestRun.server("counts", "ppm", "ppm", "{ \"targetField\": \"n\", \"inputFieldList\": [\"u\"],"
				+ " \"locationFieldList\": [\"x\", \"y\"], \"timeIndexField\": \"t\", \"areaSizeField\": \"a\" }", "PMML", "StatXML");
		// The model's parameters are read from PPMXML.xml, not from PMML.xml.
		String model = out.get("PPMXML.xml");
		// P0000001 is the intercept and P0000002 the coefficient of u.
		assertEquals(2.5, beta(model, "P0000001"), 0.05);
		assertEquals(0.3, beta(model, "P0000002"), 0.01);
		assertTrue(out.get("StatXML.xml").contains("<ModelTestStats description=\"modelEffect\" testType=\"III\" testID=\"u\">"));
	}

	@Test
	public void sendsATimeToEveryLaterBlockWithinTheLag() {
		// times 0 to 8 in three blocks of three: the blocks starting at 3 and 6 lie within a lag of 4 of time 2
		assertEquals(Arrays.asList(0, 1, 2), new PPMTimeBlocks(0, 8, 3).getBlockList(2, 4));
	}

	@Test
	public void flagsATimeSeenInBothPartsOfAMergedLocation() {
		// one part holds times 3 to 4, the other times 1 to 3: time 3 is duplicated
		Location first = location(3, 4);
		// The part holding times 1 to 3 is merged into the one holding 3 to 4.
		first.merge(location(1, 3));
		assertTrue(first.isHasDuplicatedTime());
	}

	@Test
	public void keepsAnImperfectARFitOfALaterReducer() {
		EstimateCovRedResult first = new EstimateCovRedResult(new DenseSymMatrix(2), new DenseSymMatrix(2));
		EstimateCovRedResult second = new EstimateCovRedResult(new DenseSymMatrix(2), new DenseSymMatrix(2));
		second.setArPerfectFit(false);
		// The first result is a perfect fit and the second is not; the merged one must be marked
		// imperfect.
		first.merge(second);
		assertFalse(first.isArPerfectFit());
	}

	private static Location location(int from, int to) {
		Location location = new Location(Arrays.<MeanOrMode>asList(new ContMean()), 1d);
		for (int t = from; t <= to; t++) {
			// One record for each time t, its one value 5.
			location.parseRecord(t, new int[] { 0 }, new double[] { 5d }, 1d);
		}
		return location;
	}

	private static double beta(String model, String parameter) {
		// Unlike the other files' patterns, this one needs the PCell to close right after
		// parameterName.
		Matcher m = Pattern.compile("<PCell beta=\"([^\"]+)\" df=\"1\" parameterName=\"" + parameter + "\"/>").matcher(model);
		assertTrue(model, m.find());
		return Double.parseDouble(m.group(1));
	}
}
