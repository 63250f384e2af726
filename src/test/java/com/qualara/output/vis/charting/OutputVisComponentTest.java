package com.qualara.output.vis.charting;

import static org.junit.Assert.assertEquals;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * A template naming its view's data driver: the driver (the cluster output's feature importance bars) gets the
 * template's data and the data model, whose value labels name the clusters; filterBars keeps the rows of its range.
 */
public class OutputVisComponentTest {

	@Test
	public void theDriverMakesTheSourceAndFilterBarsKeepsItsRange() throws Exception {
		OutputVisComponent chart = new OutputVisComponentImpl();
		// The driver is named by class and fills the template's only data entry, "source".
		chart.setViewStatJSON(JSONObject.parse("{ \"viewDataDriver\": \"com.qualara.ac.output.vis.view.cluster.FeatureImportanceBar\","
				+ " \"visTemplate\": { \"data\": [ { \"id\": \"source\" } ] }, \"dataArray\": [ { \"fields\": [ { \"name\": \"cluster\" },"
				+ " { \"name\": \"importance\" } ], \"values\": [ [0, 1, 2], [0.5, 0.3, 0.2] ] } ] }"));
		// The third value has no displayLabel, so its category falls back to the value itself,
		// "3".
		chart.setViewDataModelJSON(JSONObject.parse("{ \"fields\": [ { \"name\": \"cluster\", \"values\": [ { \"value\": \"1\","
				+ " \"displayLabel\": \"first\" }, { \"value\": \"2\", \"displayLabel\": \"second\" }, { \"value\": \"3\" } ] } ] }"));
		// Rows 1 to 2 of three are kept, the end included: [1, 0.3] and [2, 0.2]. Row 0 is
		// dropped.
		chart.showView(Collections.singletonList(JSONObject.parse("{ \"name\": \"filterBars\","
				+ " \"param\": { \"beginRowIndex\": 1, \"endRowIndex\": 2 } }")));

		JSONObject source = (JSONObject) ((JSONArray) chart.getViewSpec().get("data")).get(0);
		assertEquals(Arrays.asList("first", "second", "3"), ((JSONObject) ((JSONArray) source.get("fields")).get(0)).get("categories"));
		assertEquals(Arrays.asList(Arrays.asList(1, 0.3), Arrays.asList(2, 0.2)), source.get("rows"));
	}
}
