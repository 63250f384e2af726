package com.qualara.ac.output.xmldata.statxml.datasummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;

import org.junit.Test;

/**
 * A field summary added to the dataset summaries is found by its field name, whether or not a
 * list was set before.
 */
public class DatasetSummariesTest {

	@Test
	public void addedSummaryIsFoundByFieldName() {
		FieldSummary age = new FieldSummary();
		age.setFieldName("age");
		DatasetSummaries summaries = new DatasetSummaries();
		// No list has been set yet here, so adding must create one.
		summaries.addFieldSummary(age);
		assertSame(age, summaries.getFieldSummary("age"));

		FieldSummary income = new FieldSummary();
		income.setFieldName("income");
		// Setting a new empty list drops age, so income alone is in the list afterwards.
		summaries.setFieldSummaries(new ArrayList<FieldSummary>());
		summaries.addFieldSummary(income);
		assertSame(income, summaries.getFieldSummary("income"));
		assertEquals(1, summaries.getFieldSummaries().size());
	}
}
