package com.qualara.ae.m3r;

import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;

import org.junit.Test;

/**
 * The descriptives director's map-reduce plan from the server's start on the M3R job runner (its module registered,
 * the server preferring it), the engine running the job in process: X runs 1 to 10, so the mean is 5.5, the minimum 1
 * and the maximum 10; C is a seven times out of ten, so its mode is a.
 */
public class M3RShellTest {

	@Test
	public void descriptivesPlanRunsOnM3R() throws Exception {
		// The M3R module is added to the default modules rather than replacing them.
		ServerRun.setting("ae.modules", ServerRun.MODULES + ",m3rmapreduce");
		ServerRun.setting("preferred.mapreduce", "m3r");
		StringBuilder csv = new StringBuilder();
		for (int i = 1; i <= 10; i++) {
			// Seven rows take "a" and three take "b", so the mode is a. X sums to 55 over ten
			// rows, so the mean is 5.5.
			csv.append(i).append(',').append(i <= 7 ? "a" : "b").append('\n');
		}
		ServerRun.dataSource("m3rxc", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='C' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		String xml = ServerRun.component("m3rxc", "descriptives", "descriptives",
				"{ \"inputFieldList\": [\"X\", \"C\"], \"onlyComputeBasicSummaryStats\": true }", "StatXML")
				.get("StatXML.xml");
		// (?s) lets "." cross line breaks. The minimum and maximum print as 1.0 and 10.0 because X
		// is stored as real.
		assertTrue(xml, xml.matches("(?s).*<ContinuousStat mean=\"5.5\".* minimum=\"1.0\" maximum=\"10.0\".*"));
		assertTrue(xml, xml.matches("(?s).*<DiscreteStat mode=\"a\".*"));
	}
}
