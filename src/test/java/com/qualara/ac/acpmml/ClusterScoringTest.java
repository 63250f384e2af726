package com.qualara.ac.acpmml;

import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;

import org.junit.Test;

/**
 * From the server's start, TSE's clustering of the series that TSDP prepares scores each series' features with the
 * two-step cluster model in its representative-series step: every clustered series gets its cluster, and each
 * cluster a representative. Series 0 to 2 repeat every 4 days; 3 to 5 are straight lines, which TSE leaves out.
 */
public class ClusterScoringTest {

	@Test
	public void everyClusteredSeriesGetsItsCluster() throws Exception {
		StringBuilder csv = new StringBuilder();
		StringBuilder fields = new StringBuilder("<Field name='t' measure='continuous' storage='date' role='input'/>");
		StringBuilder metrics = new StringBuilder();
		for (int s = 0; s < 6; s++) {
			fields.append("<Field name='v" + s + "' measure='continuous' storage='real' role='input'/>");
			// Builds "v0", "v1", … with commas between the names and none in front of the first.
			metrics.append(s == 0 ? "" : ", ").append("\"v" + s + "\"");
		}
		// 24 rows hold six full 4-day periods of the repeating series.
		for (int i = 0; i < 24; i++) {
			// t runs over consecutive whole values, one per row, matching the daily input
			// interval.
			csv.append(17000 + i);
			for (int s = 0; s < 6; s++) {
				// Series 0 to 2 cycle 0,1,2,3 / 1,3,5,7 / 2,5,8,11. Series 3 to 5 are lines from
				// 100 with slopes 0.5, 1 and 1.5.
				csv.append(',').append(s < 3 ? (i % 4) * (s + 1) + s : 100 + i * (s - 2) * 0.5);
			}
			csv.append('\n');
		}
		ServerRun.dataSource("series", csv.toString(), "<DataModel><Fields caseSensitive='true'>" + fields + "</Fields></DataModel>");
		ServerRun.execute("val prep = { \"dateTimeField\": \"t\", \"metricFieldList\": [" + metrics + "], "
				+ "\"inputInterval\": \"DAY\", \"outputInterval\": \"DAY\" }\n"
				+ "val prepCon = [ { \"export\": false, \"name\": \"JSON\", \"uri\": \"project://public/series-tsdp.zip\" } ]\n"
				+ "val explore = { \"autoExploration\": false, \"clustering\": true, \"minAutoClustersNum\": 2, "
				+ "\"maxAutoClustersNum\": 3 }\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"TSEOutput\", \"uri\": \"project://public/series-tse.zip\" } ]\n"
				+ "read({ \"dataSource\" : \"series\" })->tsdp:tsdp_(prep, _, prepCon)->tse:tse_(explore, prepCon, outCon)");
		// Whitespace is stripped so the checks below don't depend on how the JSON is laid out.
		String clusters = ServerRun.entries("project://public/series-tse.zip").get("TSEOutput.json").replaceAll("\\s", "");
		// the two clusters, each with its representatives among its series
		assertTrue(clusters, clusters.contains("\"representSeries\":[\"0\",\"1\"],\"allSeries\":[\"0\",\"1\"]"));
		assertTrue(clusters, clusters.contains("\"representSeries\":[\"2\"],\"allSeries\":[\"2\"]"));
	}
}
