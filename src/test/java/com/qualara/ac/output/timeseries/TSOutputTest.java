package com.qualara.ac.output.timeseries;

import static com.qualara.ac.tree.TestRun.cells;
import static org.junit.Assert.assertEquals;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.ServerRun;
import com.qualara.ac.output.common.ModelType;
import com.qualara.ac.output.publicapi.StatsJsonGenerator;
import com.qualara.ac.output.publicapi.StatsJsonGeneratorInput;
import com.qualara.ac.outputdeprecated.common.OutputContainerWriter;
import com.qualara.ac.tsc.TSCRun;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.zip.ZipWriteContainer;
import com.qualara.output.spec.generated.PivotTable;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * From the server's start, the exponential smoothing director (tsc:es, Holt's model) over the line 3 + 2 t that TSDP
 * prepares: the time series output reads the model's PMML and statistics containers and the TSDP document back into
 * the series' temporal information, its model information (method, model type, fit statistics) and its parameter
 * estimates.
 */
public class TSOutputTest {

	@Test
	public void readsTheSeriesModel() throws Exception {
		// Twenty points of 3 + 2 t, an exact straight line, so Holt's additive trend fits it
		// without error and the temporal table counts 20 points.
		double[] line = new double[20];
		for (int i = 0; i < line.length; i++) {
			line[i] = 3 + 2 * i;
		}
		String source = TSCRun.prepare("tsout", line);
		ServerRun.execute("val conf = { \"targetPredictorList\": [ { \"targetList\": [[\"v\"]] } ],"
				+ " \"esModelType\": { \"trendType\": \"additive\", \"seasonType\": \"none\" }, \"parallelMode\": \"DATA_PARALLEL\","
				+ " \"fit\": { \"doFit\": true, \"fitInterval\": false, \"fitResidual\": false },"
				+ " \"forecast\": { \"doForecast\": true, \"forecastSpan\": 3 } }\n"
				+ "val inCon = [ { \"export\": false, \"name\": \"JSON\", \"uri\": \"" + TSCRun.container("tsout") + "\" } ]\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"PMML\", \"uri\": \"project://public/tsout_pmml.zip\" },"
				+ " { \"export\": true, \"name\": \"StatXML\", \"uri\": \"project://public/tsout_stat.zip\" } ]\n"
				+ "read({ \"dataSource\" : \"" + source + "\" })->tsc:es(conf, inCon, outCon)" + TSCRun.write("tsout_out"));

		// the model's documents in their containers, as the time series output reads them
		File dir = Files.createTempDirectory("tsout").toFile();
		// Each container this writer builds is a zip under the temporary directory, named by the
		// name given to buildOutputContainer.
		OutputContainerWriter containers = new OutputContainerWriter((name, metaData) -> new ZipWriteContainer(name,
				dir.getAbsolutePath(), metaData));
		String statXml = null;
		for (String name : new String[] { "PMML", "StatXML" }) {
			containers.buildOutputContainer(name);
			// PMML maps to tsout_pmml.zip and StatXML to tsout_stat.zip, the same URIs the run's
			// outCon exports to.
			Map<String, String> entries = ServerRun.entries("project://public/tsout_" + (name.equals("PMML") ? "pmml" : "stat") + ".zip");
			for (String key : entries.keySet()) {
				containers.writeOutput(name, entries.get(key), key);
			}
			statXml = entries.get("0.xml");
		}
		// The containers are closed before getContainers hands them to the input as readable
		// containers.
		containers.close();
		StatsJsonGeneratorInput input = new StatsJsonGeneratorInput();
		input.setModelType(ModelType.TIME_SERIES);
		// Only two containers are built, so every container not named PMML is taken as the
		// statistics one.
		for (ReadableContainer container : containers.getContainers()) {
			if (container.getName().equals("PMML")) {
				input.setPMMLZipContainer(container);
			} else {
				input.setStatXmlZipContainer(container);
			}
		}
		input.setTSDP(ServerRun.entries(TSCRun.container("tsout")).get("TSDPOutput.json"));
		input.setOutputSetting("{ \"artifacts\": [ { \"name\": \"targets.0.TSModelInformationTable\" }, { \"name\": \"targets.0.TSParameterEstimatesTable\" }, { \"name\": \"common.TemporalInformationTable\" } ], \"locale\": \"en\" }");
		JSONObject statsJson = JSONObject.parse(new StatsJsonGenerator(input).getStatsJson());

		// the series' temporal information: its first and last days (as seconds), 20 days
		JSONObject common = (JSONObject) ((JSONObject) statsJson.get("timeseries")).get("common");
		PivotTable temporal = PivotTable.makeSpec((JSONObject) ((JSONObject) common.get("TemporalInformation")).get("table"),
				PivotTable.class);
		// Cells 1 to 4 are the start, end, increment and count: 17000 × 86400 = 1,468,800,000 s
		// and 17019 = 17000 + 19 days. The expected values go through String.valueOf, so they must
		// match Java's double text (for example "1.4688E9").
		assertEquals(Arrays.asList(String.valueOf(17000 * 86400.0), String.valueOf(17019 * 86400.0), "1", "20"),
				cells(temporal).subList(1, 5));

		// the series' model information: exponential smoothing, Holt's linear trend, no predictors, the fit statistics
		// of its statistics document (the line fitted without error: mean squared error 0, R square 1)
		JSONObject target = (JSONObject) ((JSONArray) ((JSONObject) statsJson.get("timeseries")).get("targets")).get(0);
		assertEquals("0", target.get("id"));
		PivotTable info = PivotTable.makeSpec((JSONObject) ((JSONObject) target.get("ModelInformation")).get("table"),
				PivotTable.class);
		assertEquals(Arrays.asList("Exponential Smoothing", "Holt's Linear Trend"), Arrays.asList(info.cellLabels.values));
		List<String> cells = cells(info);
		assertEquals(Arrays.asList("0", "1", "0", "0.0"), cells.subList(0, 4));
		assertEquals("1.0", cells.get(12));
		// its parameter estimates: the level's and the trend's smoothing weights the statistics document gives
		PivotTable estimates = PivotTable.makeSpec((JSONObject) ((JSONObject) target.get("ParameterEstimates")).get("table"),
				PivotTable.class);
		// The alpha and gamma estimates are taken in document order, and the table's first two
		// cells must follow that same order.
		Matcher stats = Pattern.compile("paramName=\"(alpha|gamma)\" estimate=\"([^\"]+)\"").matcher(statXml);
		List<String> expected = new ArrayList<>();
		while (stats.find()) {
			expected.add(stats.group(2));
		}
		cells = cells(estimates);
		// This guards the comparison below: with no match, both sides would be empty and would
		// pass.
		assertEquals(2, expected.size());
		assertEquals(expected, cells.subList(0, 2));
	}
}
