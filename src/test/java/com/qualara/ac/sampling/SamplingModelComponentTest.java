package com.qualara.ac.sampling;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;

/**
 * The sampling model component from the server's start, through the program's sampling function: with the same
 * seed, a half-ratio sample and its discard split the ten records of a data source between them, and a sample size
 * of 3 with the whole ratio keeps the first three.
 */
public class SamplingModelComponentTest {

	@Test
	public void samplesByRatioAndSize() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 0; i < 10; i++) {
			csv.append("r").append(i).append("\n");
		}
		ServerRun.dataSource("ten", csv.toString(), "<DataModel><Fields>"
				+ "<Field name='A' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		String kept = sample("\"samplingRatio\": 0.5", "kept");
		// Same seed 7 as the kept sample, so discard gives exactly the records that sample left
		// out.
		String rest = sample("\"samplingRatio\": 0.5, \"discard\": true", "rest");
		TreeSet<String> all = new TreeSet<String>(Arrays.asList((kept + rest).split("\n")));
		// Ten distinct values in ten lines: every record appears once, and none is in both.
		assertEquals(10, all.size());
		assertEquals(10, (kept + rest).split("\n").length);
		// Ratio 1.0 takes every record, and size 3 stops after the first three in order.
		assertEquals("r0\nr1\nr2\n", sample("\"samplingRatio\": 1.0, \"samplingSize\": 3", "three"));
	}

	private static String sample(String settings, String name) throws Exception {
		return Written.records("ten", "{ \"name\": \"samplingModel\", " + settings + ", \"randomSeed\": 7 }", "sampling(conf)", name);
	}
}
