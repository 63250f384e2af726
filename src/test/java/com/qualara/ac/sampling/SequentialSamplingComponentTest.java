package com.qualara.ac.sampling;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;

import org.junit.Test;

/**
 * The sequential sampling component from the server's start, as the program's sampling function names it, over nine
 * records of a data source: with ratio 1 and step 3 it keeps every third record; with discard it gives the others.
 */
public class SequentialSamplingComponentTest {

	@Test
	public void keepsEveryStepthRecordOrTheRest() throws Exception {
		StringBuilder csv = new StringBuilder();
		// Names start at r1 so each matches its position; step 3 keeps positions 3, 6, 9.
		for (int i = 1; i <= 9; i++) {
			csv.append("r").append(i).append("\n");
		}
		ServerRun.dataSource("nine", csv.toString(), "<DataModel><Fields>"
				+ "<Field name='A' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		assertEquals("r3\nr6\nr9\n", sample(false));
		assertEquals("r1\nr2\nr4\nr5\nr7\nr8\n", sample(true));
	}

	private static String sample(boolean discard) throws Exception {
		// The name selects the sequential component, and discard swaps the kept records for the
		// rest.
		return Written.records("nine", "{ \"name\": \"sequentialSampling\", \"samplingRatio\": 1.0, \"samplingStep\": 3, "
				+ "\"discard\": " + discard + " }", "sampling(conf)", discard ? "rest" : "kept");
	}
}
