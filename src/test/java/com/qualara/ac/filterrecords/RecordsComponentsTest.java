package com.qualara.ac.filterrecords;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The filter records, balance records and update data model components from the server's start: the program's
 * filterRecords, balanceRecords and updateDataModel read a data source and their records are written to a CSV file.
 */
public class RecordsComponentsTest {

	private static final String CTX = "(c : Record {\"isUserMissing\" : String => Boolean, \"random\" : () => Real})";

	@BeforeClass
	public static void items() throws Exception {
		ServerRun.dataSource("items", "a,1\nb,5\nc,3\nd,7\ne,2\n", "<DataModel><Fields>"
				+ "<Field name='name' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='qty' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
	}

	@Test
	public void keepsTheRowsWhereTheLambdaHolds() throws Exception {
		String big = "val big = " + CTX + " => (r : Record {\"qty\" : Int}) => r.qty > 2\n";
		assertEquals("b,5\nc,3\nd,7\n", Written.records("items", "{}\n" + big, "filterRecords(conf)(big)", "kept"));
	}
}
