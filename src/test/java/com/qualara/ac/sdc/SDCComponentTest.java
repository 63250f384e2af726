package com.qualara.ac.sdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.tree.TestRun;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Data collapsing from the server's start, over a data source of twelve records: the categorical fields C1 and C2
 * take the same values (a, b) and C3 others (x, y, z). None has values in the data model, so a first job mines them
 * from the records and the fields with the same categories become one list field; the component runs its jobs in one
 * run, the director through the data parallel shell.
 */
public class SDCComponentTest {

	private static final String SETTINGS = "{ \"inputFieldList\": [\"C1\", \"C2\", \"C3\"] }";

	@BeforeClass
	public static void data() throws Exception {
		String[] ab = { "a", "b" };
		String[] xyz = { "x", "y", "z" };
		StringBuilder csv = new StringBuilder();
		for (int i = 0; i < 12; i++) {
			// C1 alternates a, b and C2 takes a, a, b, b, so both hold each of a and b six times;
			// i = 5 gives "b,a,z".
			csv.append(ab[i % 2]).append(',').append(ab[(i / 2) % 2]).append(',').append(xyz[i % 3]).append('\n');
		}
		ServerRun.dataSource("cats", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='C1' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='C2' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='C3' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
	}

	@Test
	public void mergesTheFieldsWithTheSameCategories() throws Exception {
		checkMerged(TestRun.server("cats", "sdc", "sdc_", SETTINGS, "JSON").get("SDCOutput.json"));
	}

	@Test
	public void directorMergesTheFieldsWithTheSameCategories() throws Exception {
		// The id without the trailing underscore runs the director; "sdc_" above runs the
		// component.
		checkMerged(TestRun.server("cats", "sdc", "sdc", SETTINGS, "JSON").get("SDCOutput.json"));
	}

	private static void checkMerged(String output) {
		// Stripping all whitespace keeps the match independent of how the JSON is laid out.
		String json = output.replaceAll("\\s", "");
		assertTrue(json, json.contains("\"catListField\":[\"C1\",\"C2\"]"));
		// C3 shares its categories with no other field, so it must appear nowhere in the output.
		assertEquals(json, -1, json.indexOf("C3"));
	}
}
