package com.qualara.ac.tse;

import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;

import java.util.Map;

import org.junit.Test;

/**
 * From the server's start: univariate statistics, through the TSE component, of two series that the TSDP component
 * prepares from a data source: a series that repeats every 4 days (0, 1, 2, 3, 0, ...) has its autocorrelation at
 * lag 4, one that repeats every 2 days (0, 5, 0, ...) at lag 2.
 */
public class TSEComponentTest {

	@Test
	public void exploresPreparedSeries() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 0; i < 20; i++) {
			// days since the epoch, as the date storage holds them
			csv.append(17000 + i).append(',').append(i % 4).append(',').append(i % 2 * 5).append('\n');
		}
		ServerRun.dataSource("cycle", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='t' measure='continuous' storage='date' role='input'/>"
				+ "<Field name='v' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='w' measure='continuous' storage='real' role='input'/>"
				+ "</Fields></DataModel>");
		ServerRun.execute("val readConf = { \"dataSource\" : \"cycle\" }\n"
				+ "val prep = { \"dateTimeField\": \"t\", \"metricFieldList\": [\"v\", \"w\"], \"inputInterval\": \"DAY\", \"outputInterval\": \"DAY\" }\n"
				+ "val prepCon = [ { \"export\": false, \"name\": \"JSON\", \"uri\": \"project://public/tsdp.zip\" } ]\n"
				+ "val explore = { \"mrJob\": \"UNIVARIATE\" }\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"TSEUnivariate\", \"uri\": \"project://public/tse.zip\" } ]\n"
				+ "read(readConf)->tsdp:tsdp_(prep, _, prepCon)->tse:tse_(explore, prepCon, outCon)");
		Map<String, String> entries = ServerRun.entries("project://public/tse.zip");
		// One entry per series, in the order of metricFieldList: 0.json for v, 1.json for w.
		double[] v = acf(entries.get("0.json"));
		// v repeats every 4 days: it goes with itself 4 days on and against itself 2 days on
		assertTrue(v[3] > 0.7);
		assertTrue(v[1] < -0.5);
		double[] w = acf(entries.get("1.json"));
		// w repeats every 2 days: against itself 1 day on, with itself 2 days on
		assertTrue(w[0] < -0.7);
		assertTrue(w[1] > 0.7);
	}

	/** The autocorrelations (lag 1 on) of a series' univariate statistics. */
	private static double[] acf(String out) {
		// A missing entry becomes "null", so the assertion below fails with that text rather than
		// a NullPointerException.
		String flat = String.valueOf(out).replaceAll("\\s", "");
		int at = flat.indexOf("\"acfValues\":[");
		assertTrue(out, at >= 0);
		// 13 is the length of "acfValues":[ with its quotes. Only the first acfValues array is
		// read.
		String[] parts = flat.substring(at + 13, flat.indexOf(']', at)).split(",");
		double[] acf = new double[parts.length];
		for (int i = 0; i < parts.length; i++) {
			acf[i] = Double.parseDouble(parts[i]);
		}
		return acf;
	}
}
