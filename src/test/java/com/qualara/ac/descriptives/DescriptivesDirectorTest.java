package com.qualara.ac.descriptives;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.tree.TestRun;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Descriptives from the server's start, through its iterative director over a data source of ten records: X runs 1
 * to 10, so its StatXML summary gives the mean 5.5, the harmonic mean 10 / (1 + 1/2 + ... + 1/10), skewness 0 and
 * kurtosis -1.2; C is a seven times out of ten, so its mode is a.
 */
public class DescriptivesDirectorTest {

	@BeforeClass
	public static void data() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 1; i <= 10; i++) {
			// Records 1 to 7 get "a" and 8 to 10 get "b", so a is the mode of C.
			csv.append(i).append(',').append(i <= 7 ? "a" : "b").append('\n');
		}
		ServerRun.dataSource("xc", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='C' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
	}

	@Test
	public void summarizesContinuousAndNominalFields() throws Exception {
		String xml = statXml(false);
		// 1 + 1/2 + ... + 1/10 = 2.9289683, and 10 / 2.9289683 = 3.4141715; the digits after these
		// are left open so rounding in the last places cannot fail the match.
		assertTrue(xml, xml.matches("(?s).*<ContinuousStat mean=\"5.5\"[^>]* harmonicMean=\"3.4141715[^>]* kurtosis=\"-1.2\" skewness=\"0.0\".*"));
		assertTrue(xml, xml.matches("(?s).*<DiscreteStat mode=\"a\".*"));
	}

	/** With onlyComputeBasicSummaryStats only the mean, minimum, maximum and standard deviation are computed. */
	@Test
	public void basicSummaryKeepsOnlyTheBasicStatistics() throws Exception {
		String xml = statXml(true);
		assertTrue(xml, xml.matches("(?s).*<ContinuousStat mean=\"5.5\".* minimum=\"1.0\" maximum=\"10.0\".*"));
		// Without harmonicMean in the output, the extended statistics were not computed.
		assertFalse(xml, xml.contains("harmonicMean"));
	}

	private static String statXml(boolean basic) throws Exception {
		return TestRun.server("xc", "descriptives", "descriptives", "{ \"inputFieldList\": [\"X\", \"C\"], "
				+ "\"onlyComputeBasicSummaryStats\": " + basic + " }", "StatXML").get("StatXML.xml");
	}
}
