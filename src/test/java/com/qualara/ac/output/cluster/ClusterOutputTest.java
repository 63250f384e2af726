/*
 * Clusters 40 points in two far-apart groups on the server into PMML and StatXML, writes both
 * documents into zip containers in a temporary directory, and runs ClusterModelOutputHandler over
 * those containers with four requested visualizations. The handler's output goes to a second set
 * of zip containers, from which the statJson.json entry is read back and parsed. Each requested
 * item is named once in the wizard list and once as a parameter key, and the same key is later
 * looked up as a top-level member of the statistics JSON. The input writer is closed before its
 * containers are handed to the handler.
 */
package com.qualara.ac.output.cluster;

import static com.qualara.ac.tree.TestRun.cells;
import static org.junit.Assert.assertEquals;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.ServerRun;
import com.qualara.ac.output.cluster.handlers.ClusterModelOutputHandler;
import com.qualara.ac.output.cluster.settings.ClusterOutputSettings;
import com.qualara.ac.outputdeprecated.common.OutputContainerWriter;
import com.qualara.ac.outputdeprecated.common.ParameterTuple;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.zip.ZipWriteContainer;
import com.qualara.output.spec.generated.PivotTable;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * From the server's start, two-step clustering (cluster:twostep) of two groups of 20 points: the cluster output reads
 * its model documents from their containers and writes its statistics JSON, whose model specifications give the two
 * clusters over X and Y, whose records summary the 40 records, none dropped, whose model quality 20 records in each
 * cluster, whose feature importance X and Y, and whose data model names X and Y.
 */
public class ClusterOutputTest {

	@Test
	public void writesTheClusterModelsStatistics() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 0; i < 20; i++) {
			// Each pass adds one row to each group, so rows interleave and 20 passes give 40 rows.
			// i%5 runs 0..4 and i/5 runs 0..3, so each group is a 5 by 4 grid; for example, i=7
			// gives (2,1) and (102,101).
			csv.append(i % 5).append(',').append(i / 5).append('\n').append(100 + i % 5).append(',').append(100 + i / 5).append('\n');
		}
		ServerRun.dataSource("clusterout", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
		// The cluster count is fixed at 2, and outlier handling and adaptive feature selection are
		// off. The run therefore has no say over the number of clusters or the inputs, which the
		// later checks of two clusters over X and Y rely on.
		Map<String, String> entries = TestRun.server("clusterout", "cluster", "twostep", "{ \"inputFieldList\": [\"X\", \"Y\"],"
				+ " \"autoClustering\": false, \"fixedClusterNum\": 2, \"outlierHandling\": false,"
				+ " \"adaptiveFeatureSelection\": false }", "PMML", "StatXML");

		// the model documents in their containers, as the output reads them
		File dir = Files.createTempDirectory("clusterout").toFile();
		// Every container named through this writer becomes a zip in the temporary directory,
		// carrying the metadata the writer passes.
		OutputContainerWriter inputs = new OutputContainerWriter((name, metaData) -> new ZipWriteContainer(name,
				dir.getAbsolutePath(), metaData));
		// Each container is built before an entry is written under the same key; PMML and STATXML
		// are the names the handler gets the documents by.
		inputs.buildOutputContainer("PMML");
		inputs.writeOutput("PMML", entries.get("PMML.xml"), "PMML.xml");
		inputs.buildOutputContainer("STATXML");
		inputs.writeOutput("STATXML", entries.get("StatXML.xml"), "StatXML.xml");
		inputs.close();

		ClusterOutputSettings settings = new ClusterOutputSettings();
		settings.setClientLocale("en");
		// These wizard names pick the tables and the bar chart whose statistics the handler
		// writes.
		settings.setRequestedWiz(Arrays.asList("review.modelSpecificationsTable", "review.recordsSummaryTable",
				"evaluation.modelQualityTable", "evaluation.featureImportanceBar"));
		// Keys are the statJson member names read below; each maps to one tuple giving the
		// visualization class.
		HashMap<String, List<ParameterTuple>> items = new HashMap<>();
		items.put("modelSpecifications", Collections.singletonList(
				new ParameterTuple(ParameterTuple.ParameterKey.vis_clazz, "ModelSpecifications")));
		items.put("recordsSummary", Collections.singletonList(
				new ParameterTuple(ParameterTuple.ParameterKey.vis_clazz, "RecordsSummary")));
		items.put("modelQuality", Collections.singletonList(
				new ParameterTuple(ParameterTuple.ParameterKey.vis_clazz, "ModelQuality")));
		items.put("featureImportance", Collections.singletonList(
				new ParameterTuple(ParameterTuple.ParameterKey.vis_clazz, "FeatureImportance")));
		settings.setParameters(items);
		// The output zips go to an "out" subdirectory, kept apart from the input zips.
		OutputContainerWriter output = new OutputContainerWriter((name, metaData) -> new ZipWriteContainer(name,
				dir.getAbsolutePath() + "/out", metaData));
		new ClusterModelOutputHandler(inputs.getContainers(), settings, null).process(output);

		// The statistics JSON is read from the first output container, which must be opened before
		// its entry is read and is closed afterwards.
		ReadableContainer written = output.getContainers().get(0);
		written.open();
		JSONObject statJson = JSONObject.parse(new String(written.getEntry("statJson.json").getData().readAllBytes(),
				StandardCharsets.UTF_8));
		written.close();
		PivotTable specifications = PivotTable.makeSpec((JSONObject) statJson.get("modelSpecifications"), PivotTable.class);
		assertEquals(Arrays.asList("0", "2", "1"), cells(specifications));
		// The second cell label lists the model's inputs joined with ", ", in the order of the
		// input field list.
		assertEquals("X, Y", specifications.cellLabels.values[1]);
		PivotTable records = PivotTable.makeSpec((JSONObject) statJson.get("recordsSummary"), PivotTable.class);
		assertEquals(Arrays.asList("40", "0", "40.0", "0.0"), cells(records));
		// each cluster's records, by the model's quality
		assertEquals(Arrays.asList("20", "20"), cells(PivotTable.makeSpec((JSONObject) statJson.get("modelQuality"),
				PivotTable.class)).subList(0, 2));
		// an importance for each of X and Y, the most important at 1
		List<String> importances = cells(PivotTable.makeSpec((JSONObject) statJson.get("featureImportance"),
				PivotTable.class));
		assertEquals(2, importances.size());
		assertEquals(true, importances.contains("1.0"));
		// The data model keeps the data source's field order, so X is first and Y second.
		JSONArray fields = (JSONArray) ((JSONObject) statJson.get("DataModel")).get("fields");
		assertEquals("X", ((JSONObject) fields.get(0)).get("name"));
		assertEquals("Y", ((JSONObject) fields.get(1)).get("name"));
	}
}
