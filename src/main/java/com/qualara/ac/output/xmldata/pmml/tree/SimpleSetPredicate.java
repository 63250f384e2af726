package com.qualara.ac.output.xmldata.pmml.tree;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.pmml.common.Array;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A PMML SimpleSetPredicate: whether the field's value is in (isIn) or not in (isNotIn) the
 * values of its array.
 */
@Copyright
public class SimpleSetPredicate extends PREDICATE {
	private String field;
	/**
	 * Held as a string, not an enum, so any text the document gives is kept.
	 */
	private String booleanOperator;
	private Array array;

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getBooleanOperator() {
		return booleanOperator;
	}

	public void setBooleanOperator(String booleanOperator) {
		this.booleanOperator = booleanOperator;
	}

	public void setArray(Array array) {
		this.array = array;
	}

	/**
	 * The values of the array, as an ArrayList.
	 */
	public List<String> getArray() {
		// Builds a new list on each call, and an empty one when there is no array. Changes to the
		// result never reach the predicate.
		return array == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(array.asStringArray()));
	}
}
