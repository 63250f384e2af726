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
		chart.setViewStatJSON(JSONObject.parse("{ \"viewDataDriver\": \"com.qualara.ac.output.vis.view.cluster.FeatureImportanceBar\","
				+ " \"visTemplate\": { \"data\": [ { \"id\": \"source\" } ] }, \"dataArray\": [ { \"fields\": [ { \"name\": \"cluster\" },"
				+ " { \"name\": \"importance\" } ], \"values\": [ [0, 1, 2], [0.5, 0.3, 0.2] ] } ] }"));
		chart.setViewDataModelJSON(JSONObject.parse("{ \"fields\": [ { \"name\": \"cluster\", \"values\": [ { \"value\": \"1\","
				+ " \"displayLabel\": \"first\" }, { \"value\": \"2\", \"displayLabel\": \"second\" }, { \"value\": \"3\" } ] } ] }"));
		chart.showView(Collections.singletonList(JSONObject.parse("{ \"name\": \"filterBars\","
				+ " \"param\": { \"beginRowIndex\": 1, \"endRowIndex\": 2 } }")));

		JSONObject source = (JSONObject) ((JSONArray) chart.getViewSpec().get("data")).get(0);
		assertEquals(Arrays.asList("first", "second", "3"), ((JSONObject) ((JSONArray) source.get("fields")).get(0)).get("categories"));
		assertEquals(Arrays.asList(Arrays.asList(1, 0.3), Arrays.asList(2, 0.2)), source.get("rows"));
	}

	/** The cluster output's outlier bubbles, first drawn on a click on outlier o1: its row comes last, connected and highlighted. */
	@Test
	public void theOutlierBubblesDrawTheClickedOutlierOnTop() throws Exception {
		OutputVisComponent chart = new OutputVisComponentImpl();
		chart.setViewStatJSON(JSONObject.parse("{ \"viewDataDriver\": \"com.qualara.ac.output.vis.view.cluster.OutlierClustersBubble\","
				+ " \"visTemplate\": { \"data\": [ { \"id\": \"source\" } ] }, \"dataArray\": [ { \"fields\": [ { \"name\": \"cluster\" },"
				+ " { \"name\": \"outlier\" }, { \"name\": \"probability\" }, { \"name\": \"size\" }, { \"name\": \"nearest\" } ],"
				+ " \"values\": [ [0, 1], [0, 1], [0.2, 0.4], [3, 5], [1, 0] ] } ] }"));
		chart.setViewDataModelJSON(JSONObject.parse("{ \"fields\": [ { \"name\": \"cluster\", \"values\": [ { \"value\": \"c1\" },"
				+ " { \"value\": \"c2\" } ] }, { \"name\": \"outlier\", \"values\": [ { \"value\": \"o1\" }, { \"value\": \"o2\" } ] } ] }"));
		chart.showView(Collections.singletonList(JSONObject.parse("{ \"id\": \"selectOutlier\", \"param\": { \"outlier\": \"o1\" } }")));

		JSONObject source = (JSONObject) ((JSONArray) chart.getViewSpec().get("data")).get(0);
		assertEquals(Arrays.asList(Arrays.asList(1, 1, 0.4, 5.0, 1, 0, 0), Arrays.asList(0, 0, 0.2, 3.0, 1, 1, 2)), source.get("rows"));
	}
}
