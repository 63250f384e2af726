package com.qualara.ac.sampling;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;

import org.junit.Test;

/**
 * The scatter sampling component that the PSM puts before a base model's builder, from the server's start: each
 * record of the data source goes on once, in its order (its key, the sample it falls in, is for the PSM's
 * partitioner and is not written).
 */
public class ScatterComponentTest {

	@Test
	public void keysEachRecordOnce() throws Exception {
		ServerRun.dataSource("twelve", "r0\nr1\nr2\nr3\nr4\nr5\nr6\nr7\nr8\nr9\nr10\nr11\n", "<DataModel><Fields>"
				+ "<Field name='A' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		// totalDataSize matches the twelve records. The output equals the input, so no record is
		// dropped, repeated or reordered.
		assertEquals("r0\nr1\nr2\nr3\nr4\nr5\nr6\nr7\nr8\nr9\nr10\nr11\n", Written.records("twelve",
				"{ \"totalDataSize\": 12, \"partitionDataSize\": 4, \"holdoutDataSize\": 2, \"validationDataSize\": 2, "
				+ "\"randomSeed\": 5 }", "samplingComponent:scatterSampling(conf, _, _)", "scattered"));
	}
}
