package com.qualara.ac.srf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.srf.tree.split.GroupedCategorical;
import com.qualara.ac.srf.tree.split.SplitRule;
import com.qualara.ac.tree.TestRun;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/**
 * From the server's start, a random forest (director srf:srf, its map-reduce passes; the component srf:srf_ filters
 * the inputs alike) over a data source the test makes: the target Y follows field A (a1 gives yes, a2 gives no) and
 * not field B.
 */
public class SRFComponentTest {

	private static final String SETTINGS = "{ \"targetField\": \"Y\", \"inputFieldList\": [\"A\", \"B\"],"
			+ " \"selectVariablesByWeightedSampling\": false, \"handleImbalanceData\": false, \"numberOfBaseModels\": 5 }";

	@Test
	public void growsTreesThatSplitOnThePredictorTheTargetFollows() throws Exception {
		StringBuilder csv = new StringBuilder();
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
		assertEquals(5, count(pmml, tree));
		assertFalse(pmml.contains("field=\"B\" booleanOperator"));
		String statXml = entries.get("StatXML.xml");
		assertTrue(statXml.contains("<Statistic name=\"modelAccuracy\" value=\"1.0\"/>"));
		// all of the impurity decrease comes from A
		assertTrue(statXml.contains("statistic=\"GiniImportance\"><Array n=\"2\" type=\"real\">1.0 0.0</Array>"));
	}

	/** A field with a single valid value is constant and left out; with no input left the run stops. */
	@Test
	public void stopsWhenEveryInputIsFilteredOut() throws Exception {
		ServerRun.dataSource("constant", "", model(field("A", "input", "a1"), field("B", "input", "x")));
		assertEquals("AEQRF0017E", TestRun.serverFailure("constant", "srf", "srf_", SETTINGS));
	}

	/**
	 * A regression forest over a target Y that follows A (a1 gives about 10, a2 about 0.5 and a3 about 2.5): with both inputs at
	 * each split and one level, every tree splits a1 off the other categories.
	 */
	@Test
	public void splitsARegressionTreeOnTheCategoryThatStandsApart() throws Exception {
		assertEquals(2, count(regressionForest("regression", ""), "<Array n=\"1\" type=\"string\">\"a1\"</Array>"));
	}

	/** A random seed above 2^31 still gives each tree its own sample, so the two trees differ. */
	@Test
	public void growsEachTreeFromItsOwnSampleUnderALargeSeed() throws Exception {
		String[] trees = regressionForest("largeSeed", ", \"randomSeed\": 3000000000").split("</?TreeModel");
		assertEquals(5, trees.length);
		assertFalse(trees[1].equals(trees[3]));
	}

	/**
	 * A target category that the data model lists but the data never holds leaves the split search intact: each
	 * tree's root splits a1 from the rest with few categories of A (every grouping tried), and a1 and a5 from the
	 * rest with many (optimal partition).
	 */
	@Test
	public void splitsTheRootRightWhenATargetCategoryNeverOccurs() throws Exception {
		assertEquals(2, count(forestWithAbsentCategory("absentFew", "a1", "a2", "a3"), "<Node id=\"2\" score=\"yes\">"
				+ "<SimpleSetPredicate field=\"A\" booleanOperator=\"isIn\"><Array n=\"1\" type=\"string\">\"a1\"</Array>"));
		assertEquals(2, count(forestWithAbsentCategory("absentMany", "a1", "a2", "a3", "a4", "a5", "a6", "a7"),
				"<Node id=\"2\" score=\"no\"><SimpleSetPredicate field=\"A\" booleanOperator=\"isIn\">"
						+ "<Array n=\"5\" type=\"string\">\"a2\" \"a3\" \"a4\" \"a6\" \"a7\"</Array>"));
	}

	/** A rule on an ordered predictor (bins 0-1 left, 2-3 right), saved and loaded, still compares with its boundary. */
	@Test
	public void orderedSplitRuleKeepsBoundaryRoutingThroughSerialization() throws Exception {
		SplitRule rule = new SplitRule(0);
		rule.setCatPred(false);
		GroupedCategorical left = new GroupedCategorical();
		left.addCategorical(Arrays.asList(0, 1));
		GroupedCategorical right = new GroupedCategorical();
		right.addCategorical(Arrays.asList(2, 3));
		rule.setLeft(left, 10);
		rule.setRight(right, 10);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		rule.writeObject(new DataOutputStream(bytes));
		SplitRule read = new SplitRule();
		read.readObject(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		// a value above the last bin is past the boundary: right, as before saving
		assertTrue(rule.isRight(4));
		assertTrue(read.isRight(4));
		assertFalse(read.isLeft(4));
	}

	// the PMML of two one-level regression trees that use both inputs
	private static String regressionForest(String name, String settings) throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int rep = 0; rep < 20; rep++) {
			csv.append("a1,x,10\na1,y,11\na2,x,0\na2,y,1\na3,x,2\na3,y,3\n");
		}
		ServerRun.dataSource(name, csv.toString(), dataModel(field("A", "input", "a1", "a2", "a3") + field("B", "input", "x", "y")
				+ "<Field name='Y' measure='continuous' storage='real' role='target'/>", "<FieldSummary fieldName='Y' current='true'"
				+ " validCount='80' unweightedValid='80' missingCount='0' unweightedMissing='0' invalidCount='0' unweightedInvalid='0'>"
				+ "<ContinuousStat mean='4.5' stdDev='4.3' variance='18.6' minimum='0' maximum='11' range='11'/></FieldSummary>"));
		return TestRun.server(name, "srf", "srf", "{ \"targetField\": \"Y\", \"inputFieldList\": [\"A\", \"B\"],"
				+ " \"selectVariablesByWeightedSampling\": false, \"numberOfBaseModels\": 2, \"numberOfVariables\": 2,"
				+ " \"maxTreeDepth\": 1" + settings + " }", "PMML").get("PMML.xml");
	}

	// the PMML of two trees that use both inputs, where a1 and a5 give yes, the rest no, and Y also lists "maybe"
	private static String forestWithAbsentCategory(String name, String... values) throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int rep = 0; rep < 10; rep++) {
			for (String a : values) {
				String y = a.equals("a1") || a.equals("a5") ? "yes\n" : "no\n";
				csv.append(a).append(",x,").append(y).append(a).append(",y,").append(y);
			}
		}
		ServerRun.dataSource(name, csv.toString(), dataModel(field("A", "input", values) + field("B", "input", "x", "y")
				+ field("Y", "target", "maybe", "no", "yes"), summary("Y", "no")));
		return TestRun.server(name, "srf", "srf", "{ \"targetField\": \"Y\", \"inputFieldList\": [\"A\", \"B\"],"
				+ " \"selectVariablesByWeightedSampling\": false, \"numberOfBaseModels\": 2, \"numberOfVariables\": 2 }",
				"PMML").get("PMML.xml");
	}

	private static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	private static String model(String fieldA, String fieldB) {
		return dataModel(fieldA + fieldB + field("Y", "target", "no", "yes"), summary("Y", "no"));
	}

	private static String dataModel(String fields, String targetSummary) {
		return "<DataModel><Fields caseSensitive='true'>" + fields + "</Fields>"
				+ "<RecordCounts unweightedCount='80' weightedCount='80'/><DatasetSummaries><FieldSummaries>"
				+ summary("A", "a1") + summary("B", "x") + targetSummary + "</FieldSummaries></DatasetSummaries></DataModel>";
	}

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
		return "<FieldSummary fieldName='" + field + "' current='true' validCount='80' unweightedValid='80'"
				+ " missingCount='0' unweightedMissing='0' invalidCount='0' unweightedInvalid='0'>"
				+ "<DiscreteStat mode='" + mode + "'/></FieldSummary>";
	}
}
