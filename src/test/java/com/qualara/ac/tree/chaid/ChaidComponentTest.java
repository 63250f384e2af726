package com.qualara.ac.tree.chaid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tree.TestRun;
import com.qualara.ac.tree.chaid.tree.Node;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;

/**
 * From the server's start, a CHAID tree (director tree:chaid, a map-reduce pass per level; the component tree:chaid_
 * checks the summaries alike) over a data source the test makes: the target Y follows field A (a1 gives yes, a2 gives
 * no) and not field B, so the tree splits its root on A into two pure nodes of 40 records each.
 */
public class ChaidComponentTest {

	/**
	 * Depth 1 allows only the root split. 20 and 10 let the 80-record root split into two nodes of
	 * 40.
	 */
	private static final String SETTINGS = "{ \"targetField\": \"Y\", \"inputFieldList\": [\"A\", \"B\"], \"maxTreeDepth\": 1,"
			+ " \"minParentCasesABS\": 20, \"minChildCasesABS\": 10 }";

	@Test
	public void splitsOnThePredictorTheTargetFollows() throws Exception {
		ServerRun.dataSource("chaid", records(), model(true));
		Map<String, String> entries = TestRun.server("chaid", "tree", "chaid", SETTINGS, "PMML", "StatXML");
		String pmml = entries.get("PMML.xml");
		String statXml = entries.get("StatXML.xml");
		// the root's 80 records split on A into two pure nodes; B is not used
		assertTrue(pmml.contains("<MiningField name=\"A\" usageType=\"active\"/>"));
		// B is left out of the mining schema entirely, not only marked inactive.
		assertFalse(pmml.contains("<MiningField name=\"B\""));
		assertTrue(pmml.contains("<Node score=\"yes\" recordCount=\"40\" id=\"1\"><SimplePredicate field=\"A\""
				+ " operator=\"equal\" value=\"a1\"/>"));
		assertTrue(pmml.contains("<Node score=\"no\" recordCount=\"40\" id=\"2\"><SimplePredicate field=\"A\""
				+ " operator=\"equal\" value=\"a2\"/>"));
		// every record classified right: the confusion matrix is diagonal
		assertTrue(pmml.contains("<Array n=\"2\" type=\"int\">40 0</Array><Array n=\"2\" type=\"int\">0 40</Array>"));
		// Pearson's chi-square of a perfect 2 x 2 table is the number of records, 80, with 1 degree of freedom
		assertTrue(statXml.contains("statistic=\"chiSquare\"><Array n=\"1\" type=\"real\">80.0</Array>"));
		assertTrue(statXml.contains("<Statistic name=\"classificationAccuracy\" value=\"1.0\"/>"));
	}

	/** Without the data model's summaries the tree cannot choose how to grow: the run stops with AEQTE0020E. */
	@Test
	public void needsTheTargetsSummary() throws Exception {
		ServerRun.dataSource("nosummaries", records(), model(false));
		// This runs the component tree:chaid_, not the director, and returns the failure's message
		// code.
		assertEquals("AEQTE0020E", TestRun.serverFailure("nosummaries", "tree", "chaid_", SETTINGS));
	}

	/** A tree read back is written again: a terminal leaf read back holds no predictors and writes the same bytes. */
	@Test
	public void writesALeafReadBack() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(2); // id
		out.writeInt(-1); // no split variable
		out.writeBoolean(true); // a leaf
		out.writeBoolean(false); // that does not grow
		// An empty child list. The bytes follow Node.readObject's order, so any field written
		// differently breaks byte equality.
		ACSerializationUtils.writeObjectList(Node.class, new ArrayList<Node>(), out);
		Node leaf = new Node();
		leaf.readObject(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		ByteArrayOutputStream again = new ByteArrayOutputStream();
		leaf.writeObject(new DataOutputStream(again));
		assertArrayEquals(bytes.toByteArray(), again.toByteArray());
	}

	private static String model(boolean summaries) {
		// With summaries false, DatasetSummaries is left out entirely.
		return "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='A' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='a1'/><ValidValue value='a2'/></ValidValues></BaseFieldContent></Field>"
				+ "<Field name='B' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='x'/><ValidValue value='y'/></ValidValues></BaseFieldContent></Field>"
				+ "<Field name='Y' measure='nominal' storage='string' role='target'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='no'/><ValidValue value='yes'/></ValidValues></BaseFieldContent></Field>"
				+ "</Fields>" + (summaries ? "<DatasetSummaries><FieldSummaries>" + summary("A") + summary("B")
						+ summary("Y") + "</FieldSummaries></DatasetSummaries>" : "") + "</DataModel>";
	}

	private static String records() {
		StringBuilder csv = new StringBuilder();
		// 20 rounds × 2 values of B × 2 lines = 80 records. Each A value meets x and y equally
		// often, so B says nothing about Y.
		for (int rep = 0; rep < 20; rep++) {
			for (String b : new String[] { "x", "y" }) {
				csv.append("a1,").append(b).append(",yes\n").append("a2,").append(b).append(",no\n");
			}
		}
		return csv.toString();
	}

	private static String summary(String field) {
		// The counts of 80 must match what records() produces.
		return "<FieldSummary fieldName='" + field + "' current='true' validCount='80' unweightedValid='80'"
				+ " missingCount='0' unweightedMissing='0' invalidCount='0' unweightedInvalid='0'/>";
	}
}
