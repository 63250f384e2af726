/*
 * Models one function call of a PMML expression tree: the function name, at most one field
 * reference, and nested applies that make the structure recursive.
 */
package com.qualara.ac.output.xmldata.pmml.dictionary;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.util.List;

/**
 * A PMML Apply: a function applied to field references, constants and nested applies.
 */
@Copyright
public class Apply {

	/**
	 * A PMML FieldRef.
	 */
	public static class FieldRef {
		private String field;

		public String getField() {
			return field;
		}

		public void setField(String field) {
			this.field = field;
		}
	}

	private String function;
	private FieldRef fieldRef;
	/**
	 * Each nested Apply may nest further in turn. The list is null until it is set, so check it
	 * for null before iterating.
	 */
	private List<Apply> applyList;

	public String getFunction() {
		return function;
	}

	public void setFunction(String function) {
		this.function = function;
	}

	public FieldRef getFieldRef() {
		return fieldRef;
	}

	public void setFieldRef(FieldRef fieldRef) {
		this.fieldRef = fieldRef;
	}

	public List<Apply> getApplyList() {
		return applyList;
	}

	public void setApplyList(List<Apply> applyList) {
		this.applyList = applyList;
	}
}
