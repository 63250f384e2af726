package com.qualara.ac.paramdistfit;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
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

	/**
	 * The checks below expect all ten records counted as failures under these settings.
	 */
	private static final String SETTINGS = "{ \"beginField\": \"B\", \"endField\": \"T\", \"distribution\": \"Exponential\","
			+ " \"estimationMethod\": \"MLE\", \"undefinedStatus\": \"FAILURE\" }";

	/**
	 * The data source is made once and shared by both tests.
	 */
	@BeforeClass
	public static void data() throws Exception {
		StringBuilder csv = new StringBuilder();
		// B and T are both i, an exact failure at time i; the total time is 1 + … + 10 = 55.
		for (int i = 1; i <= 10; i++) {
			csv.append(i).append(',').append(i).append('\n');
		}
		ServerRun.dataSource("failures", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='B' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='T' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
	}

	@Test
	public void fitsTheExponentialDistribution() throws Exception {
		// The single component and the director take the same settings and must give the same fit.
		checkFit(TestRun.server("failures", "lta", "paramdistfit_", SETTINGS, "StatXML", "PMML"));
	}

	@Test
	public void directorFitsTheExponentialDistribution() throws Exception {
		checkFit(TestRun.server("failures", "lta", "pdf", SETTINGS, "StatXML", "PMML"));
	}

	private static void checkFit(Map<String, String> entries) {
		String statXml = entries.get("StatXML.xml");
		assertEquals(10.0, statistic(statXml, "events"), 0.0);
		// 10 / 55 ≈ 0.1818.
		assertEquals(10.0 / 55, statistic(statXml, "Exponential_Lambda"), 1e-9);
		// n ln λ − λ Σt = 10 ln(10 / 55) − (10 / 55) × 55 ≈ −17.05 − 10 = −27.05.
		assertEquals(10 * Math.log(10.0 / 55) - 10, statistic(statXml, "Exponential_LogLik"), 1e-9);
		// the fitted rate is the model's hazard
		assertEquals(10.0 / 55, Double.parseDouble(entries.get("PMML.xml").replaceAll(
				"(?s).*name=\"PDFHazardRate\".*?<Constant dataType=\"double\">([^<]+)</Constant>.*", "$1")), 1e-9);
	}

	private static double statistic(String xml, String name) {
		// The name goes into the regex unquoted, so it must hold no regex metacharacters; the
		// value must be the only attribute after name on a self-closing element.
		Matcher m = Pattern.compile("<Statistic name=\"" + name + "\" value=\"([^\"]+)\"/>").matcher(xml);
		if (!m.find()) {
			// A missing statistic fails the test with its name.
			throw new AssertionError(name);
		}
		return Double.parseDouble(m.group(1));
	}
}
