package com.qualara.ac.output.xmldata.pmml.tree;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.util.ArrayList;
import java.util.List;

/**
 * A PMML CompoundPredicate: predicates joined by a boolean operator. Its predicates are listed
 * simple ones first, then simple set ones, then compound ones.
 */
@Copyright
public class CompoundPredicate extends PREDICATE {
	private BooleanOperator booleanOperator;
	private final List<PREDICATE> predicateList = new ArrayList<PREDICATE>();

	public BooleanOperator getBooleanOperator() {
		return booleanOperator;
	}

	public void setBooleanOperator(BooleanOperator booleanOperator) {
		this.booleanOperator = booleanOperator;
	}

	public List<PREDICATE> getPredicateList() {
		return predicateList;
	}

	public void setSimplePredicateList(List<SimplePredicate> predicates) {
		predicateList.addAll(predicates);
	}

	public void setSimpleSetPredicateList(List<SimpleSetPredicate> predicates) {
		predicateList.addAll(predicates);
	}

	public void setCompoundPredicateList(List<CompoundPredicate> predicates) {
		predicateList.addAll(predicates);
	}
}
