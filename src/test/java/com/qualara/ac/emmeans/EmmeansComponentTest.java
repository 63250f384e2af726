package com.qualara.ac.emmeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.qualara.ac.generalizedlinear.GLEComponentTest.array;

import com.qualara.ac.ServerRun;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.generalizedlinear.GLEComponentTest;
import com.qualara.ac.tree.TestRun;
import com.qualara.datamodel.DataModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Estimated marginal means from the server's start: a normal model fitted on one factor by the generalized linear
 * component, its model container read by the emmeans component over the same data source.
 */
public class EmmeansComponentTest {

	/**
	 * Set once the fit has written its containers and never reset, so every test after the first
	 * reuses them instead of fitting again.
	 */
	private static boolean fitted;

	@Test
	public void meansOfTheLevelsAreTheGroupMeans() throws Exception {
		String statXml = emmeans("NONE", "LSD");
		double[] means = array(statXml, "means");
		double[] stdErrs = array(statXml, "stdErr");
		assertEquals(3, means.length);
		double[] groupMeans = { 3, 6, 12 };
		// the scale, 32 / 12 (the squared deviations within the groups over the count), over the group size
		double[] groupStdErrs = { 0.8165, 0.7303, 0.9428 };
		for (int a = 0; a < 3; a++) {
			assertEquals(groupMeans[a], means[a], 1e-9);
			assertEquals(groupStdErrs[a], stdErrs[a], 1e-4);
		}
	}

	@Test
	public void pairwiseComparisonTakesTheBonferroniAdjustment() throws Exception {
		String statXml = emmeans("PAIRWISE", "BONFERRONI");
		// The means' stdErr array comes first in the document, so the cut makes the pairs' arrays
		// the ones found.
		String tests = statXml.substring(statXml.indexOf("IndividualTestResults"));
		// The first and second coordinates of each pair, in the order of the difference arrays.
		int[] first = ints(tests, 0);
		int[] second = ints(tests, 1);
		double[] differences = array(tests, "MeanDifference");
		double[] stdErrs = array(tests, "stdErr");
		double[] sigs = array(tests, "Sig");
		// each ordered pair of the three levels
		assertEquals(6, differences.length);
		for (int i = 0; i < differences.length; i++) {
			// Only the pair of the first level with the second is checked; the loop ends at it.
			if (first[i] == 0 && second[i] == 1) {
				assertEquals(-3.0, differences[i], 1e-9);
				// 32 / 12 * (1/4 + 1/5) = 2.6667 * 0.45 = 1.2.
				assertEquals(Math.sqrt(32.0 / 12 * (1.0 / 4 + 1.0 / 5)), stdErrs[i], 1e-9);
				// the two-sided normal probability of 3 / sqrt(1.2), 0.0061698993, times the three comparisons
				assertEquals(3 * 0.006169899320544167, sigs[i], 1e-6);
				return;
			}
		}
		// Reached only when no pair has level 0 first and level 1 second.
		throw new AssertionError("no comparison of the first level with the second");
	}

	@Test
	public void sequentialBonferroniPairsKeepTheirIntervalsInOrder() throws Exception {
		fit();
		// A name of its own, so this run does not overwrite the container of the Bonferroni run,
		// emmeans-PAIRWISE.zip.
		String uri = "project://public/emmeans-seq.zip";
		ServerRun.execute(program("project://public/PMML-emgroups.zip", "PAIRWISE", "SEQ_BONFERRONI", uri));
		// The part after the first IndividualTestResults holds the pairs' arrays, not the means'.
		String tests = ServerRun.entries(uri).get("StatXML.xml").split("IndividualTestResults")[1];
		double[] lower = array(tests, "confIntervalLower");
		double[] upper = array(tests, "confIntervalUpper");
		// the pairs a1-a2, a1-a3, a2-a1, a2-a3, a3-a1, a3-a2: a mirrored pair's interval is the other's negated
		assertEquals(6, lower.length);
		for (int i = 0; i < 6; i++) {
			assertTrue(lower[i] < upper[i]);
		}
		// Index 2 is a2-a1, the mirror of a1-a2 at index 0.
		assertEquals(-upper[0], lower[2], 1e-9);
	}

	@Test
	public void aContainerWithoutModelIsRefused() throws Exception {
		fit();
		// The fit's StatXML container goes where the model container is expected, so the component
		// has no model to read.
		assertEquals("AEQAC0031E", TestRun.failure(program("project://public/StatXML-emgroups.zip", "NONE", "LSD",
				"project://public/emmeans-refused.zip")));
	}

	/** A weight that the model names as a predictor turns input, and leaves the weight free for another field. */
	@Test
	public void aWeightTurnedInputFreesTheWeight() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='W' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='V' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
		VarList varList = VarListHelper.createVarList(model);
		// The field takes the weight role first and then gives it back.
		varList.setRoleOfVar(0, VariableRole.FrequencyWeight);
		varList.setRoleOfVar(0, VariableRole.Input);
		assertEquals(null, varList.getFrequenceWeight());
		// The second field can take the weight only because the first no longer holds it.
		assertTrue(varList.setRoleOfVar(1, VariableRole.FrequencyWeight));
		assertEquals("V", varList.getFrequenceWeight().getName());
	}

	/** The StatXML of the emmeans component over the fitted model, with the given contrast and adjustment. */
	private static String emmeans(String contrast, String adjustment) throws Exception {
		fit();
		// One container per contrast, so runs with different contrasts keep their outputs apart.
		String uri = "project://public/emmeans-" + contrast + ".zip";
		ServerRun.execute(program("project://public/PMML-emgroups.zip", contrast, adjustment, uri));
		return ServerRun.entries(uri).get("StatXML.xml");
	}

	/**
	 * readConf names the data source the fit used; the model container is the PMML input and the
	 * results are exported to the output URI.
	 */
	private static String program(String model, String contrast, String adjustment, String output) {
		return "val readConf = { \"dataSource\" : \"emgroups\" }\n"
				+ "val conf = { \"emmeans\": [ { \"EMMEANSType\": \"RESPONSE\", \"EMMEANSTerms\": { \"fields\": [\"A\"], "
				+ "\"compare\": [\"A\"], \"contrast\": \"" + contrast + "\", \"referCateg\": \"\" }, \"adjustSigLevel\": \""
				+ adjustment + "\" } ] }\n"
				+ "val inCon = [ { \"name\": \"PMML\", \"uri\": \"" + model + "\" } ]\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"EmmeansResults\", \"uri\": \"" + output + "\" } ]\n"
				+ "read(readConf)->emmeans:emmeans_(conf, inCon, outCon)";
	}

	/** Fits Y on the factor A, of 4, 5 and 3 records per level, once; its containers go to project://public/NAME-emgroups.zip. */
	private static void fit() throws Exception {
		// Each test calls this first, and whichever runs first does the fit.
		if (fitted) {
			return;
		}
		// The same data source the emmeans program reads, so the means are taken over the records
		// the model was fitted on.
		GLEComponentTest.groupsDataSource("emgroups");
		// with the default intercept the last category's parameter is aliased with it
		TestRun.server("emgroups", "generalizedLinear", "generalizedLinear", "{ \"targetField\": \"Y\", "
				+ "\"inputFieldList\": [\"A\"], \"effects\": [ { \"fields\": [\"A\"], \"nestingLevels\": [0] } ], "
				+ "\"distribution\": \"NORMAL\", \"linkFunction\": \"IDENTITY\", \"tweedieParam\": 1.5, \"negBinomAncFixedVal\": 1.0 }",
				"PMML", "StatXML");
		// Set only after the fit returns, so a failed fit is tried again by the next test.
		fitted = true;
	}

	/** The categories of the factor coordinate at the given position. */
	private static int[] ints(String statXml, int position) {
		// Each find moves to the next int array of field A: position 0 gives the first coordinate,
		// 1 the second. A missing one fails with the document as the message.
		Matcher m = Pattern.compile("field=\"A\"><Array n=\"\\d+\" type=\"int\">([^<]*)</Array>").matcher(statXml);
		for (int i = 0; i <= position; i++) {
			assertTrue(statXml, m.find());
		}
		// The values are separated by single spaces. Empty array text would leave one empty part,
		// which parseInt rejects.
		String[] parts = m.group(1).trim().split(" ");
		int[] result = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			result[i] = Integer.parseInt(parts[i]);
		}
		return result;
	}
}
