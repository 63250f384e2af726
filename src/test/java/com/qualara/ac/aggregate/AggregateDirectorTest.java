package com.qualara.ac.aggregate;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The program's aggregate function from the server's start, where the data source (a file) takes no
 * pushed-back aggregation: its director's data-parallel plan sorts the records on the key and the
 * reducer gives one record for each key.
 */
public class AggregateDirectorTest {

	@BeforeClass
	public static void sales() throws Exception {
		// Record 4 has no N and record 5 no X, so sum, mean and max must skip nulls field by field
		// while count still counts whole records.
		ServerRun.dataSource("sales", "a,2,1.5\nb,1,4.0\na,3,2.5\nb,,6.0\na,1,\n", "<DataModel><Fields>"
				+ "<Field name='G' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='N' measure='continuous' storage='integer' role='input'/>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
	}

	@Test
	public void oneRecordForEachKey() throws Exception {
		// Reducers give the key lines in no fixed order, so they are sorted in a TreeSet before
		// comparing.
		String csv = Written.records("sales", "{ \"keys\": [ \"G\" ], \"output\": [ "
				+ "{ \"outName\": \"n\", \"function\": \"count\" }, "
				+ "{ \"outName\": \"s\", \"function\": \"sum\", \"field\": \"N\" }, "
				+ "{ \"outName\": \"m\", \"function\": \"mean\", \"field\": \"X\" }, "
				+ "{ \"outName\": \"hi\", \"function\": \"max\", \"field\": \"N\" } ] }", "aggregate(conf)", "agg");
		// a: 3 records, N 2+3+1, X (1.5+2.5)/2, max N 3; b: 2 records, N 1 (one null), X 5.0, max 1
		assertEquals("[a,3,6,2.0,3, b,2,1,5.0,1]", new TreeSet<String>(Arrays.asList(csv.split("\n"))).toString());
	}

	/** Without keys (as the PSM record count asks), one record aggregates all the records. */
	@Test
	public void withoutKeysOneRecordOfAll() throws Exception {
		// sdev has no outName. It divides by n − 1 over the four non-null X values (3), while
		// count still gives all 5 records.
		String csv = Written.records("sales", "{ \"output\": [ { \"outName\": \"n\", \"function\": \"count\" }, "
				+ "{ \"function\": \"sdev\", \"field\": \"X\" } ] }", "aggregate(conf)", "all");
		// X 1.5, 4.0, 2.5, 6.0: mean 3.5, squared deviations 11.5 over 3
		assertEquals("5," + Math.sqrt(11.5 / 3) + "\n", csv);
	}
}
