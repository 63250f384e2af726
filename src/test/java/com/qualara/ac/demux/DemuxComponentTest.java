package com.qualara.ac.demux;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;

import org.junit.Test;

/**
 * The demux component from the server's start over five records of a data source: with fresh iterators the
 * channels get the records in turn, and the write that follows takes the first channel (records 0, 2, 4 of two
 * channels, 0 and 3 of three); with the default shared iterator the one channel read takes them all.
 */
public class DemuxComponentTest {

	@Test
	public void freshIteratorsDealTheRecordsInTurn() throws Exception {
		ServerRun.dataSource("five", "r0\nr1\nr2\nr3\nr4\n", "<DataModel><Fields>"
				+ "<Field name='A' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		// Two channels: the first takes r0, r2 and r4.
		assertEquals("r0\nr2\nr4\n", Written.records("five", "{ \"strategy\": \"freshIterators\" }",
				"demux:demux(conf, _, _)", "two"));
		// Three channels: the first takes every third record, r0 and r3.
		assertEquals("r0\nr3\n", Written.records("five", "{ \"strategy\": \"freshIterators\", \"outputChannels\": 3 }",
				"demux:demux(conf, _, _)", "three"));
		// With the default, all channels share one iterator: the only channel read takes every record.
		assertEquals("r0\nr1\nr2\nr3\nr4\n", Written.records("five", "{ }", "demux:demux(conf, _, _)", "same"));
	}
}
