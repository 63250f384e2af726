package com.qualara.ac.output.rf;

import static com.qualara.ac.tree.TestRun.cells;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.vis.ui.awt.VisControl;
import com.qualara.ac.ServerRun;
import com.qualara.ac.output.publicapi.RequestResponseObjects._RequestedItem;
import com.qualara.ac.output.publicapi.StatsJsonGenerator;
import com.qualara.ac.tree.TestRun;
import com.qualara.output.spec.generated.PivotTable;
import com.qualara.output.vis.charting.OutputVisComponent;
import com.qualara.output.vis.charting.OutputVisComponentImpl;
import com.qualara.output.vis.charting.nativeImpl.util.OutputVisComponentUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * From the server's start, a random forest (srf:srf) over records whose target Y is yes only where A is a1 and B is
 * x: the predictor importance chart of its model documents, written by the chart template engine, holds a bar for A
 * and for B with the shares of the forest's Gini importance; the random trees output model's tables read back from
 * the documents.
 */
public class PredictorImportanceChartTest {

	@Test
	public void chartsTheForestsImportances() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int rep = 0; rep < 20; rep++) {
			// Twenty copies of the four combinations give the 80 records the data model states: Y
			// is yes in 20, no in 60.
			csv.append("a1,x,yes\na1,y,no\na2,x,no\na2,y,no\n");
		}
		ServerRun.dataSource("chartforest", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ field("A", "input", "a1", "a2") + field("B", "input", "x", "y") + field("Y", "target", "no", "yes")
				+ "</Fields><RecordCounts unweightedCount='80' weightedCount='80'/><DatasetSummaries><FieldSummaries>"
				+ summary("A", "a1") + summary("B", "x") + summary("Y", "no") + "</FieldSummaries></DatasetSummaries></DataModel>");
		Map<String, String> entries = TestRun.server("chartforest", "srf", "srf", "{ \"targetField\": \"Y\","
				+ " \"inputFieldList\": [\"A\", \"B\"], \"selectVariablesByWeightedSampling\": false,"
				+ " \"handleImbalanceData\": false, \"numberOfBaseModels\": 5 }", "PMML", "StatXML");

		// the chart item's JSON as the random trees output model makes it from the two documents
		JSONObject item = item(entries, "chart.PredictorImportance", "PredictorImportance");

		// its template made into the chart as the output model's image export does
		OutputVisComponent chart = new OutputVisComponentImpl();
		// These settings come before showView, which builds the view the export reads.
		chart.setLocale("en_US");
		chart.setViewStatJSON((JSONObject) item.get("visualization"));
		chart.setViewDataModelJSON(null);
		chart.displayFieldAndValueLabel(true);
		chart.showView(new ArrayList<String>());
		// The chart is exported at 680 by 440.
		JSONObject spec = OutputVisComponentUtil.exportComponentViewAsVisSpec(new VisControl(null, null), chart, 680, 440);

		// a bar for A and one for B, each its share of the Gini importance the forest's statistics give
		Matcher gini = Pattern.compile("statistic=\"GiniImportance\"><Array n=\"2\" type=\"real\">([^ <]+) ([^ <]+)<")
				.matcher(entries.get("StatXML.xml"));
		assertTrue(gini.find());
		double a = Double.parseDouble(gini.group(1));
		double b = Double.parseDouble(gini.group(2));
		JSONObject source = (JSONObject) ((JSONArray) spec.get("data")).get(0);
		JSONArray fields = (JSONArray) source.get("fields");
		assertEquals("predictor", ((JSONObject) fields.get(0)).get("id"));
		assertEquals(Arrays.asList("A", "B"), ((JSONObject) fields.get(0)).get("categories"));
		JSONArray rows = (JSONArray) source.get("rows");
		assertEquals(2, rows.size());
		assertEquals(0, ((Number) ((JSONArray) rows.get(0)).get(0)).intValue());
		// Each row holds the predictor's category index and its share; with importances 0.3 and
		// 0.1 the shares are 0.75 and 0.25.
		assertEquals(a / (a + b), ((Number) ((JSONArray) rows.get(0)).get(1)).doubleValue(), 1e-12);
		assertEquals(1, ((Number) ((JSONArray) rows.get(1)).get(0)).intValue());
		assertEquals(b / (a + b), ((Number) ((JSONArray) rows.get(1)).get(1)).doubleValue(), 1e-12);
		assertEquals("Predictor Importance", ((JSONObject) ((JSONArray) spec.get("titles")).get(0)).get("text"));

		// the tables read back: model information (target, method, 2 predictors, the accuracy the statistics give),
		// the 80 records all included, the forest's rules (A = a2 gives no among them) and its confusion matrix
		String statXml = entries.get("StatXML.xml");
		PivotTable info = table(entries, "table.ModelInformation", "ModelInformation");
		// With (?s) the pattern spans the whole document; if the statistic were missing, the whole
		// document would be left and the check would fail.
		String accuracy = statXml.replaceAll("(?s).*<Statistic name=\"modelAccuracy\" value=\"([^\"]+)\".*", "$1");
		// The last cell is 1 minus the accuracy, as String.valueOf writes it; an accuracy of 0.75
		// gives "0.25".
		assertEquals(Arrays.asList("0", "1", "2", accuracy, String.valueOf(1 - Double.parseDouble(accuracy))), cells(info));
		assertEquals(Arrays.asList("Y", "Random Trees Classification"), Arrays.asList(info.cellLabels.values));
		// 80 records included and 0 excluded of 80, as counts and then as percentages.
		assertEquals(Arrays.asList("80", "0", "80", "100.0", "0.0", "100.0"),
				cells(table(entries, "table.RecordsSummary", "RecordsSummary")));
		String[] rules = table(entries, "table.TopDecisionRules", "TopDecisionRules").cellLabels.values;
		int a2 = Arrays.asList(rules).indexOf("(A = a2)");
		assertTrue(a2 >= 0);
		// In the labels, each rule's prediction follows its condition.
		assertEquals("{\"text\":{\"stringDataText\":{\"variable\":\"Y\",\"value\":\"no\"}}}", rules[a2 + 1]);
		// The four cells of the 2-by-2 classification table; the first two are the first observed
		// category's row.
		Matcher matrix = Pattern.compile("\"classificationTable\"[^>]*><Array n=\"4\" type=\"real\">(\\S+) (\\S+) (\\S+) (\\S+)<")
				.matcher(statXml);
		assertTrue(matrix.find());
		// the first observed category's records by predicted category
		assertEquals(Arrays.asList(matrix.group(1), matrix.group(2)), cells(table(entries, "table.ConfusionMatrix",
				"ConfusionMatrix")).subList(0, 2));
	}

	/** The item's JSON as the random trees output model writes it from the two documents. */
	private static JSONObject item(Map<String, String> entries, String item, String name) throws Exception {
		// An anonymous subclass lets the test call the output model's JSON generator factory
		// itself.
		String json = new OutputModel_RF() {
			String statsJson() {
				return new StatsJsonGenerator(createJsonGeneratorForPmmlAndStatXml(Locale.ENGLISH, entries.get("PMML.xml"),
						entries.get("StatXML.xml"), new ArrayList<_RequestedItem>())).getStatsJson(item);
			}
		}.statsJson();
		// The generator writes bare members, so they are wrapped in braces to parse; the item is
		// nested under its name twice.
		return (JSONObject) ((JSONObject) JSONObject.parse("{" + json + "}").get(name)).get(name);
	}

	/** The item's pivot table. */
	private static PivotTable table(Map<String, String> entries, String item, String name) throws Exception {
		return PivotTable.makeSpec((JSONObject) item(entries, item, name).get("table"), PivotTable.class);
	}

	private static String field(String name, String role, String... values) {
		StringBuilder field = new StringBuilder("<Field name='" + name + "' measure='nominal' storage='string' role='" + role
				+ "'><BaseFieldContent><ValidValues>");
		for (String value : values) {
			field.append("<ValidValue value='" + value + "'/>");
		}
		return field + "</ValidValues></BaseFieldContent></Field>";
	}

	private static String summary(String field, String mode) {
		// All 80 records are valid for the field: none missing or invalid.
		return "<FieldSummary fieldName='" + field + "' current='true' validCount='80' unweightedValid='80'"
				+ " missingCount='0' unweightedMissing='0' invalidCount='0' unweightedInvalid='0'>"
				+ "<DiscreteStat mode='" + mode + "'/></FieldSummary>";
	}
}
