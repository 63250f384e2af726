package com.qualara.ac.acpmml.common.predicate;

import com.qualara.ac.acpmml.record.EncodedRecord;

/** 
 * False predicate. The evaluation operation always returns PredicateResult.False
 *
 */
public final class FalsePredicate extends AbstractPredicate implements ScorePredicate {

	/**
	 * Shared singleton; its split variable is shared too, so setSplitVar on it affects every user.
	 */
	public final static FalsePredicate FALSE = new FalsePredicate();
	
	private FalsePredicate() {
	}

	/**
	 * Returns the single instance
	 */
	public static FalsePredicate getInstance() {
		return FALSE;
	}
	
	/**
	 * Returns the Predicate type for this predicate.
	 * 
	 * @return PredicateType.FalsePredicate
	 */
	public PredicateType getPredicateType() {
		return PredicateType.FalsePredicate;
	}
	
	/**
	 * Evaluates the predicate.
	 * Always returns PredicateResult.False.
	 * 
	 * @param record Input record, ignored
	 * @return PredicateResult.False
	 */
	public PredicateResult evaluate(EncodedRecord record) {
		// Ignores the record, so a null record is accepted.
		return PredicateResult.False;
	}

	@Override
	public String toString() {
		return "FalsePredicate []";
	}
	
}
