package com.qualara.ac.output.tree;

import static org.junit.Assert.assertEquals;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.ServerRun;
import com.qualara.ac.output.common.ModelType;
import com.qualara.ac.output.publicapi.RequestResponseObjects.VISUALIZATION_FORMATS;
import com.qualara.ac.output.publicapi.RequestResponseObjects._FormatOptions;
import com.qualara.ac.output.publicapi.RequestResponseObjects._Input;
import com.qualara.ac.output.publicapi.RequestResponseObjects._ModelSpecFull;
import com.qualara.ac.output.publicapi.RequestResponseObjects._RequestedItem;
import com.qualara.ac.output.publicapi.RequestResponseObjects._RequestedVisualizationsSpec;
import com.qualara.ac.output.publicapi.RequestResponseObjects._ResponseItem;
import com.qualara.ac.output.publicapi.StatsJsonGenerator;
import com.qualara.ac.output.publicapi.StatsJsonGeneratorInput;
import com.qualara.ac.tree.TestRun;
import com.qualara.output.spec.generated.PivotTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * From the server's start, a CHAID tree (tree:chaid) over records whose target Y follows A (a1 gives yes, a2 no):
 * the tree output model reads its documents back, through its public requests, into the model information table
 * (target Y, 80 records, 3 nodes, depth 1) and the top decision rules table (A = a1 gives yes, A = a2 gives no, 40
 * records each). The tree writes no predictor importances, so no predictor is listed. The older tree output model reads
 * the same model information from the documents its request's model specification gives.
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

		// the two tables as the tree output model's public requests give them (HTML tables), by row
		List<_Input> inputs = new ArrayList<>();
		inputs.add(new _Input("pmml", "data:application/xml;charset=utf-8," + entries.get("PMML.xml")));
		inputs.add(new _Input("statxml", "data:application/xml;charset=utf-8," + entries.get("StatXML.xml")));
		List<_RequestedItem> items = new ArrayList<>();
		for (String item : new String[] { "table.ModelInformation", "table.TopDecisionRules" }) {
			_FormatOptions html = new _FormatOptions(VISUALIZATION_FORMATS.HTML_TABLE.toString());
			html.setHtmlPageElements("no");
			items.add(new _RequestedItem(item, html));
		}
		List<_ResponseItem> tables = new OutputModel_Tree().visualizationsByModelSpecification(
				new _RequestedVisualizationsSpec(new _ModelSpecFull("tree", "en", inputs), items)).getResponseItems();
		assertEquals(Arrays.asList("|Value", "Target Field|Y", "Model Building Method|CHAID", "Predictors Input|",
				"Number of Records|80", "Number of Nodes|3", "Tree Depth|1"), rows(tables.get(0).getData()));
		// each rule with the category it gives, its confidence (the tree's (40 + 1) / (40 + 2) of its node), its records
		// and their share
		assertEquals(Arrays.asList("Rule ID|Decision Rule|Most Frequent Category|Rule Confidence|Number of Records|"
				+ "Percent of Records", "1|A = a1|yes|97.6%|40|50.0%", "2|A = a2|no|97.6%|40|50.0%"),
				rows(tables.get(1).getData()));

		// the older tree output model reads the same documents from its request's model specification
		StatsJsonGeneratorInput none = new StatsJsonGeneratorInput();
		none.setModelType(ModelType.TREE);
		List<_RequestedItem> older = new ArrayList<>(Arrays.asList(new _RequestedItem("modelSpec", null)));
		String modelSpec = new TreeOutputModel(new StatsJsonGenerator(none), Locale.ENGLISH, true).getVisualizationsByModelSpecification(
				new _RequestedVisualizationsSpec(new _ModelSpecFull("tree", "en", inputs), older)).getResponseItems().get(0).getData();
		PivotTable info = PivotTable.makeSpec((JSONObject) ((JSONObject) ((JSONObject) JSONObject.parse("{" + modelSpec + "}")
				.get("ModelInformation")).get("ModelInformation")).get("table"), PivotTable.class);
		assertEquals(Arrays.asList("0", "1", "2", "80", "3", "1"), TestRun.cells(info));
		assertEquals(Arrays.asList("Y", "CHAID", ""), Arrays.asList(info.cellLabels.values));
	}

	/** The rows of an HTML table, each its cells' texts joined by |. */
	private static List<String> rows(String html) {
		List<String> rows = new ArrayList<>();
		Matcher row = Pattern.compile("<tr>(.*?)</tr>", Pattern.DOTALL).matcher(html);
		while (row.find()) {
			rows.add(row.group(1).replaceAll("\\s*<t[hd][^>]*>", "|").replaceAll("</t[hd]>\\s*", "").substring(1));
		}
		return rows;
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
