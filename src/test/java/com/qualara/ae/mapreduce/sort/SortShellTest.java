package com.qualara.ae.mapreduce.sort;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The ASL sort function, from the server's start: its director's sort plan runs through the sort
 * shell (sampling, balancing and sort jobs on Hadoop's local runner).
 */
public class SortShellTest {

	@Test
	public void recordsSortedByFieldDescending() throws Exception {
		// The rows are given out of order so that the sort has something to do.
		ServerRun.dataSource("r", "2,b\n3,c\n1,a\n", "<DataModel><Fields>"
				+ "<Field name='n' measure='continuous' storage='integer' role='input'/>"
				+ "<Field name='s' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		ServerRun.execute("val readConf = { \"dataSource\": \"r\" } read( readConf )"
				+ "->sort({ \"sortFields\": [ { \"name\": \"n\", \"direction\": \"descending\" } ] })"
				+ "->write({ \"dataDestination\": \"project://public/sorted.csv\" })");
		// the sort job's one reducer writes the records in order
		try (InputStream in = ServerRun.start().getFileApi()
				.getFileContent(new Path("project://public/sorted.csv/part-r-0"), null, null).getInputStream()) {
			// Descending by n gives 3, 2, 1.
			assertEquals("3,c\n2,b\n1,a\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}
}
