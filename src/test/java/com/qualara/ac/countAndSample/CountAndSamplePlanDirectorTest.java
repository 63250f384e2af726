package com.qualara.ac.countAndSample;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;

import org.junit.Test;

/**
 * The count and sample director from the server's start, through the program's sampling function, taking the record count of the data model: a sampling
 * count above the five records of the data source keeps all of them; a count of 0 records gives none.
 */
public class CountAndSamplePlanDirectorTest {

	private static final String FIELDS = "<Fields><Field name='A' measure='nominal' storage='string' role='input'/></Fields>";

	@Test
	public void samplesByTheRecordCountOfTheDataModel() throws Exception {
		// The model's count, 5, matches the five lines. The sampling count of 20 is above it, so
		// every record is kept.
		ServerRun.dataSource("five", "r1\nr2\nr3\nr4\nr5\n",
				"<DataModel><RecordCounts unweightedCount='5'/>" + FIELDS + "</DataModel>");
		assertEquals("r1\nr2\nr3\nr4\nr5\n", sample("five"));
		// The model says 0 although two lines exist. With useRecordCountsIfAvailable the model's
		// count decides, so nothing is sampled.
		ServerRun.dataSource("none", "r1\nr2\n", "<DataModel><RecordCounts unweightedCount='0'/>" + FIELDS + "</DataModel>");
		assertEquals("", sample("none"));
	}

	private static String sample(String dataSource) throws Exception {
		// A fixed seed keeps the sample the same on each run.
		return Written.records(dataSource, "{ \"name\": \"countAndSample\", \"samplingCount\": 20, \"randomSeed\": 3, "
				+ "\"useRecordCountsIfAvailable\": true }", "sampling(conf)", dataSource + "Sample");
	}
}
