package com.qualara.ac.countAndSample;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;

import org.junit.Test;

/**
 * The count and sample director from the server's start, through the program's sampling function, taking the record count of the data model: a sampling
 * count above the five records of the data source keeps all of them; a count of 0 records gives none. With no record count in the data model, a counting
 * pass gives it, and the write names no data model destination.
 */
public class CountAndSamplePlanDirectorTest {

	private static final String FIELDS = "<Fields><Field name='A' measure='nominal' storage='string' role='input'/></Fields>";

	@Test
	public void samplesByTheRecordCountOfTheDataModel() throws Exception {
		ServerRun.dataSource("five", "r1\nr2\nr3\nr4\nr5\n",
				"<DataModel><RecordCounts unweightedCount='5'/>" + FIELDS + "</DataModel>");
		assertEquals("r1\nr2\nr3\nr4\nr5\n", sample("five"));
		ServerRun.dataSource("none", "r1\nr2\n", "<DataModel><RecordCounts unweightedCount='0'/>" + FIELDS + "</DataModel>");
		assertEquals("", sample("none"));
	}

	@Test
	public void countsTheRecordsWhenTheDataModelHasNoCount() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 0; i < 12; i++) {
			csv.append("k").append(i).append(',').append(i * i).append('\n');
		}
		ServerRun.dataSource("plain", csv.toString(), "<DataModel><Fields caseSensitive='true'><Field name='K' measure='nominal' storage='string' "
				+ "role='input'/><Field name='V' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		// 4 of the 12 records by the ratio, with seed 3
		assertEquals("k0,0\nk5,25\nk6,36\nk7,49\nk8,64\nk11,121\n", Written.records("plain",
				"{ \"name\": \"countAndSample\", \"samplingCount\": 4, \"randomSeed\": 3 }", "sampling(conf)", "cs"));
	}

	private static String sample(String dataSource) throws Exception {
		return Written.records(dataSource, "{ \"name\": \"countAndSample\", \"samplingCount\": 20, \"randomSeed\": 3, "
				+ "\"useRecordCountsIfAvailable\": true }", "sampling(conf)", dataSource + "Sample");
	}
}
