package com.qualara.ac.km;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.aclifetime.shared.EventCollector;
import com.qualara.ac.km.model.KMLTOutputStatsHelper;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * From the server's start, Kaplan-Meier (director lta:npdf, its map and reduce passes) and life tables (component
 * lta:km_) over a data source the test makes: ten
 * subjects end at times 1 to 10 (the one time field), the first five fail (status 1), the others are censored (status
 * 0), so survival after a failure at t is the product of (n - 1) / n over the failures so far: (10 - t) / 10.
 */
public class KMComponentTest {

	@BeforeClass
	public static void subjects() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 1; i <= 10; i++) {
			csv.append(i).append(',').append(i <= 5 ? 1 : 0).append('\n');
		}
		ServerRun.dataSource("subjects", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='T' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='S' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
	}

	@Test
	public void estimatesSurvivalOverFailuresAndCensoring() throws Exception {
		Map<String, String> entries = TestRun.server("subjects", "lta", "npdf", settings("\"algorithm\": \"KM\"", 1),
				"PMML", "StatXML");
		String stats = entries.get("StatXML.xml");
		// survival at 0 and after each failure, 0.9 = 9/10, 0.8 = 0.9 * 8/9, ...
		assertTrue(stats, stats.contains("statistic=\"survival\"><Array n=\"6\" type=\"real\">1.0 0.9 0.7999999999999999 0.7 0.6 0.5</"));
		// Greenwood's standard error after the first failure: 0.9 * sqrt(1 / (10 * 9))
		assertTrue(stats, stats.contains("statistic=\"stdErrorSurvival\"><Array n=\"6\" type=\"real\">0.0 0.09486832980505137 "));
		// half survive time 5: the median is 5
		assertTrue(stats, stats.contains("statistic=\"percentiles\"><Array n=\"3\" type=\"real\">. 5.0 3.0</"));
		// the score model's cumulative hazard at 5 is -ln 0.5
		assertTrue(entries.get("PMML.xml").contains("<BaselineCell time=\"5.0\" cumHazard=\"0.6931471805599453\"/>"));
	}

	/** A failure and a withdrawal at time 1: the failure's row comes first, with all four subjects at risk. */
	@Test
	public void failureComesBeforeTheWithdrawalAtItsTime() throws Exception {
		ServerRun.dataSource("ties", "1,1\n1,0\n2,1\n3,0\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='T' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='S' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
		String stats = TestRun.server("ties", "lta", "km_", settings("\"algorithm\": \"KM\"", 1), "StatXML")
				.get("StatXML.xml");
		assertTrue(stats, stats.contains("statistic=\"status\"><Array n=\"4\" type=\"string\">\"F\" \"R\" \"F\" \"R\"</"));
	}

	/** The same subjects in intervals of 2 up to 10: failures 1 | 2, 3 | 4, 5, then only withdrawals. */
	@Test
	public void lifeTable() throws Exception {
		String stats = run("\"algorithm\": \"LIFETABLE\", \"maxTime\": 10.0, \"timeStepLength\": 2.0").get("StatXML.xml");
		assertTrue(stats, stats.contains("statistic=\"entering\"><Array n=\"6\" type=\"real\">10.0 9.0 7.0 5.0 3.0 1.0</"));
		assertTrue(stats, stats.contains("statistic=\"withdrew\"><Array n=\"6\" type=\"real\">0.0 0.0 0.0 2.0 2.0 1.0</"));
		// 1 - 2/9 of those entering the second interval survive it
		assertTrue(stats, stats.contains("statistic=\"proportionSurviving\"><Array n=\"6\" type=\"real\">0.9 0.7777777777777778 "));
		assertTrue(stats, stats.contains("statistic=\"survival\"><Array n=\"6\" type=\"real\">0.9 0.7000000000000001 0.5000000000000001 "));
	}

	/**
	 * Subjects 7 to 10 come under observation only at 5 (truncation field L): with the Gehan test off (one test point
	 * allowed) they still join those at risk only in the interval holding 5.
	 */
	@Test
	public void lateEntriesJoinTheRiskSetWithTheTestOff() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 1; i <= 10; i++) {
			csv.append(i).append(',').append(i <= 5 ? 1 : 0).append(',').append(i > 6 ? 5 : 0).append('\n');
		}
		ServerRun.dataSource("late", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='T' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='S' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='L' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
		String stats = TestRun.server("late", "lta", "km_", settings("\"algorithm\": \"LIFETABLE\", \"maxTime\": 10.0, "
				+ "\"timeStepLength\": 2.0, \"truncationField\": \"L\", \"maxTestPointsOfLifetable\": 1", 1), "StatXML")
				.get("StatXML.xml");
		assertTrue(stats, stats.contains("statistic=\"entering\"><Array n=\"6\" type=\"real\">6.0 5.0 7.0 5.0 3.0 1.0</"));
	}

	/** A pure EM fit of interval-censored times whose estimates always change by at least 0 ends at its iteration limit. */
	@Test(timeout = 30000)
	public void emFitEndsAtItsIterationLimit() throws Exception {
		ServerRun.dataSource("intervals", "1,3,3\n2,4,3\n3,5,3\n4,6,3\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='T' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='E' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='S' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
		// no fit converged
		assertEquals("AEQKM0001E", TestRun.serverFailure("intervals", "lta", "km_", "{ \"beginField\": \"T\", "
				+ "\"endField\": \"E\", \"statusField\": \"S\", \"definedStatus\": { \"intervalCensored\": { \"points\": "
				+ "[\"3.0\"] } }, \"algorithm\": \"INTERVALCENSORED\", \"fitAlgorithm\": \"EM\", \"maxIter\": 20, "
				+ "\"parameterEpsilon\": 0.0 }"));
	}

	/** With the failure status on a value no record has, there is no failure to estimate from. */
	@Test
	public void refusesDataWithoutFailures() throws Exception {
		assertEquals("AEQKM1102E", TestRun.serverFailure("subjects", "lta", "km_", settings("\"algorithm\": \"KM\"", 2)));
	}

	private static Map<String, String> run(String parameters) throws Exception {
		return TestRun.server("subjects", "lta", "km_", settings(parameters, 1), "PMML", "StatXML");
	}

	private static String settings(String parameters, int failure) {
		return "{ \"beginField\": \"T\", \"statusField\": \"S\", \"definedStatus\": { \"failure\": { \"points\": [\""
				+ (double) failure + "\"] }, \"rightCensored\": { \"points\": [\"0.0\"] } }, " + parameters + " }";
	}

	/** Two reducer results cut into chunks, as the director reads them back: each kept record reads its own value. */
	@Test
	public void chunkedResultsKeepTheirOwnBlocks() throws Exception {
		Map<String, ACSerializable> results = new LinkedHashMap<String, ACSerializable>();
		results.put("a", new IntArray(new int[] { 1, 2, 3, 4 }));
		results.put("b", new IntArray(new int[] { 5, 6, 7, 8, 9 }));
		RecordIterator it = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(RecordChannelHelper
				.generateCustomRecordChannelMultiChunks("results", results, "uid", 8, false).getRecordIterator());
		List<Record> kept = new ArrayList<Record>();
		while (it.hasNext()) {
			kept.add(it.next());
		}
		assertEquals(2, kept.size());
		assertEquals(1, ACSerializationUtils.readObject(IntArray.class, kept.get(0)).get(0));
		assertEquals(5, ACSerializationUtils.readObject(IntArray.class, kept.get(1)).get(0));
	}

	/** Censored counts after the last event all go to the last slot: events at 2 and 5, censored at 1, 3, 6 and 7. */
	@Test
	public void censoredCountsAfterTheLastEventAreAllKept() {
		double[] counts = new EventCollector().getCensoredCountsByEvents(new double[] { 2, 5 },
				new double[] { 1, 3, 6, 7 }, new double[] { 1, 1, 1, 1 });
		assertArrayEquals(new double[] { 1, 1, 2 }, counts, 0.0);
	}

	/** A life table's exposed to risk: those entering an interval less half of those withdrawn in it. */
	@Test
	public void exposedToRiskIsTheEnteringLessHalfTheCensored() {
		assertArrayEquals(new double[] { 10, 8, 4.5 }, KMLTOutputStatsHelper.computeExposedToRisk(new double[] { 10, 9, 5 },
				new double[] { 0, 2, 1 }), 1e-9);
	}
}
