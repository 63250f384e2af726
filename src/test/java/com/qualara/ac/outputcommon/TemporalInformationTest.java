package com.qualara.ac.outputcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.ServerRun;
import com.qualara.ac.acjson.JsonReader;
import com.qualara.ac.acjson.annotation.Persistence;
import com.qualara.ac.outputcommon.data.ContainerType;
import com.qualara.ac.outputcommon.timeseries.data.TSDPOutput;
import com.qualara.ac.outputcommon.timeseries.output.TemporalInformation;
import com.qualara.ac.outputdeprecated.base.InputContainer;

import org.junit.Test;

/**
 * From the server's start, the output document that time series data preparation writes (TSDPOutput.json) for a
 * daily series is read back as the time series outputs read it, and their temporal information item gives its time
 * axis: six days from the first, by day, in weeks starting on Monday.
 */
public class TemporalInformationTest {

	@Test
	public void givesTheTimeAxisOfThePreparedSeries() throws Exception {
		StringBuilder csv = new StringBuilder();
		// Six consecutive days, 17000 to 17005 since the epoch, each with value i.
		for (int i = 0; i < 6; i++) {
			// days since the epoch, as the date storage holds them
			csv.append(17000 + i).append(',').append(i).append('\n');
		}
		ServerRun.dataSource("days", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='t' measure='continuous' storage='date' role='input'/>"
				+ "<Field name='v' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
		// Input and output intervals are both DAY, so the six days pass through unaggregated; "_"
		// leaves tsdp_ without input containers.
		ServerRun.execute("val prep = { \"dateTimeField\": \"t\", \"metricFieldList\": [\"v\"], \"inputInterval\": \"DAY\", "
				+ "\"outputInterval\": \"DAY\" }\n"
				+ "val prepCon = [ { \"export\": true, \"name\": \"JSON\", \"uri\": \"project://public/days-tsdp.zip\" } ]\n"
				+ "read({ \"dataSource\" : \"days\" })->tsdp:tsdp_(prep, _, prepCon)");
		String document = ServerRun.entries("project://public/days-tsdp.zip").get("TSDPOutput.json");

		// This reads the document with the storage profile, the same way the time series outputs
		// read it.
		TSDPOutput tsdp = new JsonReader(Persistence.PersistenceProfile.storage).readJson(TSDPOutput.class,
				JSONObject.parse(document));
		InputContainer inputs = new InputContainer();
		// The TSDP document is the only container that extract can draw on.
		inputs.push(ContainerType.TSDP, tsdp, TSDPOutput.class);
		TemporalInformation temporal = new TemporalInformation();
		// extract reports success by returning true.
		assertTrue(temporal.extract("TemporalInformation", null, inputs));
		assertEquals("t", tsdp.getSettings().getDateTimeField());
		assertEquals(6, temporal.getNumOfUnique());
		// dates are shown as times: days in seconds
		assertEquals(17000 * 86400d, temporal.getStartTimePoint(), 0);
		assertEquals(17005 * 86400d, temporal.getEndTimePoint(), 0);
		assertEquals("DAY", temporal.getInterval());
		assertEquals(Integer.valueOf(1), temporal.getIncrementValue());
		assertEquals(7, temporal.getDaysPerWeek());
		// On failure the message shows the actual value; contains is used because the value is
		// only required to include MONDAY.
		assertTrue(temporal.getBeginningOfWeek(), temporal.getBeginningOfWeek().contains("MONDAY"));
	}
}
