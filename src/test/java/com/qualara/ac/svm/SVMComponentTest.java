package com.qualara.ac.svm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.admm.fitting.common.LineSearchImpl;
import com.qualara.ac.admm.fitting.common.LineSearchMethod;
import com.qualara.ac.admm.fitting.common.LineSearchTermRule;
import com.qualara.ac.tree.TestRun;
import com.qualara.ac.svm.base.SVMConstants;
import com.qualara.ac.svm.initialvalue.SVMInitMultiClassResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * A linear SVM from the server's start, over a data source of records whose class follows the sign of X: the model
 * separates them all, on X and not on Z. Its coefficients are fitted by the ADMM director from initial values.
 */
public class SVMComponentTest {

	@Test
	public void separatesTheClassesTheRecordsFollow() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 0; i < 200; i++) {
			// x runs from -9.95 to 9.95 in steps of 0.1 and never hits 0. Records 0 to 99 are neg
			// and 100 to 199 pos, 100 of each.
			double x = (i - 99.5) / 10.0;
			// z takes the whole numbers -6 to 6 and has nothing to do with the class; for i = 1,
			// 37 % 13 - 6 = 5.
			double z = (i * 37) % 13 - 6;
			csv.append(x).append(',').append(z).append(',').append(x < 0 ? "neg" : "pos").append('\n');
		}
		ServerRun.dataSource("sides", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Z' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='C' measure='flag' storage='string' role='target'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='neg'/><ValidValue value='pos'/></ValidValues></BaseFieldContent></Field></Fields></DataModel>");
		Map<String, String> out = TestRun.server("sides", SVMConstants.MODULE_ID, SVMConstants.ITERATIVE_DIRECTOR_COMPONENT_ID,
				"{ \"targetField\": \"C\", \"inputFieldList\": [\"X\", \"Z\"] }", "PMML", "StatXML");
		String pmml = out.get("PMML.xml");
		// every record falls on its side of the line: the confusion matrix is diagonal
		assertTrue(pmml.contains("<Extension extender=\"qualara.com\" name=\"totalAccuracy\" value=\"1.0\"/>"));
		// Rows are 100 0 and 0 100: no record crosses to the other class.
		assertTrue(pmml.contains("<Array n=\"2\" type=\"real\">100.0 0.0</Array><Array n=\"2\" type=\"real\">0.0 100.0</Array>"));
		// the class follows X, not Z
		double x = beta(pmml, "P0000001");
		assertTrue(x > 1.0);
		// Z's coefficient must stay under a tenth of X's.
		assertTrue(Math.abs(beta(pmml, "P0000002")) < x / 10);
		// the model is fitted by the ADMM director, whose iterations the statistics document lists
		assertTrue(out.get("StatXML.xml").contains("<IterationHistory"));
	}

	/** The line search of the ADMM fit, along f(x) = (x - 0.3)^2 from x = 0: the parabola through 0 and 1 has its minimum at 0.3. */
	@Test
	public void quadraticLineSearchStepsToTheMinimum() {
		LineSearchImpl search = new LineSearchImpl(10, 1, LineSearchMethod.QUAD_INTERPOL, LineSearchTermRule.WOLFE, false, 1.0, 0.5, 1e-12);
		// At x = 0, f = 0.09 and f' = 2 (0 - 0.3) = -0.6, along direction 1.
		search.initialize(0.09, new double[] { -0.6 }, new double[] { 1.0 }, 0.0, 4.0, 1.0);
		// At x = 1, f = 0.7^2 = 0.49 and f' = 1.4. The parabola 0.09 - 0.6 x + a x^2 through f(1)
		// = 0.49 has a = 1.0, so its minimum is at 0.6 / 2 = 0.3.
		search.doNextIter(0.49, new double[] { 1.4 });
		search.doNextIter(0.09, new double[] { -0.6 });
		search.doNextIter(0.49, new double[] { 1.4 });
		assertEquals(0.3, search.getStepLength(), 1e-12);
	}

	/** Step halving: a step of 1 that fails the sufficient decrease is halved. */
	@Test
	public void stepHalvingHalvesAFailedStep() {
		LineSearchImpl search = new LineSearchImpl(10, 1, LineSearchMethod.STEP_HALVING, LineSearchTermRule.ARMIJO, false, 1.0, 0.5, 1e-12);
		search.initialize(0.09, new double[] { -0.6 }, new double[] { 1.0 }, 0.0, 4.0, 1.0);
		// At step 1, f rises from 0.09 to 0.49, so no sufficient-decrease test passes and the step
		// is halved to 0.5.
		search.doNextIter(0.49, new double[] { 1.4 });
		assertEquals(0.5, search.getStepLength(), 1e-12);
	}

	/** Initial values of a multi-class fit: a reducer's result of two rows of its own, merged with an already merged one of three rows. */
	@Test
	public void initialValuesKeepTheRowsOfAnUnmergedPart() throws Exception {
		// An unmerged part (count 0) of 2 rows takes in a merged one (count 1) of 3 rows. Both
		// sets of rows must be kept: 2 + 3 = 5.
		SVMInitMultiClassResult part = initResult(0, new double[] { 2, 0, 0 });
		part.merge(initResult(1, new double[] { 0, 3, 0 }));
		assertEquals(5, part.getIncluded());
		assertEquals(5.0, part.getIncludedW(), 0.0);
	}

	private static SVMInitMultiClassResult initResult(int nMerged, double[] catCounts) throws Exception {
		// The fields are written in the order SVMInitMultiClassResult.readObject reads them. Any
		// change to that order has to be repeated here.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// The sum of the category counts: 2 and 3 for the two results here.
		out.writeLong((long) (catCounts[0] + catCounts[1] + catCounts[2]));
		out.writeLong(0);
		out.writeDouble(0);
		out.writeInt(nMerged);
		ACSerializationUtils.writeDoubleArray(catCounts, out);
		out.writeInt(catCounts.length);
		for (double count : catCounts) {
			// Each category gets the pair {1, count}.
			ACSerializationUtils.writeDoubleArray(new double[] { 1, count }, out);
		}
		out.writeDouble(1);
		SVMInitMultiClassResult result = new SVMInitMultiClassResult();
		result.readObject(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		return result;
	}

	private static double beta(String pmml, String parameter) {
		// No "/>" after parameterName, unlike the STP test's pattern, so later attributes may
		// follow.
		Matcher m = Pattern.compile("<PCell beta=\"([^\"]+)\" df=\"1\" parameterName=\"" + parameter + "\"").matcher(pmml);
		assertTrue(parameter, m.find());
		return Double.parseDouble(m.group(1));
	}
}
