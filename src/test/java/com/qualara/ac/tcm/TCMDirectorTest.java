package com.qualara.ac.tcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.tsc.TSCRun;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.stream.XMLOutputFactory;

import org.junit.Test;

/**
 * From the server's start: TSDP prepares two daily series from a data source, y following x a day later
 * (y = 1 + 2 x of the day before), and the temporal causal modelling director finds x among y's causes with that
 * coefficient at lag 1.
 */
public class TCMDirectorTest {

	/** Days since the epoch (as the date storage holds them), x, and y = 1 + 2 x of the day before. */
	private static double[][] series() {
		double[][] rows = new double[40][];
		long seed = 7;
		double previous = 0;
		for (int i = 0; i < rows.length; i++) {
			// A linear congruential step modulo 2^31 from a fixed seed, so every run sees the same
			// series. seed stays below 2^31, so the product fits in a long.
			seed = (seed * 1103515245 + 12345) % 2147483648L;
			// x takes values 0.00 to 9.99 in steps of 0.01.
			double x = seed % 1000 / 100.0;
			// previous starts at 0, so the first day's y is 1.
			rows[i] = new double[] { 17000 + i, x, 2 * previous + 1 };
			previous = x;
		}
		return rows;
	}

	private static final String MODEL = "<DataModel><Fields caseSensitive='true'>"
			+ "<Field name='t' measure='continuous' storage='date' role='input'/>"
			+ "<Field name='x' measure='continuous' storage='real' role='input'/>"
			+ "<Field name='y' measure='continuous' storage='real' role='input'/>"
			+ "</Fields></DataModel>";

	@Test
	public void findsTheLaggedCause() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (double[] row : series()) {
			// The date is written as a whole count of days.
			csv.append((long) row[0]).append(',').append(row[1]).append(',').append(row[2]).append('\n');
		}
		ServerRun.dataSource("cause", csv.toString(), MODEL);
		ServerRun.execute("val prep = { \"dateTimeField\": \"t\", \"metricFieldList\": [\"x\", \"y\"], \"inputInterval\": \"DAY\", \"outputInterval\": \"DAY\" }\n"
				+ "val prepCon = [ { \"export\": true, \"name\": \"JSON\", \"uri\": \"" + TSCRun.container("cause") + "\" } ]\n"
				+ "read({ \"dataSource\" : \"cause\" })->tsdp:tsdp_(prep, _, prepCon)" + TSCRun.write("cause_p"));
		// cause_p, the TSDP output, is the source the TCM run reads.
		TSCRun.binarySource("cause_p");
		ServerRun.execute("val conf = { \"targetPredictorList\": [ { \"targetList\": [[\"y\"]], \"predictorCandidateList\": [[\"x\"]] } ],"
				+ " \"maxNumberOfPredictor\": { \"useDefault\": true }, \"maxLag\": { \"source\": \"USE_DEFAULT\" },"
				+ " \"modelsPerJob\": 100, \"parallelMode\": \"DATA_PARALLEL\" }\n"
				+ "val inCon = [ { \"export\": false, \"name\": \"JSON\", \"uri\": \"" + TSCRun.container("cause") + "\" } ]\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"TCMXML\", \"uri\": \"project://public/tcm.zip\" } ]\n"
				+ "read({ \"dataSource\" : \"cause_p\" })->tcm:tcm(conf, inCon, outCon)");
		check(ServerRun.entries("project://public/tcm.zip"));
	}

	/** Build settings as the model's StatXML stores them, read back the way StatXMLParser reads them. */
	@Test(timeout = 10000)
	public void readsBackAListOfParameters() throws Exception {
		StringWriter out = new StringWriter();
		XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
		ListParamValue lags = new ListParamValue(Parameter.makeStringParam("a", "1"), Parameter.makeStringParam("b", "2"));
		StatXMLHelper.writeParameterElement(new Parameter("lags", lags), writer);
		// Closing flushes the element into the StringWriter before it is read.
		writer.close();
		XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(out.toString()));
		// Moves the reader onto the start tag that readParameterElement expects.
		reader.nextTag();
		assertEquals(lags, StatXMLHelper.readParameterElement(reader).getValue());
	}

	private static void check(Map<String, String> entries) {
		// the graph: y (series 1) has itself and x (series 0) as predictors
		String graph = String.valueOf(entries.get("TCMGraph.json")).replaceAll("\\s", "");
		// Whitespace is removed so the JSON layout does not matter.
		assertTrue(graph, graph.contains("\"targetPredictorIndexMap\":{\"0\":[0,1]}"));
		// y's model: intercept 1, and x's coefficient at lag 1 (the last of its lags) is 2, at the other lags 0
		String y = entries.get("1.xml");
		Matcher intercept = Pattern.compile("<Intercept value=\"([^\"]+)\"").matcher(y);
		assertTrue(y, intercept.find());
		// y is exactly 1 + 2 x with no noise, so 1e-9 is enough.
		assertEquals(1, Double.parseDouble(intercept.group(1)), 1e-9);
		// Five coefficients for x under the default maximum lag. Coefficients must follow the
		// Predictor tag directly.
		Matcher x = Pattern.compile("<Predictor name=\"0\"[^>]*><Coefficients><Array n=\"5\" type=\"real\">([^<]+)<").matcher(y);
		assertTrue(y, x.find());
		String[] lags = x.group(1).trim().split(" ");
		assertEquals(2, Double.parseDouble(lags[4]), 1e-9);
		assertEquals(0, Double.parseDouble(lags[0]), 1e-9);
	}
}
