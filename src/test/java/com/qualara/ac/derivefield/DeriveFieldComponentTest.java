package com.qualara.ac.derivefield;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;

import org.junit.Test;

/**
 * The derive field component from the server's start: the program's deriveField hands the lambda "total" (price
 * times qty) to the component, which appends its value to each record of the data source.
 */
public class DeriveFieldComponentTest {

	/**
	 * The first parameter of every lambda the program defines; its record lists what the component
	 * offers the lambda (isUserMissing, random, genRecordId).
	 */
	private static final String CTX = "(c : Record {\"isUserMissing\" : String => Boolean, \"random\" : () => Real, \"genRecordId\" : () => Int})";

	@Test
	public void derivesTheLambdasFieldOnEachRecord() throws Exception {
		ServerRun.dataSource("items", "2.5,6\n1.0,3\n", "<DataModel><Fields>"
				+ "<Field name='price' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='qty' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		String total = "val total = " + CTX + " => (r : Record {\"price\" : Real, \"qty\" : Int}) => (\"total\", r.price * r.qty)\n";
		// The derived value is appended after the source fields: 2.5 * 6 = 15.0 and 1.0 * 3 = 3.0,
		// written as reals.
		assertEquals("2.5,6,15.0\n1.0,3,3.0\n", Written.records("items", "{ \"randomSeed\": 1 }\n" + total,
				"deriveField(conf)(total)", "derived"));
	}
}
