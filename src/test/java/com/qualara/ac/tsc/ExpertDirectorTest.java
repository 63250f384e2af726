package com.qualara.ac.tsc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * From the server's start: the expert modeller's director chooses a model for a daily series that TSDP prepares; for
 * the line 3 + 2 t the model it chooses goes on with the line.
 */
public class ExpertDirectorTest {

	@Test
	public void forecastsALine() throws Exception {
		double[] line = new double[20];
		for (int i = 0; i < line.length; i++) {
			// 3, 5, ..., 41 over t = 0..19.
			line[i] = 3 + 2 * i;
		}
		TSCRun.prepare("trend", line);
		double[] out = TSCRun.values(TSCRun.model("trend", "expert", "{ \"targetPredictorList\": [ { \"targetList\": [[\"v\"]] } ],"
				+ " \"isConsiderSeason\": false, \"parallelMode\": \"DATA_PARALLEL\","
				+ " \"fit\": { \"doFit\": true, \"fitInterval\": false, \"fitResidual\": false },"
				+ " \"forecast\": { \"doForecast\": true, \"forecastSpan\": 3 } }"));
		// 20 fitted values, then the 3 forecasts
		assertEquals(23, out.length);
		// Only the forecasts are checked: 3 + 2t for t = 20, 21, 22.
		assertEquals(43, out[20], 1e-6);
		assertEquals(45, out[21], 1e-6);
		assertEquals(47, out[22], 1e-6);
	}
}
