package com.qualara.ac.srf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.tree.TestRun;

import java.util.Map;

import org.junit.Test;

/**
 * From the server's start, a random forest (director srf:srf, its map-reduce passes; the component srf:srf_ filters
 * the inputs alike) over a data source the test makes: the target Y follows field A (a1 gives yes, a2 gives no) and
 * not field B.
 */
public class SRFComponentTest {

	/**
	 * numberOfBaseModels 5 gives the five segments counted below.
	 */
	private static final String SETTINGS = "{ \"targetField\": \"Y\", \"inputFieldList\": [\"A\", \"B\"],"
			+ " \"selectVariablesByWeightedSampling\": false, \"handleImbalanceData\": false, \"numberOfBaseModels\": 5 }";

	@Test
	public void growsTreesThatSplitOnThePredictorTheTargetFollows() throws Exception {
		StringBuilder csv = new StringBuilder();
		// 20 × 2 × 2 = 80 records, matching the 80 counts in the data model; each value occurs 40
		// times.
		for (int rep = 0; rep < 20; rep++) {
			for (String b : new String[] { "x", "y" }) {
				csv.append("a1,").append(b).append(",yes\n").append("a2,").append(b).append(",no\n");
			}
		}
		ServerRun.dataSource("forest", csv.toString(), model(field("A", "input", "a1", "a2"), field("B", "input", "x", "y")));

		Map<String, String> entries = TestRun.server("forest", "srf", "srf", SETTINGS, "PMML", "StatXML");
		String pmml = entries.get("PMML.xml");
		// five trees, each splitting its root on A: a1 gives yes, the rest no; B splits nothing
		String tree = "<Node id=\"1\"><True/><Node id=\"2\" score=\"yes\"><SimpleSetPredicate field=\"A\" booleanOperator=\"isIn\">"
				+ "<Array n=\"1\" type=\"string\">\"a1\"</Array></SimpleSetPredicate></Node><Node id=\"3\" score=\"no\"><True/></Node></Node>";
		assertEquals(5, pmml.split("<Segment id=").length - 1);
		// Pattern.quote makes the tree text match literally; the split length less one counts
		// occurrences, and text follows the last one.
		assertEquals(5, pmml.split(java.util.regex.Pattern.quote(tree)).length - 1);
		assertFalse(pmml.contains("field=\"B\" booleanOperator"));
		String statXml = entries.get("StatXML.xml");
		// A settles Y completely, so every record is scored correctly.
		assertTrue(statXml.contains("<Statistic name=\"modelAccuracy\" value=\"1.0\"/>"));
		// all of the impurity decrease comes from A
		assertTrue(statXml.contains("statistic=\"GiniImportance\"><Array n=\"2\" type=\"real\">1.0 0.0</Array>"));
	}

	/** A field with a single valid value is constant and left out; with no input left the run stops. */
	@Test
	public void stopsWhenEveryInputIsFilteredOut() throws Exception {
		// No records are needed: A and B each declare a single valid value, so both are filtered
		// out before any data is read.
		ServerRun.dataSource("constant", "", model(field("A", "input", "a1"), field("B", "input", "x")));
		assertEquals("AEQRF0017E", TestRun.serverFailure("constant", "srf", "srf_", SETTINGS));
	}

	/**
	 * Y is the target with valid values no and yes; the counts and summaries describe 80 records.
	 */
	private static String model(String fieldA, String fieldB) {
		return "<DataModel><Fields caseSensitive='true'>" + fieldA + fieldB
				+ field("Y", "target", "no", "yes") + "</Fields>"
				+ "<RecordCounts unweightedCounts='80' weightedCount='80'/><DatasetSummaries><FieldSummaries>"
				+ summary("A", "a1") + summary("B", "x") + summary("Y", "no") + "</FieldSummaries></DatasetSummaries></DataModel>";
	}

	/**
	 * Each value becomes one ValidValue, in the order given.
	 */
	private static String field(String name, String role, String... values) {
		StringBuilder field = new StringBuilder("<Field name='" + name + "' measure='nominal' storage='string' role='" + role
				+ "'><BaseFieldContent><ValidValues>");
		for (String value : values) {
			field.append("<ValidValue value='" + value + "'/>");
		}
		return field + "</ValidValues></BaseFieldContent></Field>";
	}

	// every field holds its two values 40 times each
	private static String summary(String field, String mode) {
		// All 80 records are valid, with none missing or invalid, and the mode is given per field.
		return "<FieldSummary fieldName='" + field + "' current='true' validCount='80' unweightedValid='80'"
				+ " missingCount='0' unweightedMissing='0' invalidCount='0' unweightedInvalid='0'>"
				+ "<DiscreteStat mode='" + mode + "'/></FieldSummary>";
	}
}
