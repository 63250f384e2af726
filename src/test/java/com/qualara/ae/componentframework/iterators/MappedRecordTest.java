package com.qualara.ae.componentframework.iterators;

import static org.junit.Assert.assertEquals;

import com.qualara.ae.componentframework.analytic.Record;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** A record seen through a mapping that picks some of its fields. */
public class MappedRecordTest {

	/** Mapping {2, 0} over the fields a, b, c exposes c then a, and only those two. */
	@Test
	public void exposesTheMappedFieldsOnly() {
		final String[] fields = {"a", "b", "c"};
		// The record answers strings by position. The number getters return null because only
		// strings are read here.
		Record original = new Record() {
			public Double getDoubleValue(int position) { return null; }
			public Long getLongValue(int position) { return null; }
			public String getStringValue(int position) { return fields[position]; }
			public String asString(int position) { return fields[position]; }
			public int getFieldsNumber() { return fields.length; }
		};
		// Position i of the mapped record reads position map[i] of the original, so 0 reads c and
		// 1 reads a, while b is never reached.
		MappedRecord mapped = new MappedRecord(original, new int[] {2, 0});

		List<String> seen = new ArrayList<String>();
		// The count is the mapping's length, 2, not the original's 3.
		for (int i = 0; i < mapped.getFieldsNumber(); i++) {
			seen.add(mapped.asString(i));
		}
		assertEquals(Arrays.asList("c", "a"), seen);
	}
}
