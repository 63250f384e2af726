package com.qualara.ac.tsdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.tsdp.quality.SeriesDispersionCoefficientProvider;
import com.qualara.ac.tsdp.settings.ValidInputOutputIntervals;
import com.qualara.math.MissingValue;

import java.util.Map;

import org.junit.Test;

/**
 * From the server's start: two daily series of six days, read from a data source into the TSDP component or its
 * director, give an output document of two series over the six days, one time point a day.
 */
public class TSDPComponentTest {

	@Test
	public void preparesDailySeries() throws Exception {
		checkDailySeries("tsdp_", "", 2);
	}

	/** The director (tsdp:tsdp) prepares them in a map-reduce pass through the data-parallel shell. */
	@Test
	public void directorPreparesDailySeries() throws Exception {
		checkDailySeries("tsdp", "", 2);
	}

	/** Input increments of sixty minutes aggregate to an hour, as sixty seconds do to a minute. */
	@Test
	public void aggregatesSixtyMinutesToAnHour() {
		assertTrue(new ValidInputOutputIntervals(60).isValidIntervals(TimeInterval.MINUTE, TimeInterval.HOUR, 0));
	}

	/** The mean behind a series' dispersion leaves its missing values out: 2, missing and 4 give 3. */
	@Test
	public void dispersionMeanLeavesOutMissingValues() {
		SeriesDispersionCoefficientProvider provider = new SeriesDispersionCoefficientProvider(0.001, false);
		provider.computeQuality(null, new double[] { 2, MissingValue.getMissing(), 4 });
		assertEquals(3.0, provider.getMean(), 1e-12);
	}

	/** A series filter that keeps v alone leaves w out of the director's output, not in it as an empty series. */
	@Test
	public void seriesFilterLeavesOutTheOtherMetric() throws Exception {
		String flat = checkDailySeries("tsdp", ", \"seriesFilterList\": [[{ \"metrics\": [\"v\"] }]]", 1);
		assertTrue(flat, flat.contains("\"excludedTimeSeries\":[]"));
	}

	private static boolean made;

	private static String checkDailySeries(String id, String more, int series) throws Exception {
		if (!made) {
			StringBuilder csv = new StringBuilder();
			for (int i = 0; i < 6; i++) {
				// days since the epoch, as the date storage holds them
				csv.append(17000 + i).append(',').append(i * 2.0).append(',').append(10 - i).append('\n');
			}
			ServerRun.dataSource("daily", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
					+ "<Field name='t' measure='continuous' storage='date' role='input'/>"
					+ "<Field name='v' measure='continuous' storage='real' role='input'/>"
					+ "<Field name='w' measure='continuous' storage='real' role='input'/>"
					+ "</Fields></DataModel>");
			made = true;
		}
		Map<String, String> entries = ServerRun.component("daily", "tsdp", id,
				"{ \"dateTimeField\": \"t\", \"metricFieldList\": [\"v\", \"w\"], \"inputInterval\": \"DAY\", \"outputInterval\": \"DAY\"" + more + " }",
				"JSON");
		String out = entries.get("TSDPOutput.json");
		assertTrue(String.valueOf(entries.keySet()), out != null);
		String flat = out.replaceAll("\\s", "");
		// the series kept (v and w unless filtered), over the six days it was given, one time point a day
		assertTrue(out, flat.contains("\"numOfSeries\":" + series));
		assertTrue(out, flat.contains("\"timeVariable\":[17000.0,17001.0,17002.0,17003.0,17004.0,17005.0]"));
		assertTrue(out, flat.contains("\"numTimeUnits\":6"));
		return flat;
	}
}
