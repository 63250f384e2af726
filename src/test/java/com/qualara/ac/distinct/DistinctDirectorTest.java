package com.qualara.ac.distinct;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;

/**
 * Distinct through its map-reduce director from the server's start, as the program's distinct function runs it:
 * grouped by G and sorted by N descending, the first record of each group is the one with the largest N; with
 * discardFirst the others are given.
 */
public class DistinctDirectorTest {

	@Test
	public void keepsTheFirstRecordOfEachGroupOrTheRest() throws Exception {
		ServerRun.dataSource("groups", "a,2\nb,1\na,3\nb,2\na,1\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='G' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='N' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		// Group a holds N 2, 3 and 1 and group b holds 1 and 2; sorted descending, the first of
		// each group is a,3 and b,2.
		assertEquals("[a,3, b,2]", distinct("includeFirst"));
		assertEquals("[a,1, a,2, b,1]", distinct("discardFirst"));
	}

	private static String distinct(String mode) throws Exception {
		String csv = Written.records("groups", "{ \"groupBy\": [ { \"name\": \"G\" } ], "
				+ "\"sortBy\": [ { \"name\": \"N\", \"direction\": \"descending\" } ], \"mode\": \"" + mode + "\" }",
				"distinct(conf)", mode);
		// A sorted set makes the assertion independent of the order the records are written in;
		// equal rows would collapse into one.
		return new TreeSet<String>(Arrays.asList(csv.split("\n"))).toString();
	}
}
