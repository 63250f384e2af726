package com.qualara.ac.reclassifyfield;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;

import org.junit.Test;

/**
 * The reclassify field component from the server's start: the program's reclassifyField hands a lambda that gives
 * qty again to the component, so qty is replaced in place by twice its value and no field is added.
 */
public class ReclassifyFieldComponentTest {

	/**
	 * Type of the context the lambda takes first, before the record.
	 */
	private static final String CTX = "(c : Record {\"isUserMissing\" : String => Boolean, \"random\" : () => Real, \"genRecordId\" : () => Int})";

	@Test
	public void reclassifiesAnExistingFieldInPlace() throws Exception {
		ServerRun.dataSource("items", "2.5,6\n1.0,3\n", "<DataModel><Fields>"
				+ "<Field name='price' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='qty' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		// The lambda gives a pair of field name and value. Naming the existing qty replaces it, so
		// 6 becomes 12 and 3 becomes 6.
		String twice = "val twice = " + CTX + " => (r : Record {\"price\" : Real, \"qty\" : Int}) => (\"qty\", r.qty * 2)\n";
		assertEquals("2.5,12\n1.0,6\n", Written.records("items", "{ \"randomSeed\": 1 }\n" + twice,
				"reclassifyField(conf)(twice)", "reclassified"));
	}
}
