package com.qualara.ac.generalizedlinear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.generalizedlinear.base.GLEConstants;
import com.qualara.ac.generalizedlinear.i18n.Messages;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.OrdinalMultinomialInteractionDetection;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo.TwoWayInteractionPLogLikeliHoodImpl;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.twowaytestpairsearchstrategy.TestAllCandidateMRResult;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.twowaytestpairsearchstrategy.TestAllCandidateSharedData;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.ac.tree.TestRun;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Generalized linear models from the server's start: an analytic execution reads a data source of the test's records
 * into the component's director, and the coefficients and marginal means in its outputs follow from the data.
 */
public class GLEComponentTest {

	@Test
	public void normalIdentityFitsTheLineOfTheData() throws Exception {
		StringBuilder csv = new StringBuilder();
		// y = 1 + 2x, with residuals +0.5 and -0.5 at each x, which sum to zero and are orthogonal to x
		for (int x = 0; x < 10; x++) {
			csv.append(x).append(',').append(1.5 + 2 * x).append('\n');
			csv.append(x).append(',').append(0.5 + 2 * x).append('\n');
		}
		ServerRun.dataSource("line", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
		Map<String, String> entries = fit("line", "NORMAL", "IDENTITY", "", "X");
		double[] betas = betas(entries.get("PMML.xml"));
		assertEquals(2, betas.length);
		assertEquals(1.0, betas[0], 1e-9);
		assertEquals(2.0, betas[1], 1e-9);
		// the scale: the mean squared residual, 0.25; the deviance: the sum of the squared residuals, 5
		assertTrue(entries.get("StatXML.xml").contains("<ParameterStats paramName=\"P0000002\" estimate=\"0.25\""));
		assertTrue(entries.get("StatXML.xml").contains("<Statistic name=\"deviance\" value=\"5.0\"/>"));
	}

	@Test
	public void binomialLogitFitsTheOddsOfEachGroup() throws Exception {
		// at x = 0 one record in four is 1, at x = 1 three in four
		ServerRun.dataSource("odds", "0,1\n0,0\n0,0\n0,0\n1,1\n1,1\n1,1\n1,0\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='flag' storage='integer' role='target'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='0'/><ValidValue value='1'/></ValidValues></BaseFieldContent></Field></Fields></DataModel>");
		Map<String, String> entries = fit("odds", "BINOMIAL", "LOGIT", "", "X");
		// the log odds of 1: log(1/3) at x = 0 and log 3 at x = 1
		double[] betas = betas(entries.get("PMML.xml"));
		assertEquals(2, betas.length);
		assertEquals(-Math.log(3), betas[0], 1e-6);
		assertEquals(2 * Math.log(3), betas[1], 1e-6);
		assertTrue(entries.get("PMML.xml").contains("targetReferenceCategory=\"0\""));
	}

	@Test
	public void marginalMeansAfterTheFitAreTheGroupMeans() throws Exception {
		groupsDataSource("groups");
		// with the default intercept the last category's parameter is aliased with it
		Map<String, String> entries = fit("groups", "NORMAL", "IDENTITY", "\"EMMEANS\": [ { \"EMMEANSType\": \"RESPONSE\", "
				+ "\"EMMEANSTerms\": { \"fields\": [\"A\"], \"compare\": [\"\"], \"Contrast\": \"NONE\", \"referCateg\": \"\" }, "
				+ "\"adjustSigLevel\": \"LSD\" } ], ", "A");
		String statXml = entries.get("StatXML.xml");
		// the group means 3, 6 and 12; the squared deviations within the groups sum to 32, over 12 - 3 df
		assertTrue(statXml.contains("<ParameterStats paramName=\"P0000003\" estimate=\"0.0\" isRedundant=\"true\""));
		assertTrue(statXml.contains("<Statistic name=\"freedom\" value=\"9\"/>"));
		assertEquals(32.0 / 9, attribute(statXml, "<Statistic name=\"devianceDivByFreedom\"", "value"), 1e-9);
		// the scale the fit reports, 32 / 12, over the group sizes: the intercept is the third mean, the others
		// differences from it
		double scale = attribute(statXml, "<ParameterStats paramName=\"P0000004\"", "estimate");
		assertEquals(32.0 / 12, scale, 1e-9);
		assertEquals(Math.sqrt(scale / 3), attribute(statXml, "<ParameterStats paramName=\"P0000000\"", "stdError"), 1e-9);
		assertEquals(Math.sqrt(scale * (1.0 / 4 + 1.0 / 3)),
				attribute(statXml, "<ParameterStats paramName=\"P0000001\"", "stdError"), 1e-9);
		assertEquals(Math.sqrt(scale * (1.0 / 5 + 1.0 / 3)),
				attribute(statXml, "<ParameterStats paramName=\"P0000002\"", "stdError"), 1e-9);
		double[] means = array(statXml, "means");
		double[] stdErrs = array(statXml, "stdErr");
		assertEquals(3, means.length);
		double[] groupMeans = { 3, 6, 12 };
		for (int a = 0; a < 3; a++) {
			assertEquals(groupMeans[a], means[a], 1e-9);
			assertEquals(Math.sqrt(scale / GROUPS[a].length), stdErrs[a], 1e-9);
		}
	}

	@Test
	public void sequentialBonferroniPairsKeepTheirIntervalsInOrder() throws Exception {
		groupsDataSource("seqgroups");
		Map<String, String> entries = fit("seqgroups", "NORMAL", "IDENTITY", "\"EMMEANS\": [ { \"EMMEANSType\": \"RESPONSE\", "
				+ "\"EMMEANSTerms\": { \"fields\": [\"A\"], \"compare\": [\"A\"], \"Contrast\": \"PAIRWISE\", \"referCateg\": \"\" }, "
				+ "\"adjustSigLevel\": \"SEQ_BONFERRONI\" } ], ", "A");
		String pairs = entries.get("StatXML.xml").split("IndividualTestResults")[1];
		double[] lower = array(pairs, "confIntervalLower");
		double[] upper = array(pairs, "confIntervalUpper");
		// the pairs a1-a2, a1-a3, a2-a1, a2-a3, a3-a1, a3-a2: a mirrored pair's interval is the other's negated
		assertEquals(6, lower.length);
		for (int i = 0; i < 6; i++) {
			assertTrue(lower[i] < upper[i]);
		}
		assertEquals(-upper[0], lower[2], 1e-9);
		assertEquals(-lower[0], upper[2], 1e-9);
	}

	/** An attribute of the first element in the output document that starts with the given text. */
	private static double attribute(String statXml, String start, String name) {
		Matcher m = Pattern.compile(Pattern.quote(start) + "[^>]* " + name + "=\"([^\"]+)\"").matcher(statXml);
		assertTrue(m.find());
		return Double.parseDouble(m.group(1));
	}

	/** Y of the factor A's levels a1, a2 and a3: the group means are 3, 6 and 12. */
	public static final double[][] GROUPS = { { 1, 2, 3, 6 }, { 4, 5, 6, 7, 8 }, { 10, 12, 14 } };

	/** A data source of the GROUPS: A nominal with its three levels, Y the real target. */
	public static void groupsDataSource(String name) throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int a = 0; a < 3; a++) {
			for (double y : GROUPS[a]) {
				csv.append('a').append(a + 1).append(',').append(y).append('\n');
			}
		}
		ServerRun.dataSource(name, csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='A' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='a1'/><ValidValue value='a2'/><ValidValue value='a3'/></ValidValues></BaseFieldContent></Field>"
				+ "<Field name='Y' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
	}

	/** The values of a statistic's array in the output document. */
	public static double[] array(String statXml, String statistic) {
		Matcher m = Pattern.compile("statistic=\"" + statistic + "\"><Array n=\"\\d+\" type=\"real\">([^<]*)</Array>")
				.matcher(statXml);
		assertTrue(statXml, m.find());
		String[] parts = m.group(1).trim().split(" ");
		double[] result = new double[parts.length];
		for (int i = 0; i < parts.length; i++) {
			result[i] = Double.parseDouble(parts[i]);
		}
		return result;
	}

	@Test
	public void aFlagTargetTakesOnlyTheBinomialDistribution() throws Exception {
		ServerRun.dataSource("flags", "0,0\n1,1\n2,0\n3,1\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='flag' storage='integer' role='target'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='0'/><ValidValue value='1'/></ValidValues></BaseFieldContent></Field></Fields></DataModel>");
		assertEquals(Messages.SETTING_FLAG_TARGET_DIST.getCode(), TestRun.serverFailure("flags", GLEConstants.MODULE_ID,
				GLEConstants.ITERATIVE_DIRECTOR_COMPONENT_ID, settings("NORMAL", "IDENTITY", "", "X")));
	}

	/** The coefficients of the model's parameter matrix, in order. */
	private static double[] betas(String pmml) {
		Matcher m = Pattern.compile("<PCell beta=\"([^\"]+)\"").matcher(pmml);
		List<Double> values = new ArrayList<Double>();
		while (m.find()) {
			values.add(Double.parseDouble(m.group(1)));
		}
		double[] result = new double[values.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = values.get(i);
		}
		return result;
	}

	/** The outputs of a fit of the target Y on one main effect per input, through the director by its module and id. */
	private static Map<String, String> fit(String dataSource, String distribution, String link, String more,
			String... inputs) throws Exception {
		return TestRun.server(dataSource, GLEConstants.MODULE_ID, GLEConstants.ITERATIVE_DIRECTOR_COMPONENT_ID,
				settings(distribution, link, more, inputs), "PMML", "StatXML");
	}

	/**
	 * The settings of a fit of Y on one main effect per input (the defaults of tweedieParam and negBinomAncFixedVal, a
	 * missing value, lie outside their own ranges).
	 */
	private static String settings(String distribution, String link, String more, String... inputs) {
		StringBuilder fields = new StringBuilder();
		StringBuilder effects = new StringBuilder();
		for (String input : inputs) {
			fields.append(fields.length() == 0 ? "" : ", ").append('"').append(input).append('"');
			effects.append(effects.length() == 0 ? "" : ", ").append("{ \"fields\": [\"").append(input)
					.append("\"], \"nestingLevels\": [0] }");
		}
		return "{ " + more + "\"targetField\": \"Y\", \"inputFieldList\": [" + fields + "], \"effects\": [" + effects
				+ "], \"distribution\": \"" + distribution + "\", \"linkFunction\": \"" + link
				+ "\", \"tweedieParam\": 1.5, \"negBinomAncFixedVal\": 1.0 }";
	}

	/**
	 * A negative binomial with k fixed at 0 (a Poisson fit) over counts that vary less than their mean: the Lagrange
	 * multiplier test's Z has the sign of the underdispersion, so the one-sided p-value for k below 0 is the small one.
	 */
	@Test
	public void lagrangeTestOfUnderdispersedCountsPointsBelowZero() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 0; i < 20; i++) {
			csv.append(i % 2).append(',').append(4 + i % 3).append('\n');
		}
		ServerRun.dataSource("under", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='continuous' storage='integer' role='target'/></Fields></DataModel>");
		String statXml = TestRun.server("under", GLEConstants.MODULE_ID, GLEConstants.ITERATIVE_DIRECTOR_COMPONENT_ID,
				"{ \"targetField\": \"Y\", \"inputFieldList\": [\"X\"], \"effects\": [ { \"fields\": [\"X\"], "
						+ "\"nestingLevels\": [0] } ], \"distribution\": \"NEG_BINOMIAL\", \"linkFunction\": \"LOG\", "
						+ "\"negBinomAncParaEst\": \"FIXED\", \"negBinomAncFixedVal\": 0.0, \"tweedieParam\": 1.5 }",
				"StatXML").get("StatXML.xml");
		assertTrue(statXml, attribute(statXml, "<ZTest", "zStatistic") < 0);
		assertTrue(statXml, attribute(statXml, "<Statistic name=\"underDeispersion\"", "value") < 0.5);
	}

	/**
	 * An ordinal target of three levels whose cumulative odds at x = 1 are those at x = 0 divided by 3: the thresholds
	 * are the log cumulative odds at x = 0, -log 3 and log 3, and the slope is log 3.
	 */
	@Test
	public void ordinalTargetOfThreeLevelsFitsTheCumulativeOdds() throws Exception {
		int[][] counts = { { 1, 2, 1 }, { 1, 4, 5 } };
		StringBuilder csv = new StringBuilder();
		for (int x = 0; x < 2; x++) {
			for (int y = 0; y < 3; y++) {
				for (int n = 0; n < counts[x][y]; n++) {
					csv.append(x).append(',').append(y + 1).append('\n');
				}
			}
		}
		ServerRun.dataSource("cumodds", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='ordinal' storage='integer' role='target'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='1'/><ValidValue value='2'/><ValidValue value='3'/></ValidValues></BaseFieldContent>"
				+ "</Field></Fields></DataModel>");
		double[] betas = betas(fit("cumodds", "MULTINOMIAL", "CUMUL_LOGIT", "", "X").get("PMML.xml"));
		assertEquals(3, betas.length);
		assertEquals(-Math.log(3), betas[0], 1e-6);
		assertEquals(Math.log(3), betas[1], 1e-6);
		assertEquals(Math.log(3), betas[2], 1e-6);
	}

	@Test
	public void aFrequencyWeightInTheFirstFieldCountsEachRecordThatOften() throws Exception {
		// weighted, the means of Y are 3 at x = 0 and 11 at x = 1
		ServerRun.dataSource("weights", "1,0,0\n3,0,4\n1,1,10\n1,1,12\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='W' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
		double[] betas = betas(fit("weights", "NORMAL", "IDENTITY", "\"frequencyWeightField\": \"W\", ", "X")
				.get("PMML.xml"));
		assertEquals(3.0, betas[0], 1e-9);
		assertEquals(8.0, betas[1], 1e-9);
	}

	@Test
	public void negativeBinomialStartsFromInitialValuesThatIncludeK() throws Exception {
		StringBuilder csv = new StringBuilder();
		int[] ys = { 0, 3, 1, 7, 2, 9, 0, 5, 4, 12, 1, 6 };
		for (int i = 0; i < ys.length; i++) {
			csv.append(i % 2).append(',').append(ys[i]).append('\n');
		}
		ServerRun.dataSource("nbstart", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='continuous' storage='integer' role='target'/></Fields></DataModel>");
		// an initial value for each coefficient and for k; the log link fits the log of each group's mean, 4/3 and 7
		double[] betas = betas(fit("nbstart", "NEG_BINOMIAL", "LOG",
				"\"negBinomAncParaEst\": \"MLE\", \"paraEstInitialValues\": [1.0, 1.0, 1.0], ", "X").get("PMML.xml"));
		assertEquals(Math.log(4.0 / 3), betas[0], 1e-6);
		assertEquals(Math.log(7 / (4.0 / 3)), betas[1], 1e-6);
	}

	@Test
	public void automaticMarginalMeansCoverASignificantEffect() throws Exception {
		groupsDataSource("automeans");
		String statXml = fit("automeans", "NORMAL", "IDENTITY", "\"autoComputeEMMEANS\": true, ", "A").get("StatXML.xml");
		double[] means = array(statXml, "means");
		assertEquals(3, means.length);
		assertEquals(3.0, means[0], 1e-9);
		assertEquals(6.0, means[1], 1e-9);
		assertEquals(12.0, means[2], 1e-9);
	}

	// Two-way interaction detection of model selection: the detectors that the pair search runs for each pair of
	// factors, fed records as the search feeds them.

	/**
	 * A pseudo-likelihood detector of a 2 x 2 table of factors F1 and F2 over records {y, f1, f2}: four records a
	 * cell, half of them 0.5 above the cell's mean and half 0.5 below. The means 1, 1.2, 1.5 and 1.8 are the products
	 * of a row and a column factor, so under the log link they have no interaction.
	 */
	private static TwoWayInteractionPLogLikeliHoodImpl pseudoDetector(DistributionType type, double distParam) {
		GLESettings settings = new GLESettings(null);
		settings.setDistributionType(type);
		settings.setLinkFunctionType(LinkFunctionType.LOG);
		settings.setDistParam(distParam);
		TwoWayInteractionPLogLikeliHoodImpl detector = new TwoWayInteractionPLogLikeliHoodImpl(2, 2, 0, 1, 2, -1,
				type, settings);
		double[][] means = { { 1, 1.2 }, { 1.5, 1.8 } };
		for (int f1 = 0; f1 < 2; f1++) {
			for (int f2 = 0; f2 < 2; f2++) {
				for (int r = 0; r < 4; r++) {
					detector.update(new double[] { means[f1][f2] + (r % 2 == 0 ? 0.5 : -0.5), f1, f2 }, true);
				}
			}
		}
		return detector;
	}

	@Test
	public void poissonDetectionFindsNoInteractionInMeansThatAreProducts() {
		TwoWayInteractionPLogLikeliHoodImpl detector = pseudoDetector(DistributionType.POISSON, 1.0);
		double pValue = detector.computeStatistics();
		// the reduced model of row and column effects fits the cell means, so it loses nothing to the full one
		assertEquals(detector.getLFull(), detector.getLReduced(), 1e-6);
		assertTrue("p-value " + pValue, pValue > 0.5);
	}

	@Test
	public void tweedieFullLikelihoodSubtractsTheMeanTerm() {
		TwoWayInteractionPLogLikeliHoodImpl detector = pseudoDetector(DistributionType.TWEEDIE, 1.5);
		detector.computeStatistics();
		// each record adds y * y^(1 - 1.5) / (1 - 1.5) - y^(2 - 1.5) / (2 - 1.5) = -4 sqrt(y) at its cell's mean y
		assertEquals(-16 * (1 + Math.sqrt(1.2) + Math.sqrt(1.5) + Math.sqrt(1.8)), detector.getLFull(), 1e-9);
	}

	/** A detector written and read back, as a pair search's result sends it, takes records and tests as before. */
	@Test
	public void aPseudoDetectorReadBackTakesRecordsAndTests() throws Exception {
		TwoWayInteractionPLogLikeliHoodImpl detector = pseudoDetector(DistributionType.POISSON, 1.0);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		detector.writeObject(new DataOutputStream(bytes));
		TwoWayInteractionPLogLikeliHoodImpl read = new TwoWayInteractionPLogLikeliHoodImpl();
		read.readObject(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertTrue(read.update(new double[] { 2.5, 1, 0 }, true));
		detector.update(new double[] { 2.5, 1, 0 }, true);
		assertEquals(detector.computeStatistics(), read.computeStatistics(), 1e-12);
		assertEquals(detector.getLFull(), read.getLFull(), 1e-12);
		assertEquals(detector.getLReduced(), read.getLReduced(), 1e-12);
	}

	/**
	 * An ordinal target of three categories in a 2 x 2 table of factors, with the same distribution in every cell,
	 * 1/4, 1/2 and 1/4, given by record weights below one.
	 */
	@Test(timeout = 10000)
	public void ordinalDetectionWithWeightsBelowOneFitsTheTargetShares() {
		GLESettings settings = new GLESettings(null);
		settings.setLinkFunctionType(LinkFunctionType.CUMUL_LOGIT);
		OrdinalMultinomialInteractionDetection detector =
				new OrdinalMultinomialInteractionDetection(3, 2, 2, 0, 1, 2, 3, settings);
		double[] weights = { 0.25, 0.5, 0.25 };
		for (int f1 = 0; f1 < 2; f1++) {
			for (int f2 = 0; f2 < 2; f2++) {
				for (int y = 0; y < 3; y++) {
					// two records of each category in each cell, {y, f1, f2, weight}
					detector.update(new double[] { y, f1, f2, weights[y] }, true);
					detector.update(new double[] { y, f1, f2, weights[y] }, true);
				}
			}
		}
		double pValue = detector.computeStatistics();
		// the log-likelihood: each cell's weights 0.5, 1 and 0.5 times the logs of the shares 1/4, 1/2 and 1/4
		double expected = 4 * (0.5 * Math.log(0.25) + Math.log(0.5) + 0.5 * Math.log(0.25));
		assertEquals(expected, detector.getLFull(), 1e-9);
		assertEquals(expected, detector.getLReduced(), 1e-9);
		// the chi-square CDF of one df grows as the square root of the statistic: a statistic of rounding size, a few
		// 1e-15, puts the p-value some 5e-8 below 1, one of 1e-11 already 2.5e-6 below
		assertEquals(1.0, pValue, 1e-6);
	}

	/**
	 * The pair search of a continuous target over two parts of the records, one result a part written and read back
	 * as a mapper sends it: the merge pools the cell's mean and its sum of squared deviations.
	 */
	@Test
	public void pairSearchResultsOfAContinuousTargetMerge() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='Y' measure='continuous' storage='real' role='target'/>"
				+ "<Field name='A' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='a1'/><ValidValue value='a2'/></ValidValues></BaseFieldContent></Field>"
				+ "<Field name='B' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='b1'/><ValidValue value='b2'/></ValidValues></BaseFieldContent></Field>"
				+ "</Fields></DataModel>");
		VarList varList = VarListHelper.createVarList(model);
		GLESettings settings = new GLESettings(varList);
		settings.setDependent(0);
		settings.setDistributionType(DistributionType.NORMAL);
		settings.setLinkFunctionType(LinkFunctionType.IDENTITY);
		settings.setScaleParaEstType(ScaleParaEstType.FIXED);
		List<ModelEffect> effects = new ArrayList<ModelEffect>();
		for (int field = 1; field <= 2; field++) {
			ModelEffect effect = new ModelEffect();
			effect.addNewFactor(field);
			effects.add(effect);
		}
		settings.setModelEffects(effects);
		// the cell (a1, b1) takes y 1 and 3 in one part and 5 in the other: mean 3, squared deviations 4 + 4 + 0
		TestAllCandidateMRResult merged = pairSearchPart(model, varList, settings, 1, 3);
		merged.merge(pairSearchPart(model, varList, settings, 5));
		assertEquals(3, merged.getTargetMeans()[0], 1e-12);
		assertEquals(8, merged.getSSqTarget()[0], 1e-12);
	}

	/** The pair search's result over records of the cell (a1, b1) with the given Y, written and read back. */
	private static TestAllCandidateMRResult pairSearchPart(DataModel model, VarList varList, GLESettings settings,
			double... ys) throws Exception {
		List<Record> records = new ArrayList<Record>();
		for (final double y : ys) {
			records.add(new Record() {
				public DataVal getField(int pos) {
					return pos == 0 ? new RealVal(y) : new StringVal(pos == 1 ? "a1" : "b1");
				}

				public int getNumFields() {
					return 3;
				}
			});
		}
		TestAllCandidateMRResult result = new TestAllCandidateMRResult(settings, varList,
				new TestAllCandidateSharedData(Arrays.asList(0, 1)));
		result.processRecordChannel(TestRun.input(model, records).build().next());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		result.writeObject(new DataOutputStream(bytes));
		TestAllCandidateMRResult read = new TestAllCandidateMRResult();
		read.readObject(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		return read;
	}

	/** A pair search whose candidates give no pair (one effect, or all on the same field) still sends its result. */
	@Test
	public void aPairSearchResultWithNoPairsIsWrittenAndReadBack() throws Exception {
		GLESettings settings = new GLESettings(null);
		settings.setDistributionType(DistributionType.POISSON);
		settings.setScaleParaEstType(ScaleParaEstType.FIXED);
		TestAllCandidateMRResult result = new TestAllCandidateMRResult(settings, null,
				new TestAllCandidateSharedData(new ArrayList<Integer>()));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		result.writeObject(new DataOutputStream(bytes));
		TestAllCandidateMRResult read = new TestAllCandidateMRResult();
		read.readObject(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals(0, read.getTwoWayInteractionDetection().size());
		assertEquals(0, read.getTwoWayEffects().size());
	}
}
