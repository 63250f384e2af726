/*
 * A tree-node predicate that compares one field with one value by an operator. As a subclass of
 * PREDICATE, it is told apart from the plain True and False instances by its type.
 */
package com.qualara.ac.output.xmldata.pmml.tree;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A PMML SimplePredicate: field operator value.
 */
@Copyright
public class SimplePredicate extends PREDICATE {
	private String field;
	private Operator operator;
	private String value;

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public Operator getOperator() {
		return operator;
	}

	public void setOperator(Operator operator) {
		this.operator = operator;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
