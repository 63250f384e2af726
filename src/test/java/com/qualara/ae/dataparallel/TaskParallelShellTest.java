package com.qualara.ae.dataparallel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * A task parallel plan from the server's start: the linear director, over its threshold of
 * parameters, tests its model effects as a task parallel job on Hadoop's local runner, one mapper
 * per effect given its instruction and the shared data; each one-degree effect's F is the square
 * of its coefficient's t.
 */
public class TaskParallelShellTest {

	@Test
	public void eachMapperTestsTheEffectOfItsInstruction() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 0; i < 100; i++) {
			double x = i / 10.0;
			double z = (i * 37) % 11 - 5;
			csv.append(x).append(',').append(z).append(',').append(2 * x + 1 + z * 0.01 + ((i * 7) % 5 - 2) * 0.001)
					.append('\n');
		}
		ServerRun.dataSource("xyz", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Z' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
		String statXml = ServerRun.component("xyz", "linear", "linear", "{ \"targetField\": \"Y\", "
				+ "\"inputFieldList\": [\"X\", \"Z\"], \"varSelectionMethod\": \"none\", \"detectTwoWayInteraction\": false, "
				+ "\"modelEffectsTestThreshold\": 1 }", "StatXML").get("StatXML.xml");
		for (String field : new String[] { "X", "Z" }) {
			Matcher t = Pattern.compile("paramLabel=\"" + field + "\"[^>]* tTest=\"([^\"]+)\"").matcher(statXml);
			Matcher f = Pattern.compile("testID=\"" + field + "\" testType=\"III\">.*?<FTest fStatistic=\"([^\"]+)\"")
					.matcher(statXml);
			assertTrue(field, t.find() && f.find());
			double tValue = Double.parseDouble(t.group(1));
			assertEquals(tValue * tValue, Double.parseDouble(f.group(1)), tValue * tValue * 1e-6);
		}
	}

	/** Forward stepwise leaves out W, which the target does not follow; the job tests the effect it kept. */
	@Test
	public void testsTheEffectsThatStepwiseKept() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 0; i < 100; i++) {
			double x = i / 10.0;
			csv.append(x).append(',').append((i * 37) % 11 - 5).append(',').append(2 * x + 1 + ((i * 7) % 5 - 2) * 0.1)
					.append('\n');
		}
		ServerRun.dataSource("xwy", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='W' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
		String statXml = ServerRun.component("xwy", "linear", "linear", "{ \"targetField\": \"Y\", "
				+ "\"inputFieldList\": [\"X\", \"W\"], \"varSelectionMethod\": \"forwardStepwise\", "
				+ "\"detectTwoWayInteraction\": false, \"modelEffectsTestThreshold\": 1 }", "StatXML").get("StatXML.xml");
		assertTrue(statXml.contains("testID=\"X\" testType=\"III\">"));
		assertFalse(statXml.contains("testID=\"W\""));
	}
}
