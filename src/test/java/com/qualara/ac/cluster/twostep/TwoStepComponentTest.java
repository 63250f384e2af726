package com.qualara.ac.cluster.twostep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.tree.TestRun;

import java.util.Map;

import org.junit.Test;

/**
 * From the server's start, two-step clustering (director cluster:twostep, its map, reduce and finalize passes; the
 * component cluster:twostep_ checks the settings alike) over a data source the test makes: two groups of 20 points,
 * one near (0, 0) and one near (100, 100), fall into two clusters of 20 records with the groups' centres.
 */
public class TwoStepComponentTest {

	/**
	 * Both fields are continuous, so the clusters are placed by distance alone.
	 */
	private static final String MODEL = "<DataModel><Fields caseSensitive='true'>"
			+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
			+ "<Field name='Y' measure='continuous' storage='real' role='input'/></Fields></DataModel>";

	@Test
	public void clustersTwoSeparateGroups() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 0; i < 20; i++) {
			// offsets -2..2 around each centre, averaging 0
			double dx = i % 5 - 2;
			// i / 5 runs 0..3, so Y's offsets are -1.5, -0.5, 0.5 and 1.5, each five times, and
			// average 0.
			double dy = (i / 5) % 4 - 1.5;
			// Each pass writes one point of each group, so the groups interleave in the file: 40
			// records in all.
			csv.append(dx).append(',').append(dy).append('\n').append(100 + dx).append(',').append(100 + dy).append('\n');
		}
		ServerRun.dataSource("groups", csv.toString(), MODEL);

		Map<String, String> entries = TestRun.server("groups", "cluster", "twostep", "{ \"inputFieldList\": [\"X\", \"Y\"],"
				+ " \"autoClustering\": false, \"fixedClusterNum\": 2, \"outlierHandling\": false,"
				+ " \"adaptiveFeatureSelection\": false }", "PMML", "StatXML");
		String pmml = entries.get("PMML.xml");
		assertTrue(pmml.contains("numberOfClusters=\"2\""));
		// each cluster holds one group: its centre, and the variances of the offsets (X: -2..2 gives 2, Y: -1.5..1.5
		// gives 1.25)
		assertTrue(pmml.contains("<Cluster id=\"1\" name=\"cluster-1\" size=\"20\"><Array n=\"2\" type=\"real\">0.0 0.0</Array>"));
		assertTrue(pmml.contains("<Cluster id=\"2\" name=\"cluster-2\" size=\"20\"><Array n=\"2\" type=\"real\">100.0 100.0</Array>"));
		// These are divided by n: X (4+1+0+1+4)/5 = 2 and Y (2.25+0.25+0.25+2.25)/4 = 1.25, not
		// the n - 1 forms.
		assertTrue(pmml.contains("<Matrix kind=\"diagonal\"><Array n=\"2\" type=\"real\">2.0 1.25</Array></Matrix>"));
		// 40 = 2 groups of 20; no record is dropped because outlier handling is off.
		assertTrue(entries.get("StatXML.xml").contains("<Counts totalFreq=\"40\" totalCount=\"40\" droppedCount=\"0\""));
	}

	/** With automatic clustering the least number of clusters must not pass the greatest. */
	@Test
	public void rejectsAnInvertedClusterRange() throws Exception {
		// No records are needed, since only the settings are checked.
		ServerRun.dataSource("none", "", MODEL);
		// The least number, 5, passes the greatest, 3.
		assertEquals("AEQCE0003E", TestRun.serverFailure("none", "cluster", "twostep_",
				"{ \"inputFieldList\": [\"X\", \"Y\"], \"minClusterNum\": 5, \"maxClusterNum\": 3 }"));
	}

	/** With automatic clustering from 3 up, five separate groups of 20 points give five clusters, not the least. */
	@Test
	public void findsTheNumberOfGroupsFromThreeUp() throws Exception {
		StringBuilder csv = new StringBuilder();
		// Neighbouring centres lie at least 100 apart, while offsets stay within 2, so the groups
		// cannot touch.
		double[][] centres = { { 0, 0 }, { 100, 0 }, { 0, 100 }, { 100, 100 }, { 50, 200 } };
		for (double[] centre : centres) {
			for (int i = 0; i < 20; i++) {
				csv.append(centre[0] + i % 5 - 2).append(',').append(centre[1] + (i / 5) % 4 - 1.5).append('\n');
			}
		}
		ServerRun.dataSource("fivegroups", csv.toString(), MODEL);

		Map<String, String> entries = TestRun.server("fivegroups", "cluster", "twostep", "{ \"inputFieldList\": [\"X\", \"Y\"],"
				+ " \"autoClustering\": true, \"autoClusteringMethod\": \"CRITERION\", \"minClusterNum\": 3,"
				+ " \"maxClusterNum\": 8, \"outlierHandling\": false, \"adaptiveFeatureSelection\": false }", "PMML");
		String pmml = entries.get("PMML.xml");
		// Five is neither the least (3) nor the greatest (8) allowed, so the count comes from the
		// criterion.
		assertTrue(pmml, pmml.contains("numberOfClusters=\"5\""));
	}
}
