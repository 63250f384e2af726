package com.qualara.ac.acpmml.common.predicate;

import com.qualara.ac.acpmml.record.EncodedRecord;

/** 
 * True predicate. The evaluation operation always returns PredicateResult.True
 *
 */
public final class TruePredicate extends AbstractPredicate implements ScorePredicate {

	/**
	 * Shared singleton; setSplitVar on it changes state seen by every user.
	 */
	public final static TruePredicate TRUE = new TruePredicate();
	
	private TruePredicate() {
	}
	
	/**
	 * Returns the single instance
	 */
	public static TruePredicate getInstance() {
		return TRUE;
	}
	
	/**
	 * Returns the Predicate type for this predicate.
	 * 
	 * @return PredicateType.TruePredicate
	 */
	public PredicateType getPredicateType() {
		return PredicateType.TruePredicate;
	}
	
	/**
	 * Evaluates the predicate.
	 * Always returns PredicateResult.True.
	 * 
	 * @param record Input record, ignored
	 * @return PredicateResult.True
	 */
	public PredicateResult evaluate(EncodedRecord record) {
		// Ignores the record, so a null record is accepted.
		return PredicateResult.True;
	}

	@Override
	public String toString() {
		return "TruePredicate []";
	}

}
