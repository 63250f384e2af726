package com.qualara.ac.sampling;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The validation and holdout sampling component from the server's start: of twenty records, two go to the
 * validation sample and two others to the holdout sample of its container, beside their data model.
 */
public class SamplingComponentTest {

	@Test
	public void setsTheValidationAndHoldoutSamplesApart() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 0; i < 20; i++) {
			csv.append("r").append(i).append("\n");
		}
		ServerRun.dataSource("twenty", csv.toString(), "<DataModel><Fields>"
				+ "<Field name='A' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		String uri = "project://public/samples.zip";
		// Both ratios are 1.0, so the sizes alone set how many records each sample takes. Seed 4
		// fixes which records.
		ServerRun.execute("val conf = { \"validationDataSize\": 2, \"holdoutDataSize\": 2, \"validationSamplingRatio\": 1.0, "
				+ "\"holdoutSamplingRatio\": 1.0, \"randomSeed\": 4 }\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"aeSamplingContainer\", \"uri\": \"" + uri + "\" } ]\n"
				+ "read({ \"dataSource\" : \"twenty\" })->samplingComponent:samplingComponent(conf, _, outCon)");
		Map<String, String> samples = ServerRun.entries(uri);
		List<String> validation = values(samples.get("VDS"));
		List<String> holdout = values(samples.get("HDS"));
		assertEquals(2, validation.size());
		assertEquals(2, holdout.size());
		// Four distinct values in the union mean no record is in both samples or twice in one.
		TreeSet<String> all = new TreeSet<String>(validation);
		all.addAll(holdout);
		assertEquals(4, all.size());
		// DM is the samples' data model, with A as its one field.
		assertEquals("A", samples.get("DM").replaceAll(".*<Field name=\"([^\"]*)\".*", "$1").trim());
	}

	/** The values r0 ... r19 held in a sample's serialized records. */
	private static List<String> values(String sample) {
		List<String> values = new ArrayList<String>();
		// r1?[0-9] matches r0 to r19, reading r15 whole because the optional 1 is taken first.
		Matcher m = Pattern.compile("r1?[0-9]").matcher(sample);
		while (m.find()) {
			values.add(m.group());
		}
		return values;
	}
}
