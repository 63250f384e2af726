package com.qualara.ac.tsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsc.forecast.FeaturesMeanVariance;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * From the server's start: the exponential smoothing director models a daily series that TSDP prepares; Holt's
 * model (additive trend) of the line 3 + 2 t fits it without error and goes on with it for the forecast span.
 */
public class ESDirectorTest {

	@Test
	public void forecastsALine() throws Exception {
		double[] line = new double[20];
		for (int i = 0; i < line.length; i++) {
			line[i] = 3 + 2 * i;
		}
		TSCRun.prepare("line", line);
		double[] out = TSCRun.values(TSCRun.model("line", "es", "{ \"targetPredictorList\": [ { \"targetList\": [[\"v\"]] } ],"
				+ " \"esModelType\": { \"trendType\": \"additive\", \"seasonType\": \"none\" }, \"parallelMode\": \"DATA_PARALLEL\","
				+ " \"fit\": { \"doFit\": true, \"fitInterval\": false, \"fitResidual\": false },"
				+ " \"forecast\": { \"doForecast\": true, \"forecastSpan\": 3 } }"));
		// 20 fitted values, then the 3 forecasts
		assertEquals(23, out.length);
		assertEquals(41, out[19], 1e-6);
		assertEquals(43, out[20], 1e-6);
		assertEquals(45, out[21], 1e-6);
		assertEquals(47, out[22], 1e-6);
		// its statistics document: an exponential smoothing model that fits the line without error
		String stat = ServerRun.entries("project://public/line_stat.zip").get("0.xml");
		assertTrue(stat, stat.contains("algorithmName=\"ExponentialSmoothing\""));
		Matcher mse = Pattern.compile("<Statistic name=\"MSE\" value=\"([^\"]+)\"").matcher(stat);
		assertTrue(stat, mse.find());
		assertEquals(0, Double.parseDouble(mse.group(1)), 1e-9);
	}

	@Test
	public void aForecastVarianceKeepsItsSampleThresholdThroughSerialization() throws Exception {
		// two samples, 1 and 3, are enough for a threshold of two: mean 2, variance 2
		FeaturesMeanVariance stat = new FeaturesMeanVariance(2);
		stat.update(1);
		stat.update(3);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ACSerializationUtils.writeObject(FeaturesMeanVariance.class, stat, new DataOutputStream(bytes));
		FeaturesMeanVariance read = ACSerializationUtils.readObject(FeaturesMeanVariance.class,
				new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals(2, read.getfMean(), 1e-9);
		assertEquals(2, read.getfVariance(), 1e-9);
	}
}
