package com.qualara.ac.paramdistfit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.paramdistfit.medianrank.StandardMedianRankRegression;
import com.qualara.ac.paramdistfit.mle.loglogistic.PDFLogLogisticAccumStats;
import com.qualara.ac.tree.TestRun;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Parametric distribution fit from the server's start, over a data source of failure times: ten exact failures at
 * times 1 to 10, so the exponential distribution's maximum likelihood rate is the number of failures over the total
 * time, 10 / 55, and the log likelihood 10 ln(10 / 55) - 10. The component fits them in one run, the director through
 * the data parallel shell's map and reduce components.
 */
public class PDFComponentTest {

	private static final String SETTINGS = "{ \"beginField\": \"B\", \"endField\": \"T\", \"distribution\": \"Exponential\","
			+ " \"estimationMethod\": \"MLE\", \"undefinedStatus\": \"FAILURE\" }";

	@BeforeClass
	public static void data() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 1; i <= 10; i++) {
			csv.append(i).append(',').append(i).append('\n');
		}
		ServerRun.dataSource("failures", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='B' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='T' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
	}

	@Test
	public void fitsTheExponentialDistribution() throws Exception {
		checkFit(TestRun.server("failures", "lta", "paramdistfit_", SETTINGS, "StatXML", "PMML"));
	}

	@Test
	public void directorFitsTheExponentialDistribution() throws Exception {
		checkFit(TestRun.server("failures", "lta", "pdf", SETTINGS, "StatXML", "PMML"));
	}

	@Test
	public void lognormalMuIntervalUsesTheStandardErrorOfTheMean() throws Exception {
		String statXml = TestRun.server("failures", "lta", "paramdistfit_", SETTINGS.replace("Exponential", "LogNormal")
				.replace(" }", ", \"CILevel\": 0.95 }"), "StatXML", "PMML").get("StatXML.xml");
		double sum = 0, squares = 0;
		for (int i = 1; i <= 10; i++) {
			sum += Math.log(i);
			squares += Math.log(i) * Math.log(i);
		}
		double mu = sum / 10;
		// mu +- t(0.975, 9) s / sqrt(10), s the standard deviation with divisor 9
		double half = 2.2621571627982 * Math.sqrt((squares - 10 * mu * mu) / 9) / Math.sqrt(10);
		assertEquals(mu, statistic(statXml, "LogNormal_Mu"), 1e-9);
		assertEquals(mu - half, statistic(statXml, "LogNormal_MuLower"), 1e-6);
		assertEquals(mu + half, statistic(statXml, "LogNormal_MuUpper"), 1e-6);
	}

	/** The group comparison names the groups of a string field in a string array. */
	@Test
	public void groupComparisonTagsStringGroupsAsStrings() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 1; i <= 10; i++) {
			csv.append(i).append(',').append(i).append(',').append(i % 2 == 0 ? "a" : "b").append('\n');
		}
		ServerRun.dataSource("groupedFailures", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='B' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='T' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='G' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='a'/><ValidValue value='b'/></ValidValues></BaseFieldContent></Field></Fields></DataModel>");
		String statXml = TestRun.server("groupedFailures", "lta", "paramdistfit_", SETTINGS.replace(" }",
				", \"groupFields\": [\"G\"], \"computeGroupComparison\": true }"), "StatXML", "PMML").get("StatXML.xml");
		assertTrue(statXml.contains("field=\"G\"><Array n=\"1\" type=\"string\">a"));
	}

	@Test
	public void suspensionsBesideFailuresCountAfterThem() {
		// four units: at time 1 one failure and two suspensions, at time 2 one failure; the second mean order
		// number is 1 + (5 - 1) / (5 - 3) = 3
		StandardMedianRankRegression mrr = new StandardMedianRankRegression();
		mrr.computeMON(new double[] { 1, 1 }, new double[] { 2, 0 }, new double[] { 1, 2 });
		assertArrayEquals(new double[] { 1, 3 }, mrr.getMONs(), 1e-12);
	}

	@Test
	public void logLogisticLeftCensoredTauCurvatureIsTheSlopeOfItsGradient() {
		// one unit failed before time 2, at mu 0.1 and tau 0.8; the slope is taken by central differences
		double h = 1e-6;
		double slope = (leftCensored(0.8 + h).getGradient()[1] - leftCensored(0.8 - h).getGradient()[1]) / (2 * h);
		assertEquals(slope, leftCensored(0.8).getHessian().getMatrix()[2], 1e-6);
	}

	private static PDFLogLogisticAccumStats leftCensored(double tau) {
		PDFLogLogisticAccumStats stats = new PDFLogLogisticAccumStats(new double[] { 0.1, tau }, 2, false);
		stats.update(new double[] { 2, 2, 1, 2 });
		return stats;
	}

	private static void checkFit(Map<String, String> entries) {
		String statXml = entries.get("StatXML.xml");
		assertEquals(10.0, statistic(statXml, "events"), 0.0);
		assertEquals(10.0 / 55, statistic(statXml, "Exponential_Lambda"), 1e-9);
		assertEquals(10 * Math.log(10.0 / 55) - 10, statistic(statXml, "Exponential_LogLik"), 1e-9);
		// the fitted rate is the model's hazard
		assertEquals(10.0 / 55, Double.parseDouble(entries.get("PMML.xml").replaceAll(
				"(?s).*name=\"PDFHazardRate\".*?<Constant dataType=\"double\">([^<]+)</Constant>.*", "$1")), 1e-9);
	}

	private static double statistic(String xml, String name) {
		Matcher m = Pattern.compile("<Statistic name=\"" + name + "\" value=\"([^\"]+)\"/>").matcher(xml);
		if (!m.find()) {
			throw new AssertionError(name);
		}
		return Double.parseDouble(m.group(1));
	}
}
