package com.qualara.ac.paramregresmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.aclifetime.dp.enums.MissingTreatment;
import com.qualara.ac.paramregresmodel.output.PRMXMLHelper;
import com.qualara.ac.tree.TestRun;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Parametric survival regression (director lta:prm) over a data source, from the server's start; its last pass (the
 * reported log-likelihoods) is a task parallel plan. The exponential model of log time on a 0/1 predictor fits each group's rate exactly: the group x = 0 spends 15 time
 * units for 4 failures, the group x = 1 30 units for 4, so the intercept is log 3.75 and the slope log 2, with the
 * standard errors 1 / sqrt(4) and sqrt(1/4 + 1/4).
 */
public class PRMDirectorTest {

	@Test
	public void exponentialModelFitsTheRateOfEachGroup() throws Exception {
		ServerRun.dataSource("survival", "1,1,0\n2,1,0\n3,1,0\n4,1,0\n5,0,0\n2,1,1\n4,1,1\n6,1,1\n8,1,1\n10,0,1\n",
				"<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='T' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='S' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
		Map<String, String> outputs = TestRun.server("survival", "lta", "prm", "{ \"beginField\": \"T\", \"statusField\": \"S\", "
				+ "\"definedStatus\": { \"failure\": { \"points\": [ \"1.0\" ] }, \"rightCensored\": { \"points\": [ \"0.0\" ] } }, "
				+ "\"predictorFields\": [ \"X\" ], \"distribution\": \"Exponential\", \"featureSelection\": false }", "PMML", "StatXML");
		String pmml = outputs.get("PMML.xml");
		assertEquals(Math.log(3.75), beta(pmml, "P0000000"), 1e-3);
		assertEquals(Math.log(2), beta(pmml, "P0000001"), 1e-3);
		String statXml = outputs.get("StatXML.xml");
		assertEquals(0.5, stdError(statXml, "P0000000"), 1e-3);
		assertEquals(Math.sqrt(0.5), stdError(statXml, "P0000001"), 1e-3);
	}

	@Test
	public void exponentialModelFitsTimesBelowOne() throws Exception {
		// the same data in tenths of the time unit: the intercept, log 0.375, is negative
		ServerRun.dataSource("survivalTenths", ".1,1,0\n.2,1,0\n.3,1,0\n.4,1,0\n.5,0,0\n.2,1,1\n.4,1,1\n.6,1,1\n.8,1,1\n1,0,1\n",
				"<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='T' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='S' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
		String pmml = TestRun.server("survivalTenths", "lta", "prm", "{ \"beginField\": \"T\", \"statusField\": \"S\", "
				+ "\"definedStatus\": { \"failure\": { \"points\": [ \"1.0\" ] }, \"rightCensored\": { \"points\": [ \"0.0\" ] } }, "
				+ "\"predictorFields\": [ \"X\" ], \"distribution\": \"Exponential\", \"featureSelection\": false }", "PMML").get("PMML.xml");
		assertEquals(Math.log(0.375), beta(pmml, "P0000000"), 1e-3);
		assertEquals(Math.log(2), beta(pmml, "P0000001"), 1e-3);
	}

	/** With missing strata values discarded, a stratum's values come back as they are. */
	@Test
	public void discardedMissingValuesKeepTheStratumValues() {
		List<DataVal> stratum = Arrays.<DataVal>asList(new RealVal(1.0), new RealVal(2.0));
		List<DataVal> values = new ArrayList<DataVal>();
		assertFalse(PRMXMLHelper.handleVarMissingValue(MissingTreatment.DISCARD, new int[] { 0, 1 }, null, stratum, values));
		assertEquals(stratum, values);
	}

	private static double beta(String pmml, String parameter) {
		Matcher m = Pattern.compile("<PCell beta=\"([^\"]+)\" df=\"1\" parameterName=\"" + parameter + "\"").matcher(pmml);
		assertTrue(parameter, m.find());
		return Double.parseDouble(m.group(1));
	}

	private static double stdError(String statXml, String parameter) {
		Matcher m = Pattern.compile("<ParameterStats paramName=\"" + parameter + "\" estimate=\"[^\"]+\" stdError=\"([^\"]+)\"")
				.matcher(statXml);
		assertTrue(parameter, m.find());
		return Double.parseDouble(m.group(1));
	}
}
