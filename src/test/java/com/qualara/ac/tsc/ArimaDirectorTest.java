package com.qualara.ac.tsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.tsc.forecast.TSFAMModelProp;
import com.qualara.ac.tsc.spec.AMModelSpec;

import org.junit.Test;

/**
 * From the server's start: the ARIMA director models a daily series that TSDP prepares; ARIMA(0,1,0) with a constant
 * finds the line 3 + 2 t's constant step and forecasts with it.
 */
public class ArimaDirectorTest {

	@Test
	public void forecastsARandomWalkWithDrift() throws Exception {
		double[] line = new double[20];
		for (int i = 0; i < line.length; i++) {
			line[i] = 3 + 2 * i;
		}
		TSCRun.prepare("drift", line);
		double[] out = TSCRun.values(TSCRun.model("drift", "arima", "{ \"targetPredictorList\": [ { \"targetList\": [[\"v\"]] } ],"
				+ " \"targetOrderList\": [ { \"targetList\": [[\"v\"]], \"noSeasonal\": [0, 1, 0] } ], \"isIncludeConst\": true,"
				+ " \"parallelMode\": \"DATA_PARALLEL\", \"fit\": { \"doFit\": true, \"fitInterval\": false, \"fitResidual\": false },"
				+ " \"forecast\": { \"doForecast\": true, \"forecastSpan\": 3 } }"));
		// the first point has no fit (it is differenced away), then 19 fitted values and the 3 forecasts
		assertEquals(23, out.length);
		assertTrue(Double.isNaN(out[0]));
		assertEquals(41, out[19], 1e-6);
		assertEquals(43, out[20], 1e-6);
		assertEquals(45, out[21], 1e-6);
		assertEquals(47, out[22], 1e-6);
	}

	@Test
	public void theLocalComponentTakesTheArimaSettings() throws Exception {
		double[] line = new double[20];
		for (int i = 0; i < line.length; i++) {
			line[i] = 3 + 2 * i;
		}
		TSCRun.prepare("local", line);
		ServerRun.execute("val conf = { \"targetPredictorList\": [ { \"targetList\": [[\"v\"]] } ],"
				+ " \"targetOrderList\": [ { \"targetList\": [[\"v\"]], \"noSeasonal\": [0, 1, 0] } ], \"isIncludeConst\": true }\n"
				+ "val inCon = [ { \"export\": false, \"name\": \"JSON\", \"uri\": \"" + TSCRun.container("local") + "\" } ]\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"StatXML\", \"uri\": \"project://public/local_stat.zip\" } ]\n"
				+ "read({ \"dataSource\" : \"local_p\" })->tsc:arima_(conf, inCon, outCon)");
		String stat = ServerRun.entries("project://public/local_stat.zip").get("0.xml");
		assertTrue(stat, stat.contains("algorithmName=\"ARIMA\""));
	}

	@Test
	public void aParameterSetOnAnUnboundModelIsRead() {
		// an ARIMA model specification with no parameter values yet: setting the mean binds it
		TSFAMModelProp prop = new TSFAMModelProp(new AMModelSpec(), new double[0]);
		assertTrue(prop.SetParameterValue(0, 2.5));
		assertTrue(prop.IsBound());
		assertEquals(2.5, prop.GetParameterValue(0), 0);
	}
}
