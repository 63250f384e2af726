package com.qualara.ac.rtsdp;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.rtsdp.base.RTSDPUtils;
import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * From the server's start: the series that TSDP prepares from a data source (one record a series, its values in a
 * list) are turned back by the RTSDP component into one record a time point.
 */
public class RTSDPComponentTest {

	/**
	 * Five days, with a at ten times the day's number and b its square, so each written row shows
	 * which day and which series every value came from.
	 */
	@Test
	public void turnsSeriesBackIntoTimePoints() throws Exception {
		StringBuilder csv = new StringBuilder();
		// Each row is "day,a,b"; for example, i = 3 gives "17003,30,9".
		for (int i = 0; i < 5; i++) {
			// days since the epoch, as the date storage holds them
			csv.append(17000 + i).append(',').append(10 * i).append(',').append(i * i).append('\n');
		}
		ServerRun.dataSource("two", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='t' measure='continuous' storage='date' role='input'/>"
				+ "<Field name='a' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='b' measure='continuous' storage='real' role='input'/>"
				+ "</Fields></DataModel>");
		// The same container list is tsdp's output and rtsdp's input, so rtsdp reads the series
		// that tsdp wrote.
		ServerRun.execute("val readConf = { \"dataSource\" : \"two\" }\n"
				+ "val prep = { \"dateTimeField\": \"t\", \"metricFieldList\": [\"a\", \"b\"], \"inputInterval\": \"DAY\", \"outputInterval\": \"DAY\" }\n"
				+ "val prepCon = [ { \"export\": false, \"name\": \"JSON\", \"uri\": \"project://public/tsdp.zip\" } ]\n"
				+ "read(readConf)->tsdp:tsdp_(prep, _, prepCon)->rtsdp:rtsdp_({}, prepCon, _)"
				+ "->write({ \"dataDestination\": \"project://public/points.csv\" })");
		// The text is trimmed so that the final line break does not affect the comparison.
		try (InputStream in = ServerRun.start().getFileApi().getFileContent(new Path("project://public/points.csv"), null, null)
				.getInputStream()) {
			// day 17000 since the epoch is 2016-07-18; each time point with the values of both series
			assertEquals("2016-07-18,0.0,0.0\n2016-07-19,10.0,1.0\n2016-07-20,20.0,4.0\n2016-07-21,30.0,9.0\n"
					+ "2016-07-22,40.0,16.0", new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
		}
	}

	@Test
	public void weeklySeriesFromJuneIntoJulyChangesQuarter() {
		// Mondays from 2016-06-06 (day 16958) to 2016-07-25, at noon, in seconds
		List<Double> times = new ArrayList<Double>();
		for (int week = 0; week < 8; week++) {
			// Week 0 gives 16958 * 86400 + 43200 = 1465214400. Week 7 is day 17007, 2016-07-25, so
			// the series runs from June into July and from the second quarter into the third.
			times.add((16958 + 7 * week) * 86400.0 + 43200);
		}
		ConvertorSettings.Builder weekly = new ConvertorSettings.Builder();
		weekly.setTimeInterval(TimeInterval.WEEK);
		weekly.setIncrements(1);
		// The order, Quarter before Month, is part of what is asserted.
		assertEquals(Arrays.asList("Quarter", "Month"), RTSDPUtils.deriveTimeFields(weekly.getSettings(), times));
	}
}
