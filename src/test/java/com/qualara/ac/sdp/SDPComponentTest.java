package com.qualara.ac.sdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;

import org.junit.BeforeClass;
import org.junit.ComparisonFailure;
import org.junit.Test;

/**
 * Relevance analysis of the data profile from the server's start: descriptives summarize a data source into their
 * StatXML container, and the profile (the component, or its director through the data parallel shell) reads it with
 * the records. The target T follows X (T = 2X + 1) and not Z, so when one field may be selected, X is the one;
 * without a target the analysis stops.
 */
public class SDPComponentTest {

	/**
	 * The container is exported, so the StatXML written in data() stays in de-zxt.zip for every
	 * test's profile run.
	 */
	private static final String DE_CON = "val deCon = [ { \"export\": true, \"name\": \"StatXML\", "
			+ "\"uri\": \"project://public/de-zxt.zip\" } ]\n";

	/**
	 * Only one of Z and X may be selected, so the result shows which of the two the analysis
	 * prefers.
	 */
	private static final String SETTINGS = "{ \"inputFieldList\": [\"Z\", \"X\"], \"maxNumSelFields\": 1, "
			+ "\"targetFieldList\": [\"T\"] }";

	@BeforeClass
	public static void data() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 0; i < 40; i++) {
			// For example, i = 23 gives Z = 2, X = 3 and T = 7. Each block of ten rows holds one Z
			// value and all ten X values.
			int x = i % 10;
			// Z repeats 0, 1, 2, 3 against each X, so it is uncorrelated with X and T
			csv.append((i / 10) % 4).append(',').append(x).append(',').append(2 * x + 1).append('\n');
		}
		ServerRun.dataSource("zxt", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='Z' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='T' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
		ServerRun.execute("val readConf = { \"dataSource\" : \"zxt\" }\n"
				+ "val deConf = { \"inputFieldList\": [\"Z\", \"X\", \"T\"] }\n" + DE_CON
				+ "read(readConf)->descriptives:descriptives(deConf, _, deCon)");
	}

	@Test
	public void findsTheFieldTheTargetFollows() throws Exception {
		String json = profile("sdp_", SETTINGS, "component");
		assertTrue(json, json.contains("\"targetName\":\"T\",\"relevantFields\":[\"X\"]"));
	}

	@Test
	public void directorFindsTheFieldTheTargetFollows() throws Exception {
		String json = profile("sdp", SETTINGS, "director");
		assertTrue(json, json.contains("\"targetName\":\"T\",\"relevantFields\":[\"X\"]"));
	}

	@Test
	public void refusesAnInputThatIsATargetOfTheMap() throws Exception {
		try {
			// Z is a target given only in the map, and an input of T
			profile("sdp", "{ \"inputFieldList\": [\"X\"], \"targetFieldList\": [\"T\"], \"maxNumTarget\": 2, "
					+ "\"inputFieldListByTarget\": [ { \"targetName\": \"T\", \"inputFieldList\": [\"Z\"] }, "
					+ "{ \"targetName\": \"Z\", \"inputFieldList\": [\"X\"] } ] }", "roles");
			// A plain AssertionError is not a ComparisonFailure. A run that completes therefore
			// escapes the catch and fails the test.
			throw new AssertionError("the execution completed");
		} catch (ComparisonFailure e) {
			// wrong role of Z
			assertEquals("AEQAC0097E", e.getActual());
		}
	}

	@Test
	public void needsATarget() throws Exception {
		try {
			profile("sdp_", "{ \"inputFieldList\": [\"X\"] }", "notarget");
			throw new AssertionError("the execution completed");
		} catch (ComparisonFailure e) {
			// no target field
			assertEquals("AEQDE1002E", e.getActual());
		}
	}

	/** Runs the profile "sdp:ID" over the records and the descriptives' StatXML; gives its output, without spaces. */
	private static String profile(String id, String settings, String name) throws Exception {
		// Each name writes its own container, so tests do not read each other's output.
		String uri = "project://public/sdp-" + name + ".zip";
		ServerRun.execute("val readConf = { \"dataSource\" : \"zxt\" }\n" + DE_CON + "val conf = " + settings + "\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"JSON\", \"uri\": \"" + uri + "\" } ]\n"
				+ "read(readConf)->sdp:" + id + "(conf, deCon, outCon)");
		// Whitespace is stripped so that the contains checks do not depend on the JSON's layout.
		return ServerRun.entries(uri).get("SDPOutput.json").replaceAll("\\s", "");
	}
}
