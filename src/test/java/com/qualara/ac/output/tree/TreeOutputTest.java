package com.qualara.ac.output.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.ServerRun;
import com.qualara.ac.output.publicapi.RequestResponseObjects._RequestedItem;
import com.qualara.ac.output.publicapi.StatsJsonGenerator;
import com.qualara.ac.tree.TestRun;
import com.qualara.output.spec.generated.CompactCells;
import com.qualara.output.spec.generated.PivotTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;

/**
 * From the server's start, a CHAID tree (tree:chaid) over records whose target Y follows A (a1 gives yes, a2 no):
 * the tree output model reads its documents back into the model information table (target Y, 80 records, 3 nodes,
 * depth 1) and the top decision rules table (A = a1 gives yes, A = a2 gives no, 40 records each).
 * (The tree writes no predictor importances, so no predictor is listed.).
 */
public class TreeOutputTest {

	@Test
	public void readsTheTreesTables() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int rep = 0; rep < 20; rep++) {
			csv.append("a1,x,yes\na1,y,yes\na2,x,no\na2,y,no\n");
		}
		String summaries = "";
		for (String field : new String[] { "A", "B", "Y" }) {
			summaries += "<FieldSummary fieldName='" + field + "' current='true' validCount='80' unweightedValid='80'"
					+ " missingCount='0' unweightedMissing='0' invalidCount='0' unweightedInvalid='0'/>";
		}
		ServerRun.dataSource("treeout", csv.toString(), "<DataModel><Fields caseSensitive='true'>" + field("A", "a1", "a2")
				+ field("B", "x", "y") + field("Y", "no", "yes").replace("input", "target")
				+ "</Fields><DatasetSummaries><FieldSummaries>" + summaries + "</FieldSummaries></DatasetSummaries></DataModel>");
		Map<String, String> entries = TestRun.server("treeout", "tree", "chaid", "{ \"targetField\": \"Y\", \"inputFieldList\":"
				+ " [\"A\", \"B\"], \"maxTreeDepth\": 1, \"minParentCasesABS\": 20, \"minChildCasesABS\": 10 }", "PMML", "StatXML");

		PivotTable info = table(entries, "table.ModelInformation", "ModelInformation");
		assertEquals(Arrays.asList("0", "1", "2", "80", "3", "1"), cells(info));
		assertEquals("Y", info.cellLabels.values[0]);

		// by column, each rule's: rule and category labels, confidence (%, the tree's (40 + 1) / (40 + 2) of its node),
		// records and their share (%)
		PivotTable rules = table(entries, "table.TopDecisionRules", "TopDecisionRules");
		String confidence = String.valueOf(41.0 / 42 * 100);
		assertEquals(Arrays.asList("0", "2", "1", "3", confidence, confidence, "40", "40", "50.0", "50.0"), cells(rules));
		String[] labels = rules.cellLabels.values;
		assertTrue(labels[0].contains("{\"stringDataText\":{\"variable\":\"A\",\"value\":\"a1\"}}"));
		assertEquals("{\"text\":{\"stringDataText\":{\"variable\":\"Y\",\"value\":\"yes\"}}}", labels[1]);
		assertTrue(labels[2].contains("{\"stringDataText\":{\"variable\":\"A\",\"value\":\"a2\"}}"));
		assertEquals("{\"text\":{\"stringDataText\":{\"variable\":\"Y\",\"value\":\"no\"}}}", labels[3]);
	}

	/** The item's pivot table as the tree output model writes it from the two documents. */
	private static PivotTable table(Map<String, String> entries, String item, String name) throws Exception {
		String json = new OutputModel_Tree() {
			String statsJson() {
				return new StatsJsonGenerator(createJsonGeneratorForPmmlAndStatXml(Locale.ENGLISH, entries.get("PMML.xml"),
						entries.get("StatXML.xml"), new ArrayList<_RequestedItem>())).getStatsJson(item);
			}
		}.statsJson();
		JSONObject leaf = (JSONObject) ((JSONObject) JSONObject.parse("{" + json + "}").get(name)).get(name);
		return PivotTable.makeSpec((JSONObject) leaf.get("table"), PivotTable.class);
	}

	private static java.util.List<String> cells(PivotTable table) {
		return Arrays.asList(((CompactCells) table.cells[0].cells).compactCells.value);
	}

	private static String field(String name, String... values) {
		StringBuilder field = new StringBuilder("<Field name='" + name + "' measure='nominal' storage='string' role='input'>"
				+ "<BaseFieldContent><ValidValues>");
		for (String value : values) {
			field.append("<ValidValue value='" + value + "'/>");
		}
		return field + "</ValidValues></BaseFieldContent></Field>";
	}
}
