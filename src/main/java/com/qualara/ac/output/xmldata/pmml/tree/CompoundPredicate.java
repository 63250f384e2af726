/*
 * Keeps the child predicates of a compound predicate in three lists by kind and merges them on
 * demand. The setters append rather than replace, so each call adds to earlier ones.
 */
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
	/**
	 * Final and created empty, so getPredicateList never meets a null list.
	 */
	private final List<SimplePredicate> simplePredicates = new ArrayList<SimplePredicate>();
	private final List<SimpleSetPredicate> simpleSetPredicates = new ArrayList<SimpleSetPredicate>();
	private final List<CompoundPredicate> compoundPredicates = new ArrayList<CompoundPredicate>();

	public BooleanOperator getBooleanOperator() {
		return booleanOperator;
	}

	public void setBooleanOperator(BooleanOperator booleanOperator) {
		this.booleanOperator = booleanOperator;
	}

	public List<PREDICATE> getPredicateList() {
		// Builds a new list on each call, so changing the result leaves the stored predicates
		// alone. For example, two simple predicates and one compound one give three items, with
		// the compound last.
		List<PREDICATE> predicateList = new ArrayList<PREDICATE>(simplePredicates);
		predicateList.addAll(simpleSetPredicates);
		predicateList.addAll(compoundPredicates);
		return predicateList;
	}

	public void setSimplePredicateList(List<SimplePredicate> predicates) {
		simplePredicates.addAll(predicates);
	}

	public void setSimpleSetPredicateList(List<SimpleSetPredicate> predicates) {
		simpleSetPredicates.addAll(predicates);
	}

	public void setCompoundPredicateList(List<CompoundPredicate> predicates) {
		compoundPredicates.addAll(predicates);
	}
}
