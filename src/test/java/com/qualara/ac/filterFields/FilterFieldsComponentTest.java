package com.qualara.ac.filterFields;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;

import org.junit.Test;

/**
 * The filter fields component from the server's start: the program's filterFields keeps the listed fields of the
 * data source's records, in the order of the list.
 */
public class FilterFieldsComponentTest {

	@Test
	public void keepsTheListedFieldsInTheirOrder() throws Exception {
		ServerRun.dataSource("items", "ab,2.5,6\nc,1.0,3\n", "<DataModel><Fields>"
				+ "<Field name='name' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='price' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='qty' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		// The output follows the list, not the data model: qty comes before name, and price, not
		// listed, is dropped.
		assertEquals("6,ab\n3,c\n", Written.records("items", "{ \"fields\": [ \"qty\", \"name\" ] }",
				"filterFields(conf)", "filtered"));
	}
}
