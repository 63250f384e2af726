package com.qualara.ac.mrsampling;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;
import com.qualara.ac.mrsampling.i18n.Messages;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;

/**
 * The map-reduce sampling director from the server's start, through the program's sampling function, over eight records of a data source: with the whole
 * ratio and a maximum of 3 the mapper stops after the first three; with half the ratio and the same seed, the
 * sample and its discard split the eight records between them; a ratio above 1 is refused.
 */
public class MRSamplingDirectorTest {

	@Test
	public void samplesUpToTheMaximumOrSplitsByTheRatio() throws Exception {
		ServerRun.dataSource("eight", "r1\nr2\nr3\nr4\nr5\nr6\nr7\nr8\n", "<DataModel><Fields>"
				+ "<Field name='A' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		// A ratio of 1 keeps every record, so the maximum of 3 alone decides: r1 to r3.
		assertEquals("[r1, r2, r3]", sample("\"samplingRatio\": 1.0, \"maximumSample\": 3", "max").toString());

		TreeSet<String> kept = sample("\"samplingRatio\": 0.5", "kept");
		// The same seed 1 as the kept run, with discard on, gives the records the kept run left
		// out.
		TreeSet<String> rest = sample("\"samplingRatio\": 0.5, \"discard\": true", "rest");
		// A total of 8 together with a union of all 8 means the two samples are disjoint and cover
		// the records.
		assertEquals(8, kept.size() + rest.size());
		kept.addAll(rest);
		assertEquals("[r1, r2, r3, r4, r5, r6, r7, r8]", kept.toString());

		// A ratio above 1 is refused.
		assertEquals(Messages.INVALID_SAMPLING_RATIO.getCode(), Written.failure("val conf = { \"samplingRatio\": 1.5, \"randomSeed\": 1 }\n"
				+ "read({ \"dataSource\" : \"eight\" })->mrsampling:director(conf, _, _)->write({ \"dataDestination\": \"project://public/bad.csv\" })"));
	}

	private static TreeSet<String> sample(String settings, String name) throws Exception {
		// Seed 1 is added to every run, so both half-ratio runs draw the same way.
		String csv = Written.records("eight", "{ \"name\": \"mrsampling\", " + settings + ", \"randomSeed\": 1 }", "sampling(conf)", name);
		// The TreeSet sorts the lines, so the order the records are written in doesn't matter. The
		// records are distinct, so none is lost as a duplicate.
		return new TreeSet<String>(Arrays.asList(csv.split("\n")));
	}
}
