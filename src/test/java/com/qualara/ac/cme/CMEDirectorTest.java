package com.qualara.ac.cme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.acbase.efbining.EqualFreqBinning;
import com.qualara.ac.cme.stats.insightsinterestingness.CategGrouping;
import com.qualara.ac.tree.TestRun;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * Cluster model evaluation from the server's start: two-step clustering puts two groups of a data source, near (0, 0)
 * and near (100, 100), into two clusters, and the evaluation director reads that model with the records through its
 * two map-reduce passes: the first cluster's mean of X is low, the second's high, and within the first cluster X has
 * the mean and variance of its offsets.
 */
public class CMEDirectorTest {

	@Test
	public void evaluatesTwoSeparateClusters() throws Exception {
		StringBuilder csv = new StringBuilder();
		// The same two interleaved groups as the two-step test: offsets X -2..2 and Y -1.5..1.5
		// around (0, 0) and (100, 100).
		for (int i = 0; i < 20; i++) {
			double dx = i % 5 - 2;
			double dy = (i / 5) % 4 - 1.5;
			csv.append(dx).append(',').append(dy).append('\n').append(100 + dx).append(',').append(100 + dy).append('\n');
		}
		ServerRun.dataSource("groups", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
		// The same URI is used by both programs. The first writes the clustering model there and
		// the second reads it as its model input.
		String model = "val model = [ { \"export\": true, \"name\": \"PMML\", \"uri\": \"project://public/clusters.zip\" } ]\n";
		ServerRun.execute("val readConf = { \"dataSource\" : \"groups\" }\n" + model
				+ "val conf = { \"inputFieldList\": [\"X\", \"Y\"], \"autoClustering\": false, \"fixedClusterNum\": 2,"
				+ " \"outlierHandling\": false, \"adaptiveFeatureSelection\": false }\n"
				+ "read(readConf)->cluster:twostep_(conf, _, model)");
		ServerRun.execute("val readConf = { \"dataSource\" : \"groups\" }\n" + model + "val conf = { }\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"StatXML\", \"uri\": \"project://public/cme.zip\" } ]\n"
				+ "read(readConf)->cluster:cme(conf, model, outCon)");
		String statXml = ServerRun.entries("project://public/cme.zip").get("StatXML.xml");
		// Comments are stripped so the expected elements follow each other directly. A comment
		// that contains '>' is not matched and stays.
		String flat = statXml.replaceAll("<!--[^>]*-->", "");
		// X: the first cluster's mean is low and the second's high
		assertTrue(statXml, flat.contains("<CoordinatesGroup description=\"X\"><Coordinates feature=\"statistic\" "
				+ "statistic=\"clusterName\"><Array n=\"2\" type=\"string\">\"cluster-1\" \"cluster-2\"</Array></Coordinates>"
				+ "<Coordinates feature=\"statistic\" statistic=\"meanGroup\"><Array n=\"2\" type=\"int\">1 3</Array>"));
		// within the first cluster X runs -2..2 four times: mean 0, variance 40 / 19
		assertTrue(statXml, flat.matches("(?s).*<DataGroup description=\"cluster-1\">.*?<MultivariateData description=\"X\">"
				+ "<Statistic name=\"mean\" value=\"[^\"]*E-1[0-9]\"/><Statistic name=\"variance\" value=\"2.10526315789473[0-9]*\"/>.*"));
	}

	/**
	 * Grouping of cluster means against the overall mean (about 1.0): the top mean, of one record, is not significant,
	 * so HIGH stays empty; 0.0 is LOW, and 2.0, far above the overall mean, is not LOW but MIDDLE.
	 */
	@Test
	public void meanAboveTheOverallMeanIsNotLow() {
		ArrayList<Integer> high = new ArrayList<>(), low = new ArrayList<>(), middle = new ArrayList<>();
		// The arguments are variances, means, counts and the 0.05 level. The overall mean is (2.3
		// + 2000 + 0) / 2001, about 1.0. Index 0 rests on one record only.
		new CategGrouping(new double[] { 1, 1, 1 }, new double[] { 2.3, 2.0, 0.0 }, new double[] { 1, 1000, 1000 }, 0.05)
				.getCategGroups(high, low, middle);
		// The indices are category positions in the arrays.
		assertEquals(Arrays.asList(), high);
		assertEquals(Arrays.asList(2), low);
		assertEquals(Arrays.asList(0, 1), middle);
	}

	/** Without variances no mean is tested: every non-empty category is MIDDLE. */
	@Test
	public void withoutVariancesAllMeansAreMiddle() {
		ArrayList<Integer> high = new ArrayList<>(), low = new ArrayList<>(), middle = new ArrayList<>();
		// Category 2 has a count of 0, so it falls into no group at all.
		new CategGrouping(null, new double[] { 5.0, 1.0, 3.0 }, new double[] { 10, 10, 0 }, 0.05).getCategGroups(high, low, middle);
		assertEquals(Arrays.asList(0, 1), middle);
		assertTrue(high.isEmpty() && low.isEmpty());
	}

	/** The evaluation merges the clusters' binnings as a list: a cut point at zero stays among the quartiles. */
	@Test
	public void mergedBinningsKeepACutPointAtZero() throws Exception {
		EqualFreqBinning first = new EqualFreqBinning(4);
		EqualFreqBinning second = new EqualFreqBinning(4);
		// Eight values, -3..4, go in four bins of two: {-3,-2}, {-1,0}, {1,2}, {3,4}. The cut
		// points are -2, 0 and 2.
		for (int v = -3; v <= 4; v++) {
			first.update(v);
			second.update(v);
		}
		first.doMapPostOp();
		second.doMapPostOp();
		EqualFreqBinning merged = new EqualFreqBinning(4);
		// Both inputs are equal, so the merge must give back their cut points, zero included.
		merged.merge(Arrays.asList(first, second));
		assertArrayEquals(new double[] { -2, 0, 2 }, merged.getEFBiningCutPoints(), 1e-9);
	}
}
