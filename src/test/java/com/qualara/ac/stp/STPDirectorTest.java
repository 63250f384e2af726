package com.qualara.ac.stp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.stp.base.STTimeBlocks;
import com.qualara.ac.stp.mr.fitmodelcheckgoodness.FitModelCheckRedResult;
import com.qualara.ac.tree.TestRun;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Spatio-temporal prediction from the server's start, through the director's passes: twenty locations on a grid,
 * each with twelve time points, where the target is 2 + 3 u of the input u (give or take 0.02), so the model's
 * intercept is 2 and its coefficient of u is 3, and the type III test keeps u.
 */
public class STPDirectorTest {

	@Test
	public void fitsTheTargetOnItsInput() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int x = 0; x < 5; x++) {
			for (int y = 0; y < 4; y++) {
				for (int t = 1; t <= 12; t++) {
					// u cycles through 0 to 10; for x = 1, y = 2, t = 3 it is (7 + 6 + 15) % 11 =
					// 6.
					double u = (x * 7 + y * 3 + t * 5) % 11;
					// The offset (x + 2 y + t) % 5 - 2 lies in -2..2, so v is off 2 + 3 u by at
					// most 0.02; for x = y = 0, t = 1 it is -0.01.
					double v = 2 + 3 * u + 0.01 * ((x + 2 * y + t) % 5 - 2);
					csv.append(x).append(',').append(y).append(',').append(t).append(',').append(u).append(',').append(v).append('\n');
				}
			}
		}
		ServerRun.dataSource("grid", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='x' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='y' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='t' measure='continuous' storage='integer' role='input'/>"
				+ "<Field name='u' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='v' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
		Map<String, String> out = TestRun.server("grid", "stp", "stp", "{ \"targetField\": \"v\", \"inputFieldList\": [\"u\"],"
				+ " \"locationFieldList\": [\"x\", \"y\"], \"timeIndexField\": \"t\" }", "PMML", "StatXML");
		String model = out.get("STPXML.xml");
		// P0000001 is the intercept and P0000002 the coefficient of u. The intercept gets the
		// looser tolerance.
		assertEquals(2.0, beta(model, "P0000001"), 0.01);
		assertEquals(3.0, beta(model, "P0000002"), 0.001);
		// Only the presence of u's type III F test is checked, not its value.
		assertTrue(out.get("StatXML.xml").contains("<ModelTestStats description=\"modelEffect\" testType=\"III\" testID=\"u\">"
				+ "<FTest fStatistic=\""));
	}

	@Test
	public void sendsATimeToEveryLaterBlockWithinTheLag() {
		// times 0 to 8 in three blocks of three: the blocks starting at 3 and 6 lie within a lag of 4 of time 2
		assertEquals(Arrays.asList(0, 1, 2), new STTimeBlocks(0, 8, 3).getBlockList(2, 4));
	}

	@Test
	public void keepsTheNotPerfectARFitOfALaterReducer() {
		// the finalizer merges the reducers' results in arrival order: the second reducer's residuals are not negligible
		FitModelCheckRedResult first = new FitModelCheckRedResult(new DenseSymMatrix(2), new DenseSymMatrix(2));
		FitModelCheckRedResult second = new FitModelCheckRedResult(new DenseSymMatrix(2), new DenseSymMatrix(2));
		// Only the second result is marked not perfect, so the merge has to take the flag from the
		// incoming result.
		second.setArPerfectFit(false);
		first.merge(second);
		assertFalse(first.isArPerfectFit());
	}

	private static double beta(String model, String parameter) {
		// The pattern ends in "/>" right after parameterName, so the attributes must come in this
		// order. On no match, the whole model is the failure message.
		Matcher m = Pattern.compile("<PCell beta=\"([^\"]+)\" df=\"1\" parameterName=\"" + parameter + "\"/>").matcher(model);
		assertTrue(model, m.find());
		return Double.parseDouble(m.group(1));
	}
}
