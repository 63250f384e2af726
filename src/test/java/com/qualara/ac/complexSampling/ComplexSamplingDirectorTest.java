package com.qualara.ac.complexSampling;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * Stratified sampling from the server's start over a data source of the test's records: stratum a (10 records) asks
 * for 4 records, stratum b (6 records) for all of them by ratio, and stratum c has no settings, so the sample holds 4,
 * 6 and 0 of them.
 */
public class ComplexSamplingDirectorTest {

	@Test
	public void samplesEachStratumAsItsSettingsAsk() throws Exception {
		StringBuilder csv = new StringBuilder();
		// Stratum c's 3 records have no settings and so never reach the sample; b's ratio 1.0
		// takes all 6.
		int[] sizes = { 10, 6, 3 };
		String[] groups = { "a", "b", "c" };
		for (int g = 0; g < groups.length; g++) {
			for (int i = 0; i < sizes[g]; i++) {
				csv.append(groups[g]).append(',').append(i).append('\n');
			}
		}
		ServerRun.dataSource("strata", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='G' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='N' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		String out = "project://public/sample.csv";
		// The assertion checks only the count in each stratum, which holds whatever records the
		// seed draws.
		ServerRun.execute("val readConf = { \"dataSource\" : \"strata\" }\n"
				+ "val conf = { \"stratification\": { \"keyFields\": [\"G\"], \"strata\": [ { \"key\": [\"a\"], \"samplingCount\": 4 },"
				+ " { \"key\": [\"b\"], \"samplingRatio\": 1.0 } ] }, \"randomSeed\": 7, \"repeatable\": false }\n"
				+ "read(readConf)->complexSampling:director(conf, _, _)->write({ \"dataDestination\": \"" + out + "\" })");
		// the director's reduce job writes the sample as the folder's one part
		String sample;
		// Only the one part file is read, so records written to any other part would be missed.
		try (InputStream in = ServerRun.start().getFileApi().getFileContent(new Path(out + "/part-r-0"), null, null)
				.getInputStream()) {
			sample = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Map<String, Integer> counts = new TreeMap<String, Integer>();
		for (String line : sample.split("\n")) {
			String[] fields = line.split(",");
			// Every line must keep both fields, G and N.
			assertEquals(line, 2, fields.length);
			counts.put(fields[0], counts.containsKey(fields[0]) ? counts.get(fields[0]) + 1 : 1);
		}
		// TreeMap orders the keys so the string compares stably; c must be absent.
		assertEquals("{a=4, b=6}", counts.toString());
	}
}
